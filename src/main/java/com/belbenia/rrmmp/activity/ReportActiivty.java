/*
 * The screen shows the activity_report layout and takes the reported user's id from the "inform"
 * extra. It then uses ReportBaseActivity's countLength to cap and count the description.
 * commit_text turns the checked radio button and the description into one sentence, and
 * ReportBaseActivity's send posts it.
 */
package com.belbenia.rrmmp.activity;

import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

/**
 * Reports a user (extra "inform": the reported user's id) with a reason and a description, sent
 * to the operators as feedback.
 */
@Route(path = "/main/ReportActiivty")
public class ReportActiivty extends ReportBaseActivity {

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
    /**
     * Set once in initView. If the extra is absent it stays null, and the concatenated text then
     * holds "null".
     */
    private String inform;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        initTitle("举报", "", 0);
        inform = getIntent().getStringExtra("inform");
        // Must run after the views are bound, since it puts the length filter and the counter
        // watcher on report_eidt.
        countLength();
    }

    @OnClick(R2.id.commit_text)
    public void commit_text() {
        String reason = null;
        // Each checked button overwrites reason, so if two were somehow checked the later one in
        // this order wins. For example, politics and advertising together give advertising's text.
        for (RadioButton button : new RadioButton[]{swindle, politics, aggression, humiliation, pornographic, advertising}) {
            if (button.isChecked()) {
                reason = button.getText().toString();
            }
        }
        // With no button checked a toast asks for a reason and nothing is sent.
        if (reason == null) {
            UIUtils.showToastSafe("请选择举报原因");
            return;
        }
        // For example, inform "42", reason text R and description "abc" give "举报用户42：R。abc".
        // "正在提交" is only the loading dialog's text.
        send("举报用户" + inform + "：" + reason + "。" + report_eidt.getText().toString(), "正在提交");
    }
}
