/*
 * Last onboarding page: supplies the frag_wecomethree layout, and a tap on its login_go view calls
 * login_text, which routes to the login screen.
 */
package com.tencent.fragment;

import butterknife.OnClick;

import com.belbenia.common.core.WDFragment;
import com.tencent.R;

//引导页3
public class WecomethreeFragment extends WDFragment {


    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.login_go)
    public void login_text() {
        intentByRouter("/login/LoginActivity");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_wecomethree;
    }

}
