/*
 * Shows the teen-mode status and which action is offered. The status text comes from the first
 * user row stored in the local database, while the choice between the close link and the start
 * button follows the in-memory logged-in user. The value "1" in either source means the mode is
 * on. Both actions open the same mode screen and close this one.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

import java.util.List;

@Route(path = "/main/AdolescentActivity")
public class AdolescentActivity extends WDActivity {
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.close_text)
    TextView close_text;
    @BindView(R2.id.start_btn)
    TextView start_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adolescent;
    }

    @Override
    protected void initView() {
        initTitle("青少年模式","",0);
        // The user table must hold at least one row, since get(0) below throws on an empty list;
        // getTeenagers() must not be null.
        UserBeanDao userInfoDao = DaoMaster.newDevSession(getBaseContext(), "USER_BEAN").getUserBeanDao();
        List<UserBean> userBeans = userInfoDao.queryBuilder().list();
        if (userBeans.get(0).getTeenagers().equals("1")){
            name.setText("青少年模式已开启");
        }else {
            name.setText("青少年模式未开启");
        }
        // Exactly one of the two controls is visible: close when the mode is on, start when it is
        // off.
        if (LOGIN_USER.getTeenagers().equals("1")){
            close_text.setVisibility(View.VISIBLE);
            start_btn.setVisibility(View.GONE);
        }else {
            start_btn.setVisibility(View.VISIBLE);
            close_text.setVisibility(View.GONE);
        }

    }

    @Override
    protected void destoryData() {

    }


    @OnClick(R2.id.start_btn)
    public void start_btn(){
        intentByRouter("/main/StartmodeActivity");
        finish();
    }

    /**
     * Turning the mode off goes through the same screen as turning it on; finish() removes this
     * screen so going back from there skips it.
     */
    @OnClick(R2.id.close_text)
    public void close_text(){
        intentByRouter("/main/StartmodeActivity");
        finish();
    }
}
