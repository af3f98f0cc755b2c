/*
 * Account and security screen that sets its title. When the view with id linyout is tapped, it
 * routes through ARouter to the login module's ForGetActivity.
 */
package com.belbenia.rrmmp.activity;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;

@Route(path = "/main/AccountActivity")
public class AccountActivity extends WDActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {

        initTitle("账号与安全","",0);
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R.id.linyout)
    public void linyout(){

        // Both values travel as string extras under the keys registr and update, so the names must
        // match what the target screen reads.
        ARouter.getInstance()
                .build("/login/ForGetActivity")
                .withString("registr","2")
                .withString("update","update")
                .navigation();
    }
}
