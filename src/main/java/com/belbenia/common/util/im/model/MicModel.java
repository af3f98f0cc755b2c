/*
 * An empty model class with no fields or methods.
 */
package com.belbenia.common.util.im.model;

public class MicModel {
}
