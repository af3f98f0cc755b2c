/*
 * A BaseEvent subtype adding no fields or methods of its own.
 */
package com.belbenia.common.bean;

public class DownloadFinishEvent extends BaseEvent {
}
