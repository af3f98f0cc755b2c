/*
 * Checks a six-digit verification code for a phone number passed in through the router, then
 * stores the returned user locally. Typing restyles the get_code button. Reaching six characters
 * hides the keyboard and attaches the click listener that sends phone, code, type and the social
 * account fields through SelectVerifyPresenter. SelectVer closes the loading dialog. On success it
 * saves the access token and a UserBean with status 1, then opens the reset screen or the main
 * screen depending on the returned password status.
 */
package com.tencent.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.CodeBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.SharedPrefrenceUtils;
import com.belbenia.common.util.UIUtils;
import com.tencent.R;
import com.tencent.R2;
import com.tencent.presenter.SelectVerifyPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码页面
 * 登录性注册 接收到验证码
 */
@Route(path = "/login/CodeAtivity")
public class CodeAtivity extends WDActivity {

    @BindView(R2.id.send_text)
    TextView send_text;

    // 填写收到的验证码
    @BindView(R2.id.register_code)
    EditText register_code;

    // 验证码按钮
    @BindView(R2.id.get_code)
    TextView get_code;

    /**
     * Filled from the launch extra of the same name when router injection runs; shown in
     * send_text.
     */
    @Autowired
    String phone;

    /**
     * Overwritten with the typed code just before each request.
     */
    @Autowired
    String code;

    /**
     * Decides the request's type field: "4" and "5" are sent as "1", and any other value is sent
     * as is.
     */
    @Autowired
    String regist;

    /**
     * Passed unchanged to the reset screen and saved in preferences when the password status is
     * false.
     */
    @Autowired
    String update;

    @Autowired
    String uuid;

    // 微信ID
    @Autowired
    String wxopenid;

    // QQ ID
    @Autowired
    String qqopenid;

    // 微信用户名称
    @Autowired
    String wxname;
    // 微信用户头像
    @Autowired
    String wxiamge;

    /**
     * Built in initView; its results arrive in SelectVer.
     */
    SelectVerifyPresenter selectVerifyPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_ativity;
    }

    @Override
    protected void initView() {

        initTitle("", "", 0);
        // The watcher drives both the button styling and the submit listener.
        register_code.addTextChangedListener(mTextWatcher);
        selectVerifyPresenter = new SelectVerifyPresenter(new SelectVer());
        send_text.setText("已发送" + phone);

    }

    @Override
    protected void destoryData() {

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        // Runs before the edit, so the length is the old one. Typing the sixth digit sees 5 and
        // sets the inactive background, and afterTextChanged then sets the active one. Both
        // branches use white text.
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            if (charSequence.length() == 6) {
                get_code.setBackgroundResource(R.drawable.select_shap);
                get_code.setTextColor(getResources().getColor(R.color.color_white));

            } else {
                get_code.setBackgroundResource(R.drawable.select_shap_false);
                get_code.setTextColor(getResources().getColor(R.color.color_white));
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Exactly six characters arm the button; any other length only swaps the background
            // back.
            if (editable.length() == 6) {
                //判断软件盘的状态
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                if (imm.isActive()) {
                    //如果开启
                    imm.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    //关闭软键盘，开启方法相同，这个方法是切换开启与关闭状态的
                }

                get_code.setBackgroundResource(R.drawable.select_shap);
                get_code.setTextColor(Color.parseColor("#FFFFFF"));

                // A new listener replaces the previous one each time the text reaches six. It is
                // not removed when the length drops, which is why the click handler checks the
                // length again.
                get_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if (register_code.getText().length() == 6) {
                            // Stored in the code field so the request sends what was typed rather
                            // than the value passed in.
                            code = register_code.getText().toString().trim();
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("phone", phone);
                                jsonObject.put("code", code);
                                // E.g. regist "5" sends type "1", and regist "2" sends "2".
                                jsonObject.put("type", regist.equals("4") || regist.equals("5") ? "1" : regist);
                                jsonObject.put("uuid", uuid);
                                jsonObject.put("wxopenid", wxopenid);
                                jsonObject.put("qqopenid", qqopenid);
                                jsonObject.put("username", wxname);
                                jsonObject.put("pic", wxiamge);
                                // user_id is always sent empty from this screen.
                                jsonObject.put("user_id", "");
                                // The dialog is shown before the request and dismissed in both
                                // SelectVer callbacks.
                                LoadingDialog.showLoadingDialog(CodeAtivity.this, "正在验证");
                                selectVerifyPresenter.reqeust(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                get_code.setBackgroundResource(R.drawable.select_shap_false);
            }

        }
    };

    /**
     * Handles the verification result. Both success branches write the same set of UserBean fields
     * and differ only in the extra preferences and the next screen.
     */
    class SelectVer implements DataCall<CodeBean> {

        @Override
        public void success(CodeBean data, Object... args) {

            LoadingDialog.dismissLoadingDialog();

            // false leads to the reset screen, true straight to the main screen.
            if (!data.isPassword_status()) {
                // The token is read from the public field here and through getAccessToken for the
                // bean.
                SharedPrefrenceUtils.saveString(CodeAtivity.this, "accessToken", data.accessToken);
                // Opens a session with "USER_BEAN" to get the UserBean DAO.
                UserBeanDao jobDao = DaoMaster.newDevSession(CodeAtivity.this.getBaseContext(), "USER_BEAN").getUserBeanDao();

                UserBean userBean = new UserBean();

                // Status 1 is set on every stored user, in both branches.
                userBean.setStatus(1);
                userBean.setId(data.getId());
                userBean.setImg(data.getImg());
                userBean.setLoginname(data.getLoginname());
                userBean.setSex(data.getSex());
                userBean.setAddress(data.getAddress());
                userBean.setAccessToken(data.getAccessToken());
                userBean.setPic(data.getPic());
                userBean.setCode(data.getCode());
                userBean.setToken(data.getToken());
                userBean.setTeenagers(data.getTeenagers());
                userBean.setDayvisitor(data.getDayvisitor());
                userBean.setQq(data.getQq());
                userBean.setEdition(data.getEdition());
                userBean.setWx(data.getWx());
                userBean.setFriendmessage(data.getFriendmessage());
                userBean.setNearfunction(data.getNearfunction());
                userBean.setWeixinopenid(data.getWeixinopenid());
                userBean.setMessagealert(data.getMessagealert());
                userBean.setMedal(data.getMedal());
                userBean.setGradeid(data.getGradeid());
                userBean.setGoldcoin(data.getGoldcoin());
                userBean.setQqopenid(data.getQqopenid());
                // Null or empty ids are stored as "" rather than null; the same applies to headid
                // below.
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

                // Writes in one transaction, replacing any existing row with the same key.
                jobDao.insertOrReplaceInTx(userBean);

                // These two values use the SharedPrefrenceUtils in com.belbenia.rrmmp.event, not
                // the one imported above.
                com.belbenia.rrmmp.event.SharedPrefrenceUtils.saveString(CodeAtivity.this, "uid", data.getRetrieve_status());
                com.belbenia.rrmmp.event.SharedPrefrenceUtils.saveString(CodeAtivity.this, "update", update);

                // retrieve_status travels as uid, both in preferences and as the extra to the
                // reset screen.
                ARouter.getInstance().build("/login/ResetActivity").withString("uid", data.getRetrieve_status()).withString("update", update).navigation();

            } else {

                SharedPrefrenceUtils.saveString(CodeAtivity.this, "accessToken", data.accessToken);
                UserBeanDao jobDao = DaoMaster.newDevSession(CodeAtivity.this.getBaseContext(), "USER_BEAN").getUserBeanDao();

                UserBean userBean = new UserBean();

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
                userBean.setFriendmessage(data.getFriendmessage());
                userBean.setNearfunction(data.getNearfunction());
                userBean.setMessagealert(data.getMessagealert());
                userBean.setWeixinopenid(data.getWeixinopenid());
                userBean.setQqopenid(data.getQqopenid());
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

                jobDao.insertOrReplaceInTx(userBean);

                // Neither branch finishes this activity after navigating.
                ARouter.getInstance().build("/main/MainActivity").navigation();

            }


        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();

            // Appending "" yields a string even when the display message is null.
            UIUtils.showToastSafe(data.getDisplayMessage() + "");

        }
    }
}
