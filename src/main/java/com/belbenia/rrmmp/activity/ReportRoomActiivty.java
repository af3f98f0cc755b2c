package com.belbenia.rrmmp.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.FeedBackPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a room: one reason picked from the list and an optional description of at most 200
 * characters. The report goes to the operators through the feedback request, naming the room.
 */
@Route(path = "/main/ReportRoomActiivty")
public class ReportRoomActiivty extends WDActivity {

    private static final int MAX_LENGTH = 200;

    @BindView(R2.id.report_eidt)
    EditText report_eidt;
    @BindView(R2.id.report_recyc)
    RecyclerView report_recyc;
    @BindView(R2.id.report_figure)
    TextView report_figure;

    @Autowired
    String roomid;

    List<String> reasons = Arrays.asList("诈骗", "政治敏感", "人身攻击", "侮辱谩骂", "色情低俗", "广告", "其他");
    /** Index of the picked reason, -1 while none is picked. */
    int selected = -1;
    ReasonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_room;
    }

    @Override
    protected void initView() {
        initTitle("举报房间", "", 0);
        roomid = getIntent().getStringExtra("roomid");

        report_eidt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        report_figure.setText("0/" + MAX_LENGTH);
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

        report_recyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        report_recyc.setNestedScrollingEnabled(false);
        mAdapter = new ReasonAdapter(reasons);
        report_recyc.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selected = position;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R2.id.commit_text)
    public void commit_text() {
        if (selected < 0) {
            UIUtils.showToastSafe("请选择举报原因");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", LOGIN_USER.getId() + "");
            jsonObject.put("count", "举报房间" + roomid + "：" + reasons.get(selected) + "。" + report_eidt.getText().toString());
            showLoading();
            new FeedBackPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe("举报成功");
                    finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    protected void destoryData() {

    }

    /** The reasons as single-choice rows; the row at selected is checked. */
    class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        ReasonAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_single_choice, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            CheckedTextView textView = helper.getView(android.R.id.text1);
            textView.setText(item);
            textView.setChecked(helper.getAdapterPosition() == selected);
        }
    }
}
