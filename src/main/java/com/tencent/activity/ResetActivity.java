/*
 * Sets a new password once a code check has passed. sure() checks the two entries and builds a
 * JSON body from the logged-in user's id, the uid extra and the password. It hands that body to
 * ResetPresenter, which posts it through resetPassword. The Reset callback closes the loading
 * dialog on either outcome, and on success it routes by the update extra and closes this screen.
 * initView must run before any tap, because it reads the extras and creates the presenter that
 * sure() and destoryData rely on.
 */
package com.tencent.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.tencent.R;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密码页面
 * 验证码通过后设置新密码: 找回或修改密码(update 为 "update")后进入主页, 新注册的用户接着填写资料
 */
@Route(path = "/login/ResetActivity")
public class ResetActivity extends WDActivity {

    EditText password;
    EditText password2;
    TextView sure_button;

    /**
     * Read from the intent's uid extra and sent unchanged as the body's uid; JSONObject.put with a
     * null value removes the key, so a missing extra leaves uid out of the body.
     */
    private String uid;
    /**
     * Only the exact string "update" leads to the main screen after success; null or any other
     * value leads to the profile screen.
     */
    private String update;

    ResetPresenter resetPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    protected void initView() {
        initTitle("", "", 0);
        uid = getIntent().getStringExtra("uid");
        update = getIntent().getStringExtra("update");
        resetPresenter = new ResetPresenter(new Reset());
        sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
    }

    @Override
    protected void destoryData() {
        resetPresenter.cancelRequest();
    }

    /**
     * Both entries are trimmed before comparing, so " abc " and "abc" match. Only the first is
     * tested for emptiness; a blank second entry then fails the equality check.
     */
    private void sure() {
        String pas = password.getText().toString().trim();
        String pas2 = password2.getText().toString().trim();
        if (TextUtils.isEmpty(pas)) {
            UIUtils.showToastSafe("请输入密码");
            return;
        }
        if (!pas.equals(pas2)) {
            UIUtils.showToastSafe("两次输入的密码不一致");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            jsonObject.put("uid", uid);
            jsonObject.put("password", pas);
            // The dialog opens only after every put has succeeded, so a JSONException leaves no
            // dialog for a callback to dismiss.
            LoadingDialog.showLoadingDialog(this, "正在提交");
            resetPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    class Reset implements DataCall {

        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            UIUtils.showToastSafe("设置成功");
            if ("update".equals(update)) {
                intentByRouter("/main/MainActivity");
            } else {
                intentByRouter("/login/DetailedActivity");
            }
            // Finishing after routing removes this screen, so going back does not return to it.
            finish();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // Concatenating with "" shows the text null rather than passing a null message to the
            // toast.
            UIUtils.showToastSafe(data.getDisplayMessage() + "");
        }
    }

    /**
     * 设置新密码
     */
    public class ResetPresenter extends WDPresenter<IAppRequest> {

        public ResetPresenter(DataCall dataCall) {
            super(dataCall);
        }

        @Override
        protected Observable getModel(Object... params) {
            // Expects a JSONObject, such as the one sure() passes to reqeust, as params[0]; its
            // text becomes a UTF-8 JSON body for resetPassword.
            JSONObject jsonObject = (JSONObject) params[0];
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
            return iRequest.resetPassword(requestBody);
        }
    }
}
