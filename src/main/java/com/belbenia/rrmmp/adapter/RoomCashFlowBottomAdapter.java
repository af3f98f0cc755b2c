package com.belbenia.rrmmp.adapter;

import com.belbenia.common.bean.RoomFlowDayModel;
import com.belbenia.rrmmp.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Per-day rows of the room cash flow: the day on the left, its flow in diamonds on the right, in
 * the same row layout as the summary above.
 */
public class RoomCashFlowBottomAdapter extends BaseQuickAdapter<RoomFlowDayModel, BaseViewHolder> {

    public RoomCashFlowBottomAdapter(List<RoomFlowDayModel> data) {
        super(R.layout.im_item_cash_flow_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomFlowDayModel item) {
        helper.setGone(R.id.line, helper.getAdapterPosition() != getItemCount() - 1);
        helper.setText(R.id.left, item.getTime());
        helper.setText(R.id.right, item.getFlow() + "钻");
    }
}
