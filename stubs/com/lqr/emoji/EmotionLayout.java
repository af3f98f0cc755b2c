// Stand-in for LQR emoji (not served): a panel of Unicode emoji; a tap inserts one into the attached EditText, the last key deletes.
package com.lqr.emoji;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmotionLayout extends LinearLayout {
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE0E",
            "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDE44", "\uD83D\uDC4D", "\uD83D\uDC4F",
            "\uD83D\uDE4F", "\uD83C\uDF39", "\u2764\uFE0F", "\uD83C\uDF89", "\uD83C\uDF81", "\uD83D\uDD25"
    };
    private static final int COLUMNS = 7;

    private IEmotionSelectedListener listener;
    private EditText editText;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    /**
     * The panel is one fixed grid of twenty Unicode emoji plus a delete key, seven to a row, and
     * it never reports a sticker. The LQR EmotionLayout instead has paged emoji and sticker tabs,
     * and it calls onStickerSelected.
     */
    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i <= EMOJI.length; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(24);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            key.setPadding(0, pad, 0, pad);
            if (i < EMOJI.length) {
                final String emoji = EMOJI[i];
                key.setText(emoji);
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        insert(emoji);
                    }
                });
            } else {
                key.setText("⌫");
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editText != null) {
                            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                        }
                    }
                });
            }
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setEmotionSelectedListener(IEmotionSelectedListener listener) {
        this.listener = listener;
    }

    public void attachEditText(EditText editText) {
        this.editText = editText;
    }

    private void insert(String emoji) {
        if (editText != null) {
            Editable text = editText.getText();
            int start = Math.max(0, editText.getSelectionStart());
            int end = Math.max(0, editText.getSelectionEnd());
            text.replace(Math.min(start, end), Math.max(start, end), emoji);
        }
        if (listener != null) {
            listener.onEmojiSelected(emoji);
        }
    }
}
