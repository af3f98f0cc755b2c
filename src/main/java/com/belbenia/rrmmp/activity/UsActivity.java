/*
 * Reads the installed package's version name and shows it after a fixed prefix ending in V.
 */
package com.belbenia.rrmmp.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

/**
 * About us: shows the app's version.
 */
@Route(path = "/main/UsActivity")
public class UsActivity extends WDActivity {

    @BindView(R2.id.versions)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_us;
    }

    @Override
    protected void initView() {
        initTitle("关于我们", "", 0);
        try {
            // Flag 0 asks only for the basic package info. If the lookup throws, the label keeps
            // whatever text the layout gives it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText("当前版本：V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }
}
