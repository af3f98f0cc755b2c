package com.belbenia.rrmmp.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.FeedBackPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A report (ReportActiivty: a user, ReportRoomActiivty: a room) with a reason and a description of
 * at most 200 characters, sent to the operators as feedback.
 */
public abstract class ReportBaseActivity extends WDActivity {

    static final int MAX_LENGTH = 200;

    @BindView(R2.id.report_eidt)
    EditText report_eidt;
    @BindView(R2.id.report_figure)
    TextView report_figure;
    @BindView(R2.id.report_recyc)
    RecyclerView report_recyc;

    /**
     * Keeps the description to MAX_LENGTH characters and shows its length in report_figure.
     */
    void countLength() {
        report_eidt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        report_eidt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                report_figure.setText(s.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sends the report's text as the user's feedback, the loading dialog saying loading meanwhile;
     * once it is taken, says so and closes.
     */
    void send(String count, String loading) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", LOGIN_USER.getId() + "");
            jsonObject.put("count", count);
            LoadingDialog.showLoadingDialog(this, loading);
            new FeedBackPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe("举报成功");
                    finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }
}
