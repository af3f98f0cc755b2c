/*
 * Event with no data; its type alone is the whole message.
 */
package com.belbenia.rrmmp.event;

public class HomeRefreshEvent {
}
