/*
 * Second onboarding page: supplies the frag_wecometwo layout to WDFragment, with a null page name
 * and an empty initView.
 */
package com.tencent.fragment;

import com.belbenia.common.core.WDFragment;
import com.tencent.R;

//引导页2
public class WecometwoFragment extends WDFragment {

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void initView() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_wecometwo;
    }
}
