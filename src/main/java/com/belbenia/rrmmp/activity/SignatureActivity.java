/*
 * A screen for editing a personal signature. It shows a live character count as the user types.
 * Saving non-empty text returns it to the caller under "individuation" with result code 2, while
 * back closes the screen with no result.
 */
package com.belbenia.rrmmp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbenia.common.core.WDActivity;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;

public class SignatureActivity extends WDActivity {

    @BindView(R.id.signat_eit)
    EditText signat_eit;
    @BindView(R.id.figure)
    TextView figure;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initView() {
        // The launching intent is reused as the result, so any extras the caller passed come back
        // along with the text.
        intent = getIntent();
        signat_eit.addTextChangedListener(textWatcher);
    }


    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R.id.save)
    public void save() {
        String string = signat_eit.getText().toString();
        // Empty text shows a toast and keeps the screen open.
        if (!TextUtils.isEmpty(string)) {
            intent.putExtra("individuation", string);
            // The result code is 2, not RESULT_OK, so the caller must check for 2.
            setResult(2, intent);
            finish();
        } else {
            UIUtils.showToastSafe("请输入修改的个性签名");
        }

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the characters of the whole current text, so "hello" shows 5. The count is
            // first set on the first edit; until then figure shows whatever the layout gives it.
            int length = s.length();
            figure.setText("" + length);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
