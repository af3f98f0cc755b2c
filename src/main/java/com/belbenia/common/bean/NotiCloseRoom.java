/*
 * Event type that adds no members to BaseEvent; only its type tells it apart.
 */
package com.belbenia.common.bean;

public class NotiCloseRoom extends BaseEvent {
}
