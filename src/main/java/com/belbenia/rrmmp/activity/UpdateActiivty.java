/*
 * A screen that sets its title bar through initTitle and contains no other logic.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;

@Route(path = "/main/UpdateActiivty")
public class UpdateActiivty extends WDActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_actiivty;
    }

    @Override
    protected void initView() {
        initTitle("验证登录密码","",0);

    }

    @Override
    protected void destoryData() {

    }



}
