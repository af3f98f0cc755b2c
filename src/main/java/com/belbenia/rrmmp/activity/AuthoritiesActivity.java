/*
 * Static contact screen: it only sets its layout and title, with no data loading, clicks or
 * cleanup.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;

@Route(path = "/main/AuthoritiesActivity")
public class AuthoritiesActivity extends WDActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorities;
    }

    @Override
    protected void initView() {
        initTitle("联系官方","",0);
    }

    @Override
    protected void destoryData() {

    }
}
