package com.belbenia.rrmmp.activity;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

@Route(path = "/main/ChatActivity")
public class ChatActivity extends WDActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void destoryData() {

    }

    /**
     * The back view only closes this screen; the layout hosts the chat square (SquareFragment).
     */
    @OnClick(R2.id.back)
    public void back() {
        finish();
    }
}
