/*
 * Screen that only inflates activity_details_gold and sets its title in initView; it binds no
 * views and has nothing to release in destoryData.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;

@Route(path = "/main/GoldDetailsActivity")
public class GoldDetailsActivity extends WDActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_gold;
    }

    @Override
    protected void initView() {
        initTitle("金币记录", "", 0);
    }

    @Override
    protected void destoryData() {

    }
}
