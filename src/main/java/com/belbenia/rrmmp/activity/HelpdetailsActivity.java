/*
 * Shows the help-details screen: it inflates activity_helpdetails and sets its title, passing an
 * empty string and 0 as initTitle's other arguments, and loads no data.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;

@Route(path = "/main/HelpdetailsActivity")
public class HelpdetailsActivity extends WDActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpdetails;
    }

    @Override
    protected void initView() {
        initTitle("帮助详情","" ,0  );
    }

    @Override
    protected void destoryData() {

    }
}
