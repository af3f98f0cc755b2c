/*
 * Event type adding no members to BaseEvent; only its type tells it apart.
 */
package com.belbenia.common.bean;

public class RoomTimeOutEvent extends BaseEvent {
}
