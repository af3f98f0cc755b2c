/*
 * Routed screen at /main/MallActivity that only inflates activity_mall; it binds no fields, loads
 * no data and releases nothing.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;

@Route(path = "/main/MallActivity")
public class MallActivity extends WDActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void destoryData() {

    }
}
