/*
 * Shows a five-row summary of room revenue. Each row pairs the title at its position in titles
 * with one flow figure read from the item at that same position.
 */
package com.belbenia.rrmmp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.RoomFlowModel;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class RoomCashFlowTopAdapter extends BaseQuickAdapter<RoomFlowModel, BaseViewHolder> {
    String[] titles = {"总流水(钻)", "上周流水(钻)", "本周流水(钻)", "本周商城流水(钻)", "本周背包流水(钻)"};

    public RoomCashFlowTopAdapter(List<RoomFlowModel> data) {
        super(R.layout.im_item_cash_flow_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomFlowModel item) {
        // setGone keeps the divider visible on every row except the last. With five items, rows 0
        // to 3 show it.
        helper.setGone(R.id.line, helper.getAdapterPosition() != getItemCount() - 1);
        // With more than five items, nothing beyond the divider is bound, because titles and the
        // switch cover only positions 0 to 4.
        if (getItemCount()>5){
            return;
        }
        helper.setText(R.id.left, titles[helper.getAdapterPosition()]);
        // The position picks the field. Row 2, for example, gets the third title and that item's
        // getThisflow value.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setText(R.id.right, item.getAllflow() + "");
                break;
            case 1:
                helper.setText(R.id.right, item.getLastflow() + "");
                break;
            case 2:
                helper.setText(R.id.right, item.getThisflow() + "");
                break;
            case 3:
                helper.setText(R.id.right, item.getShopflow() + "");
                break;
            case 4:
                helper.setText(R.id.right, item.getBackflow() + "");
                break;
        }
    }
}
