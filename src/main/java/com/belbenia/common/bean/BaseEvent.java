/*
 * Declares an empty class with no fields, methods or state.
 */
package com.belbenia.common.bean;

public class BaseEvent {

}
