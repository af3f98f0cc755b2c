/*
 * Hosts CollectFragment in the content container under a title bar, with no logic of its own.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.fragment.home.CollectFragment;
import com.belbenia.rrmmp.main.R;

@Route(path = "/main/CollectActivity")
public class CollectActivity extends WDActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {
        initTitle("我的收藏","",0);
        // The fragment is added only when the container is empty, so when the activity is
        // recreated and the fragment manager restores the fragment, a second copy is not stacked
        // on top.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content,new CollectFragment()).commit();
        }
    }

    @Override
    protected void destoryData() {

    }
}
