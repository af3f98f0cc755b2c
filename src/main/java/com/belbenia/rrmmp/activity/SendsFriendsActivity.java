/*
 * Collects a message, posts it with the logged-in user's id and the target id as a JSON body to
 * the add-friend request, and closes the screen once the server accepts. The target id is read
 * once in initView, so send_Text depends on initView having run first. A loading dialog covers the
 * request, and both callbacks dismiss it before showing their toast.
 */
package com.belbenia.rrmmp.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加好友: sends a friend request with a verification message to the user whose id comes in
 * the "firend_Id" extra. The request then waits among that user's notices for acceptance.
 */
@Route(path = "/main/SendsFriendsActivity")
public class SendsFriendsActivity extends WDActivity {

    @BindView(R.id.send_Edit)
    EditText send_Edit;

    /**
     * Null when the "firend_Id" extra is missing.
     */
    private String firend_Id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sends_friends;
    }

    @Override
    protected void initView() {
        initTitle("添加好友", "", 0);
        firend_Id = getIntent().getStringExtra("firend_Id");
    }

    @Override
    protected void destoryData() {

    }

    //发送好友申请
    @OnClick(R.id.send_Text)
    public void send_Text() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The empty-string prefix turns the numeric id into text, so the id is sent as a JSON
            // string.
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("friendid", firend_Id);
            jsonObject.put("message", send_Edit.getText().toString());
            LoadingDialog.showLoadingDialog(this, "发送中");
            new WDPresenter<IAppRequest>(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe("好友申请已发送");
                    // The screen closes only on success, so after a failure the typed message
                    // stays on screen for another try.
                    finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }) {
                @Override
                protected Observable getModel(Object... args) {
                    // The JSON object handed to reqeust arrives here as args[0] and is sent as a
                    // UTF-8 JSON request body.
                    JSONObject arg = (JSONObject) args[0];
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), arg.toString());
                    return iRequest.addFriend(body);
                }
            }.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
