package com.belbenia.rrmmp.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;

/**
 * Shows the invitation codes passed in the extra "content"; the text can be selected and copied.
 */
@Route(path = "/main/InvitedActivity")
public class InvitedActivity extends WDActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invited;
    }

    @Override
    protected void initView() {
        initTitle("邀请码", "", 0);
        TextView content = findViewById(R.id.invited_content);
        content.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void destoryData() {

    }
}
