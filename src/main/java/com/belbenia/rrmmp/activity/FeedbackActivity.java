/*
 * Feedback screen with a text box whose live character count is shown beside it and a submit
 * button that posts the text with the user id through FeedBackPresenter. On success the Feedback
 * callback clears the box and closes the screen, and on failure nothing happens, so the text stays
 * for another try. initView must run before a submit, because it reads userId and creates the
 * presenter.
 */
package com.belbenia.rrmmp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.FeedBackPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/FeedbackActivity")
public class FeedbackActivity extends WDActivity {
    @BindView(R2.id.comment)
    EditText comment;
    @BindView(R2.id.figure)
    TextView figure;
    FeedBackPresenter feedBackPresenter;
    private long userId;

    /**
     * onTextChanged writes the new length into figure on every edit, so typing "abc" shows 3 and
     * clearing the box shows 0.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.length();
            figure.setText(length + "");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initTitle("意见反馈", "", 0);
        // The user id is read once when the view is set up, and every later submit sends that
        // value.
        userId = LOGIN_USER.getId();
        comment.addTextChangedListener(textWatcher);
        feedBackPresenter = new FeedBackPresenter(new Feedback());

    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R2.id.login_btn)
    public void login_btn() {
        String s = comment.getText().toString();
        // Only empty text is skipped, since TextUtils.isEmpty does not trim, so text made of
        // spaces is still sent.
        if (!TextUtils.isEmpty(s)) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Both values go out as strings, the id converted by concatenation and the
                // feedback text under the "count" key.
                jsonObject.put("user_id", userId + "");
                jsonObject.put("count", s + "");
                feedBackPresenter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * This is the callback handed to the presenter, which calls success or fail when the request
     * finishes.
     */
    class Feedback implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            comment.setText("");
            finish();
        }

        @Override
        public void fail(ApiException data, Object... args) {

        }
    }
}
