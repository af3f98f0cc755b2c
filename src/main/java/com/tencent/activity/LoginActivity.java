/*
 * Signs a user in with phone and password. login() checks both fields, sends them as JSON through
 * LoginPresenter, and the Login callback stores the returned account before opening the main page.
 * The other public methods route to the verification-code page with a registr extra, start WeChat
 * authorization, toggle password visibility, or open the agreement pages. initView must run before
 * login() or destoryData(), because it creates loginPresenter. The loading dialog opened in
 * login() is closed by both success and fail.
 */
package com.tencent.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.CodeBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.bean.WxCode;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.db.WxCodeDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.SharedPrefrenceUtils;
import com.belbenia.common.util.UIUtils;
import com.tencent.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 * 手机号和密码登录, 或转到验证码登录、注册、忘记密码、微信登录
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends WDActivity {

    /**
     * These views are read and given listeners in initView, so they must be set before it runs.
     */
    EditText mMobile;
    EditText mPas;
    TextView code_image;
    TextView forget;
    ImageView cross_image;
    ImageView wx_image;
    TextView login_btn;

    // 密码是否明文显示
    private boolean showPas = false;

    /**
     * Created in initView and cancelled in destoryData, so a request still running when the page
     * closes is cancelled.
     */
    LoginPresenter loginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Login receives the answer, so success and failure both come back to this activity.
        loginPresenter = new LoginPresenter(new Login());
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // 清空手机号
        cross_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMobile.setText("");
            }
        });
    }

    @Override
    protected void destoryData() {
        loginPresenter.cancelRequest();
    }

    private void login() {
        // Both values are trimmed, so " 138 " is sent as "138", and input made only of spaces
        // counts as empty.
        String phone = mMobile.getText().toString().trim();
        String password = mPas.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            UIUtils.showToastSafe("请输入密码");
            return;
        }
        // The request body carries exactly two keys, phone and password, and the dialog opens only
        // once both puts have succeeded.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
            // The dialog opens just before the request. Both success and fail dismiss it, so every
            // finished request clears it.
            LoadingDialog.showLoadingDialog(this, "正在登录");
            loginPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证码登录: 与注册一样先验证手机号, 新号码验证后即注册
     */
    public void code() {
        // Goes to the same page with the same registr value "1" as register(), so the two entries
        // behave alike.
        ARouter.getInstance().build("/login/ForGetActivity").withString("registr", "1").navigation();
    }

    /**
     * 忘记密码: registr "2" 让验证码页之后进入重置密码
     */
    public void forget() {
        ARouter.getInstance().build("/login/ForGetActivity").withString("registr", "2").navigation();
    }

    /**
     * 微信登录: 记下类型 1(登录), 微信的回应由 WXEntryActivity 处理
     */
    public void wx() {
        // Type 1 is written to the WX_CODE database before WeChat is asked. insertOrReplace
        // overwrites any row with the same key, and the row is written even when WeChat turns out
        // not to be installed.
        WxCode wxCode = new WxCode();
        wxCode.setType(1);
        WxCodeDao dao = DaoMaster.newDevSession(getBaseContext(), "WX_CODE").getWxCodeDao();
        dao.insertOrReplace(wxCode);

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat for permission to the user's profile. WeChat returns the
            // state value unchanged in its response.
            req.scope = "snsapi_userinfo";
            req.state = "snsapi_state";
            api.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each call flips showPas. True shows the typed characters, and false masks them again.
     */
    public void eyePas() {
        showPas = !showPas;
        if (showPas) {
            mPas.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPas.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 光标留在末尾
        mPas.setSelection(mPas.getText().length());
    }

    /**
     * Same route and registr value as code().
     */
    public void register() {
        ARouter.getInstance().build("/login/ForGetActivity").withString("registr", "1").navigation();
    }

    /**
     * 本应用没有接入QQ登录
     */
    public void qq() {
        Toast.makeText(this, "暂不支持QQ登录", Toast.LENGTH_SHORT).show();
    }

    // 用户协议
    public void onClick(View view) {
        // Both agreement handlers open one page, and only the title extra tells the two documents
        // apart.
        ARouter.getInstance().build("/main/AgreementActivity").withString("title", "用户协议").navigation();
    }

    // 隐私协议
    public void onClick1(View view) {
        ARouter.getInstance().build("/main/AgreementActivity").withString("title", "隐私协议").navigation();
    }

    /**
     * Login handles the login answer. On success it saves the session and the account, then leaves
     * for the main page. On failure it shows the server's message and stays.
     */
    class Login implements DataCall<CodeBean> {

        @Override
        public void success(CodeBean data, Object... args) {
            LoadingDialog.dismissLoadingDialog();

            // The token is stored twice: in shared preferences under accessToken, and in the
            // UserBean row below.
            SharedPrefrenceUtils.saveString(LoginActivity.this, "accessToken", data.accessToken);
            UserBeanDao jobDao = DaoMaster.newDevSession(LoginActivity.this.getBaseContext(), "USER_BEAN").getUserBeanDao();

            UserBean userBean = new UserBean();
            // Status 1 is set on every row this login writes.
            userBean.setStatus(1);
            userBean.setId(data.getId());
            userBean.setImg(data.getImg());
            userBean.setLoginname(data.getLoginname());
            userBean.setSex(data.getSex());
            userBean.setAddress(data.getAddress());
            userBean.setPic(data.getPic());
            userBean.setCode(data.getCode());
            userBean.setToken(data.getToken());
            userBean.setAccessToken(data.getAccessToken());
            userBean.setTeenagers(data.getTeenagers());
            userBean.setDayvisitor(data.getDayvisitor());
            userBean.setQq(data.getQq());
            userBean.setMedal(data.getMedal());
            userBean.setGradeid(data.getGradeid());
            userBean.setGoldcoin(data.getGoldcoin());
            userBean.setWx(data.getWx());
            userBean.setEdition(data.getEdition());
            userBean.setInvitationcode(data.getInvitationcode());
            userBean.setRoomcode(data.getRoomcode());
            userBean.setFriendmessage(data.getFriendmessage());
            userBean.setNearfunction(data.getNearfunction());
            userBean.setMessagealert(data.getMessagealert());
            userBean.setWeixinopenid(data.getWeixinopenid());
            userBean.setQqopenid(data.getQqopenid());
            // TextUtils.isEmpty is true for both null and "", so a missing mountsid is stored as
            // "" and never as null. The headid branch below does the same.
            if (TextUtils.isEmpty(data.getMountsid())) {
                userBean.setMountsid("");
            } else {
                userBean.setMountsid(data.getMountsid());
            }

            if (TextUtils.isEmpty(data.getHeadid())) {
                userBean.setHeadid("");
            } else {
                userBean.setHeadid(data.getHeadid());
            }

            // insertOrReplaceInTx writes the row in a transaction and replaces an existing row
            // with the same key, so logging in again overwrites the saved account.
            jobDao.insertOrReplaceInTx(userBean);

            ARouter.getInstance().build("/main/MainActivity").navigation();
            // finish() removes the login page, so going back from the main page does not return
            // here.
            finish();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // Appending "" turns the message into a string, so a null message shows as the text
            // null.
            UIUtils.showToastSafe(data.getDisplayMessage() + "");
        }
    }

    /**
     * 密码登录
     */
    public class LoginPresenter extends WDPresenter<IAppRequest> {

        /**
         * LoginPresenter is an inner class, so each instance holds a reference to its
         * LoginActivity.
         */
        public LoginPresenter(DataCall dataCall) {
            super(dataCall);
        }

        @Override
        protected Observable getModel(Object... params) {
            // params[0] must be the JSONObject that login() builds. Another type throws
            // ClassCastException.
            JSONObject jsonObject = (JSONObject) params[0];
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
            // The body goes out through IAppRequest.login, and the answer reaches Login.success as
            // a CodeBean.
            return iRequest.login(requestBody);
        }
    }
}
