/*
 * Nickname edit screen that returns the typed text to its caller. Save accepts 1 to 7 characters,
 * puts the text as the name extra on the launching intent and finishes with result code 1; empty
 * or longer input only shows a toast.
 */
package com.belbenia.rrmmp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbenia.common.core.WDActivity;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

public class NameActivity extends WDActivity {
    private Intent intent;
    @BindView(R2.id.eidt_updata)
    EditText eidt_updata;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name;
    }

    @Override
    protected void initView() {
        intent = getIntent();
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R2.id.back)
    public void back() {
        // Finishing without setResult leaves the result as cancelled.
        finish();
    }

    @OnClick(R2.id.savae)
    public void savae() {
        String s = eidt_updata.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            // Length counts UTF-16 units, so an 8-character entry such as abcdefgh is rejected.
            if (s.length() <= 7) {
                intent.putExtra("name", s);
                setResult(1, intent);
                finish();
            } else {
                UIUtils.showToastSafe("昵称长度超过7位，请重新输入");
            }
        } else {
            UIUtils.showToastSafe("请输入修改的名称");
        }
    }
}
