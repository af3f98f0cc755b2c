package com.belbenia.common.util.im.ui;

/**
 * What the comment input sheet (CommentDialogFragment) asks of the screen that opened it: the
 * draft and hint to show, where to keep the draft, the height the keyboard takes, the text to
 * send, and the closing of the sheet.
 */
public interface DialogFragmentDataCallback {

    String getCommentText();

    String getHitText();

    void setCommentText(String commentTextTemp);

    void heightChange(int height);

    void send(String content);

    /**
     * The sheet closed without sending.
     */
    void dimiss();

    /**
     * The sheet closed, sent or not.
     */
    void hide();
}
