/*
 * Edit text that shows its left compound drawable only while it is unfocused and empty, and hides
 * it on focus or once text is present. It registers itself as its own focus and text listener,
 * forwards the three text callbacks to an optional CommentEditTextLister, and then reapplies the
 * drawable rule in reset(). Setting another focus listener on it replaces this one and stops focus
 * from hiding the drawable.
 */
package com.belbenia.common.util.im.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class CommentEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private boolean mIsFocus = false;
    private static final String TAG = "CommentEditText";

    private CommentEditTextLister lister;

    public void setLister(CommentEditTextLister lister) {
        this.lister = lister;
    }

    public CommentEditText(Context context) {
        // This constructor chains through the other two, so init() runs three times; the listener
        // removal and the drawableLeft guard keep that harmless.
        this(context, null);
        init();
    }

    public CommentEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    public CommentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The left drawable as first found on the view, kept while it is hidden so reset() can restore
     * it.
     */
    private Drawable drawableLeft;
    private Drawable[] drawables;

    private void init(){
        setOnFocusChangeListener(this);
        // Removed first, so the listener is registered once however many constructors ran init().
        removeTextChangedListener(this);
        addTextChangedListener(this);

        // Captured only once, so repeated init() calls keep the first value.
        if(drawableLeft == null) {
            //获取drawableLeft对象
            drawableLeft = getCompoundDrawables()[0];
        }

        // With initial text, nothing changes here and any left drawable set on the view stays
        // visible until the first focus or text change.
        if (getText().length() == 0) {
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }
    }

    public void reset(){
        // Focus takes priority: the drawable is hidden while focused, even when the field is
        // empty.
        if(mIsFocus){
            //设置左边drawableLeft为null
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else {
            //判断当前的EditText有内容 隐藏
            if(getText().length() == 0){//没有内容的时候显示
                //设置左边drawableLeft
                setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            }else{
                //设置左边drawableLeft为null 有内容的时候隐藏
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mIsFocus = hasFocus;

        reset();
    }

    @Override
    public void afterTextChanged(Editable s) {

        // The external listener sees each change before the drawable state is updated.
        if(lister != null){
            lister.afterTextChanged(s);
        }

        // Also runs on text set while unfocused, for example setText("") without focus brings the
        // drawable back.
        reset();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        if(lister != null){
            lister.beforeTextChanged(s, start, count, after);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if(lister != null){
            lister.onTextChanged(s, start, before,count);
        }

    }

    public interface CommentEditTextLister{
        void afterTextChanged(Editable s);
        void beforeTextChanged(CharSequence s, int start, int count, int after);
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
