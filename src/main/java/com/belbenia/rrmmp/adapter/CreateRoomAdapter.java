/*
 * Binds each GetRoomAllBean to an item_create_room row whose content view shows the type name. The
 * view's activated state follows isSel, and the text is white when selected and black otherwise.
 * The selection lives in the beans, so the caller changes isSel and then refreshes the adapter.
 */
package com.belbenia.rrmmp.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.GetRoomAllBean;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class CreateRoomAdapter extends BaseQuickAdapter<GetRoomAllBean, BaseViewHolder> {
    public CreateRoomAdapter(List<GetRoomAllBean> d) {
        super(R.layout.item_create_room, d);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, GetRoomAllBean item) {
        // Setting activated from isSel on every bind keeps recycled rows from carrying over the
        // previous item's selected look.
        helper.getView(R.id.content).setActivated(item.isSel());
        helper.setText(R.id.content,item.getTypename());
        helper.setTextColor(R.id.content, helper.itemView.getContext().getResources().getColor(item.isSel() ? R.color.white : R.color.black));

    }
}
