/*
 * The reasons come from a fixed list shown in report_recyc through ReasonAdapter. Tapping a row
 * stores its position in selected and redraws every row, so only that row reads as checked.
 * commit_text turns selected back into the reason text and hands the composed sentence to
 * ReportBaseActivity.send, which posts it and closes the screen once it succeeds.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * Reports a room: one reason picked from the list and an optional description of at most 200
 * characters. The report goes to the operators through the feedback request, naming the room.
 */
@Route(path = "/main/ReportRoomActiivty")
public class ReportRoomActiivty extends ReportBaseActivity {

    @Autowired
    String roomid;

    /**
     * Both the adapter and commit_text use this list, so a row's position is its index here.
     * Reordering it changes which reason a tap reports.
     */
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
        // Read straight from the intent, replacing whatever the injected field held.
        roomid = getIntent().getStringExtra("roomid");

        // The watcher from countLength only fires on a change, so the counter is primed to 0/200
        // before any typing.
        report_figure.setText("0/" + MAX_LENGTH);
        countLength();

        report_recyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        report_recyc.setNestedScrollingEnabled(false);
        mAdapter = new ReasonAdapter(reasons);
        report_recyc.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selected = position;
                // Every row is rebound so the previously checked row loses its mark; convert reads
                // selected for each row.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R2.id.commit_text)
    public void commit_text() {
        // selected is still -1 until a row is tapped, and reasons.get(-1) would throw.
        if (selected < 0) {
            UIUtils.showToastSafe("请选择举报原因");
            return;
        }
        // For example, roomid "88" and selected 5 give "举报房间88：广告。" followed by the description,
        // with "加载中" as the loading text.
        send("举报房间" + roomid + "：" + reasons.get(selected) + "。" + report_eidt.getText().toString(), "加载中");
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
            // No header rows are added, so the adapter position equals the index into reasons and
            // matches selected.
            textView.setChecked(helper.getAdapterPosition() == selected);
        }
    }
}
