package com.belbenia.rrmmp.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.FeedBackPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a user (extra "inform": the reported user's id) with a reason and a description, sent
 * to the operators as feedback.
 */
@Route(path = "/main/ReportActiivty")
public class ReportActiivty extends WDActivity {

    private static final int MAX_LENGTH = 200;

    @BindView(R2.id.report_eidt)
    EditText report_eidt;
    @BindView(R2.id.report_figure)
    TextView report_figure;
    @BindView(R2.id.swindle)
    RadioButton swindle;
    @BindView(R2.id.politics)
    RadioButton politics;
    @BindView(R2.id.aggression)
    RadioButton aggression;
    @BindView(R2.id.humiliation)
    RadioButton humiliation;
    @BindView(R2.id.pornographic)
    RadioButton pornographic;
    @BindView(R2.id.advertising)
    RadioButton advertising;
    @BindView(R2.id.report_recyc)
    RecyclerView report_recyc;
    FeedBackPresenter feedBackPresenter;
    private String inform;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        initTitle("举报", "", 0);
        inform = getIntent().getStringExtra("inform");
        feedBackPresenter = new FeedBackPresenter(new Report());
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

    @Override
    protected void destoryData() {

    }

    @OnClick(R2.id.commit_text)
    public void commit_text() {
        String reason = null;
        for (RadioButton button : new RadioButton[]{swindle, politics, aggression, humiliation, pornographic, advertising}) {
            if (button.isChecked()) {
                reason = button.getText().toString();
            }
        }
        if (reason == null) {
            UIUtils.showToastSafe("请选择举报原因");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", LOGIN_USER.getId() + "");
            jsonObject.put("count", "举报用户" + inform + "：" + reason + "。" + report_eidt.getText().toString());
            LoadingDialog.showLoadingDialog(this, "正在提交");
            feedBackPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    class Report implements DataCall {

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
    }
}
