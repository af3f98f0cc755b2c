/*
 * Empty class: no fields, no declared constructors and no methods.
 */
package com.belbenia.common.bean;

public class GivingGiftsModel {
}
