/*
 * Handles the WeChat auth result by sending the auth code to the server through WxLoginPresen and
 * storing the user that comes back. onCreate and onNewIntent pass the incoming intent to the SDK,
 * which calls onResp. On success, onResp reads the stored WxCode rows to learn the request type
 * and builds a JSON body from the code. The inner Wx callback reads the same list field, so it
 * depends on onResp having filled it first. For type 1 it either routes to a registration screen
 * or saves the user and opens the main screen; for other types it only saves the user.
 */
package com.raltevex.tech.shengpai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.bean.WxBean;
import com.belbenia.common.bean.WxCode;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.db.WxCodeDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.SharedPrefrenceUtils;
import com.belbenia.common.util.UIUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.presenter.WxLoginPresen;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Filled in onResp; onResp and the Wx callback both use only the first row's type.
     */
    private List<WxCode> list;
    WxLoginPresen loginPresen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Created before handleIntent, because that call may reach onResp, which sends through
        // loginPresen.
        loginPresen = new WxLoginPresen(new Wx());
        try {
            // handleIntent returns false when the intent is not a valid WeChat callback, and the
            // activity then closes; an exception is only printed and leaves the activity open.
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                Log.i("aaa", "onCreate: 参数不合法");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);

        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        String result = null;
        // The cast assumes every response here is a SendAuth response; the code is read for every
        // outcome but used only on ERR_OK.
        String code = ((SendAuth.Resp) baseResp).code;
        // Denied, cancelled and any other code only log and close; only ERR_OK reaches the server.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "发送被拒绝";
                Log.i("lnk", "onResp: " + result);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "发送取消";
                Log.i("lnk", "onResp: " + result);
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = "发送成功";

                // Only row 0 is used, so a WxCode row must have been stored before the auth
                // request; with an empty table get(0) throws.
                WxCodeDao wxCodeDao = DaoMaster.newDevSession(this, "WX_CODE").getWxCodeDao();
                list = wxCodeDao.queryBuilder().list();
                JSONObject object = new JSONObject();
                try {
                    // Concatenating with "" stores a null code as the text "null" rather than
                    // leaving the key out.
                    object.put("code", "" + code);
                    if (list.get(0).getType() == 2) {
                        UserBeanDao userInfoDao = DaoMaster.newDevSession(this, "USER_BEAN").getUserBeanDao();
                        List<UserBean> list = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
                        object.put("userId", "" + list.get(0).getId());
                    }
                    object.put("type", "" + list.get(0).getType());
                    // A JSONException skips the request, but the activity still finishes below.
                    loginPresen.reqeust(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i("lnk", "" + list.get(0).getType());
                Log.i("lnk", "onResp: " + code);
                Log.i("lnk", "onResp: " + result);
                finish();
                break;
            default:
                result = "发送返回";
                Log.i("lnk", "onResp: " + result);
                finish();
                break;
        }
    }

    /**
     * Handles the server reply, branching on the same first WxCode type that was used to build the
     * request.
     */
    class Wx implements DataCall<WxBean> {

        @Override
        public void success(WxBean data, Object... args) {
            // A false status sends the openid, nickname and avatar URL to the ForGetActivity route
            // with registr "4"; a true status saves the token and user, then opens the main
            // screen.
            if (list.get(0).getType() == 1) {
                if (!data.isStatus()) {
                    ARouter.getInstance().build("/login/ForGetActivity")
                            .withString("wxopenid", data.getOpenid())
                            .withString("wxname", data.getNickname())
                            .withString("wxiamge", data.getHeadimgurl())
                            .withString("registr", "4")
                            .navigation();
                    finish();
                } else {
                    SharedPrefrenceUtils.saveString(WXEntryActivity.this, "accessToken", data.accessToken);
                    UserBeanDao userInfoDao = DaoMaster.newDevSession(WXEntryActivity.this.getBaseContext(), "USER_BEAN").getUserBeanDao();
                    UserBean userBean = new UserBean();
                    // Status 1 marks this row as the current user, the same filter onResp uses for
                    // type 2.
                    userBean.setStatus(1);
                    userBean.setId(data.getId());
                    userBean.setLoginname(data.getNickname());
                    userBean.setSex(data.getSex());
                    userBean.setImg(data.getImg());
                    userBean.setEdition(data.getEdition());
                    userBean.setInvitationcode(data.getInvitationcode());
                    userBean.setBirthday(data.getBirthday());
                    userBean.setAddress(data.getAddress());
                    userBean.setRoomcode(data.getRoomcode());
                    userBean.setWeixinopenid(data.getOpenid());
                    userBean.setPic(data.getPic());
                    userBean.setWx(data.getWx());
                    userBean.setQq(data.getQq());
                    userBean.setCode(data.getCode());
                    userBean.setToken(data.getToken());
                    userBean.setMedal(data.getMedal());
                    userBean.setGradeid(data.getGradeid());
                    userBean.setGoldcoin(data.getGoldcoin());
                    userBean.setFriendmessage(data.getFriendmessage());
                    userBean.setMessagealert(data.getMessagealert());
                    userBean.setTeenagers(data.getTeenagers());
                    userBean.setNearfunction(data.getNearfunction());
                    // TextUtils.isEmpty is true for both null and "", so a missing mounts id or
                    // head id is stored as "" instead of null.
                    if (TextUtils.isEmpty(data.getMountsid())){
                        userBean.setMountsid("");
                    }else {
                        userBean.setMountsid(data.getMountsid());
                    }
                    if (TextUtils.isEmpty(data.getHeadid())){
                        userBean.setHeadid("");
                    }else {
                        userBean.setHeadid(data.getHeadid());
                    }
                    // greenDAO inserts the row, or replaces one with the same key, in a single
                    // transaction.
                    userInfoDao.insertOrReplaceInTx(userBean);
                    ARouter.getInstance().build("/main/MainActivity").navigation();
                    finish();
                }
            } else {
                // Every type other than 1 saves the user without storing an access token or
                // roomcode, and closes without navigating.
                UserBeanDao userInfoDao = DaoMaster.newDevSession(WXEntryActivity.this.getBaseContext(), "USER_BEAN").getUserBeanDao();
                UserBean userBean = new UserBean();
                userBean.setStatus(1);
                userBean.setId(data.getId());
                userBean.setLoginname(data.getNickname());
                userBean.setSex(data.getSex());
                userBean.setEdition(data.getEdition());
                userBean.setImg(data.getImg());
                userBean.setBirthday(data.getBirthday());
                userBean.setAddress(data.getAddress());
                userBean.setWeixinopenid(data.getOpenid());
                userBean.setPic(data.getPic());
                userBean.setWx(data.getWx());
                userBean.setInvitationcode(data.getInvitationcode());
                userBean.setQq(data.getQq());
                userBean.setMedal(data.getMedal());
                userBean.setGradeid(data.getGradeid());
                userBean.setGoldcoin(data.getGoldcoin());
                userBean.setCode(data.getCode());
                userBean.setToken(data.getToken());
                userBean.setFriendmessage(data.getFriendmessage());
                userBean.setMessagealert(data.getMessagealert());
                userBean.setTeenagers(data.getTeenagers());
                userBean.setNearfunction(data.getNearfunction());
                if (TextUtils.isEmpty(data.getMountsid())){
                        userBean.setMountsid("");
                    }else {
                        userBean.setMountsid(data.getMountsid());
                    }

                    if (TextUtils.isEmpty(data.getHeadid())){
                        userBean.setHeadid("");
                    }else {
                        userBean.setHeadid(data.getHeadid());
                    }
                userInfoDao.insertOrReplaceInTx(userBean);
                finish();
            }

        }

        @Override
        public void fail(ApiException data, Object... args) {
            // The message goes both to UIUtils.showToastSafe and to a direct Toast; adding ""
            // turns a null message into "null" for the first call. The activity is not finished
            // here.
            UIUtils.showToastSafe(data.getDisplayMessage() + "");
            Toast.makeText(WXEntryActivity.this, data.getDisplayMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
