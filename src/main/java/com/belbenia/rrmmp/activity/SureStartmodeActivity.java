/*
 * Compares a second password entry with the first one, which arrives in the intent, and on a match
 * sends the user id and password to the presenter. The Open callback then records the mode on the
 * logged-in user and saves that user locally. The comparison runs only once the password box
 * reports a complete entry. A mismatch empties the box so the user types it again.
 */
package com.belbenia.rrmmp.activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.MNPasswordEditText;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.OpenTeenagersPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of turning teenager mode on: the password set on the start screen (extra "sure") is
 * typed again; when both match it is sent to switch the mode on.
 */
@Route(path = "/main/SureStartmodeActivity")
public class SureStartmodeActivity extends WDActivity {

    @BindView(R2.id.mPswEditText)
    MNPasswordEditText mPswEditText;
    OpenTeenagersPresenter openTeenagersPresenter;
    private String sure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_startmode;
    }

    @Override
    protected void initView() {
        initTitle("青少年模式", "", 0);
        // If the extra is missing this is null, and then no entry will ever match.
        sure = getIntent().getStringExtra("sure");
        openTeenagersPresenter = new OpenTeenagersPresenter(new Open());
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String textstring, boolean isComplete) {
                if (isComplete) {
                    if (!textstring.equals(sure)) {
                        UIUtils.showToastSafe("两次输入的密码不一致");
                        // Emptying the box lets the user re-enter from the start; nothing is sent
                        // for a mismatch.
                        mPswEditText.setText("");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userid", LOGIN_USER.getId() + "");
                        jsonObject.put("password", textstring + "");
                        // The dialog is dismissed by either callback in Open.
                        LoadingDialog.showLoadingDialog(SureStartmodeActivity.this, "正在加载中");
                        openTeenagersPresenter.reqeust(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Callback for opening the mode: the stored user gets teenagers "1".
     */
    class Open implements DataCall {

        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // The flag is set on the in-memory user and then written over its stored row with
            // insertOrReplace, so the stored copy matches.
            LOGIN_USER.setTeenagers("1");
            DaoMaster.newDevSession(getBaseContext(), "USER_BEAN").getUserBeanDao().insertOrReplace(LOGIN_USER);
            UIUtils.showToastSafe("青少年模式已开启");
            finish();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // On failure the flag and the stored user stay unchanged, and the screen stays open.
            LoadingDialog.dismissLoadingDialog();
            UIUtils.showToastSafe(data.getDisplayMessage());
        }
    }

    @Override
    protected void destoryData() {

    }
}
