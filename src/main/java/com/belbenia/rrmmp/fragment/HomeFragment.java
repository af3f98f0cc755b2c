/*
 * A minimal WDFragment that supplies its page name and the frag_main layout; its initView is
 * empty, so it sets up no views of its own.
 */
package com.belbenia.rrmmp.fragment;

import com.belbenia.common.core.WDFragment;
import com.belbenia.rrmmp.main.R;

public class HomeFragment extends WDFragment {

    @Override
    public String getPageName() {
        return "首页Fragment";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_main;
    }


    @Override
    protected void initView() {
    }
}
