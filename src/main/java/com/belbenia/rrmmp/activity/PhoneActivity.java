/*
 * Screen that shows whether the logged-in user has WeChat and QQ linked, and starts WeChat
 * linking. initView shows go_binding or onorder depending on whether LOGIN_USER has a non-empty
 * weixinopenid, and qq_binding or qqonorde depending on whether getQq() is "1". Tapping go_binding
 * with no openid stores a type-2 WxCode record, then sends a WeChat authorization request if
 * WeChat is installed. onResume reloads LOGIN_USER from the local database and reapplies the
 * WeChat choice each time the screen comes to the front.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.bean.WxCode;
import com.belbenia.common.core.DbOpenHelper;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.db.WxCodeDao;
import com.belbenia.rrmmp.main.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 绑定
 */
@Route(path = "/main/PhoneActivity")
public class PhoneActivity extends WDActivity {


    @BindView(R.id.go_binding)
    TextView go_binding;

    @BindView(R.id.qq_binding)
    TextView qq_binding;

    @BindView(R.id.onorder)
    TextView onorder;

    @BindView(R.id.qqonorde)
    TextView qqonorde;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initView() {
        initTitle("绑定", "", 0);
        // A null user, a null openid and an empty openid all count as not linked.
        if (LOGIN_USER != null && LOGIN_USER.getWeixinopenid() != null &&
                LOGIN_USER.weixinopenid.length() > 0) {
            go_binding.setVisibility(View.GONE);
            onorder.setVisibility(View.VISIBLE);
        } else {
            go_binding.setVisibility(View.VISIBLE);
            onorder.setVisibility(View.GONE);
        }
        if (LOGIN_USER != null && "1".equals(LOGIN_USER.getQq())) {
            qq_binding.setVisibility(View.GONE);
            qqonorde.setVisibility(View.VISIBLE);
        } else {
            qq_binding.setVisibility(View.VISIBLE);
            qqonorde.setVisibility(View.GONE);
        }
        go_binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LOGIN_USER != null && LOGIN_USER.getWeixinopenid() != null &&
                        LOGIN_USER.getWeixinopenid().length() > 0) {

                } else {
                    // Saved to the WX_CODE database before the request is sent, so the row is
                    // written even when WeChat turns out not to be installed.
                    WxCode wxCode = new WxCode();
                    wxCode.setType(2);
                    WxCodeDao dao = DaoMaster.newDevSession(getBaseContext(), "WX_CODE").getWxCodeDao();
                    dao.insertOrReplace(wxCode);

                    // A new API object is created and registered with the app id on every tap.
                    IWXAPI mApi = WXAPIFactory.createWXAPI(PhoneActivity.this, "YOUR_WX_APP_ID");
                    mApi.registerApp("YOUR_WX_APP_ID");
                    if (mApi != null && mApi.isWXAppInstalled()) {
                        SendAuth.Req req = new SendAuth.Req();
                        // The authorization reply is not handled in this activity; onResume only
                        // re-reads the stored user.
                        req.scope = "snsapi_userinfo";
                        req.state = "snsapi_state";
                        mApi.sendReq(req);
                    } else {
                        Toast.makeText(PhoneActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading first means the visibility below follows the database's current user rather
        // than the one seen in initView. The QQ views are not refreshed here.
        initData();
        if (LOGIN_USER != null && LOGIN_USER.weixinopenid != null &&
                LOGIN_USER.weixinopenid.length() > 0) {
            go_binding.setVisibility(View.GONE);
            onorder.setVisibility(View.VISIBLE);
        } else {
            go_binding.setVisibility(View.VISIBLE);
            onorder.setVisibility(View.GONE);
        }
    }

    @Override
    protected void destoryData() {

    }

    /**
     * Keeps the first user with Status 1 from the USER_BEAN database as LOGIN_USER, and leaves
     * LOGIN_USER unchanged when none matches. The helper is closed right after the query because
     * the list is already in memory.
     */
    public void initData() {
        DbOpenHelper openHelper = new DbOpenHelper(getBaseContext(), "USER_BEAN");
        DaoMaster master = new DaoMaster(openHelper.getWritableDatabase());
        UserBeanDao dao = master.newSession().getUserBeanDao();
        List<UserBean> infos = dao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
        openHelper.close();
        if (infos != null && infos.size() > 0) {
            LOGIN_USER = infos.get(0);
        }
    }


}
