package com.belbenia.common.util.view;

/**
 * An item of a BottomDialog's menu list (the dialog only stores the list).
 */
public class BottomDialogItemModel {
}
