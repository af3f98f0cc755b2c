/*
 * Keeps the typed digits as the view's text but draws none of them. onDraw paints six squares and
 * fills one dot per character, so only the length decides what shows. The length filter caps the
 * text at six characters, so the listener's isComplete means exactly six digits.
 */
package com.belbenia.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password box of six cells: each typed digit shows as a dot in its cell. The listener hears
 * every change, with isComplete true once all cells are filled.
 */
public class MNPasswordEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnTextChangeListener onTextChangeListener;

    public interface OnTextChangeListener {
        /**
         * @param text       what is typed so far
         * @param isComplete true when all cells are filled
         */
        void onTextChange(String text, boolean isComplete);
    }

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setLongClickable(false);
        // Removing the background drops the usual underline, leaving only the drawn cells.
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        // The dot colour is read once here, so a later text colour change does not reach the dots.
        dotPaint.setColor(getCurrentTextColor());
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The null check covers every change made before setOnTextChangeListener is called.
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(text.toString(), text.length() == MAX_LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getResources().getDisplayMetrics().density * 8;
        // The cell side is the smaller of the width share and the height less the stroke. At width
        // 300, height 50 and density 2, the gap is 16, the width share is (300 - 80) / 6 ≈ 36.7
        // and the height limit is 48. The cells are then 36.7 wide and left comes to 0.
        float cell = Math.min((getWidth() - gap * (MAX_LENGTH - 1)) / MAX_LENGTH, getHeight() - borderPaint.getStrokeWidth());
        float left = (getWidth() - cell * MAX_LENGTH - gap * (MAX_LENGTH - 1)) / 2;
        float top = (getHeight() - cell) / 2;
        int length = length();
        for (int i = 0; i < MAX_LENGTH; i++) {
            float x = left + i * (cell + gap);
            rect.set(x, top, x + cell, top + cell);
            canvas.drawRect(rect, borderPaint);
            if (i < length) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), cell / 8, dotPaint);
            }
        }
    }
}
