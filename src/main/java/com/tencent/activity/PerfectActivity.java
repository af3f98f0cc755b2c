/*
 * Supplies the activity_perfect layout to the WDActivity base, and its initView and destoryData
 * hooks add no behaviour of their own.
 */
package com.tencent.activity;

import com.belbenia.common.core.WDActivity;
import com.tencent.R;

//完善信息
public class PerfectActivity extends WDActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void destoryData() {

    }

}
