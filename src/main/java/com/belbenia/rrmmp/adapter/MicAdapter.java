/*
 * Numbers im_item_mic rows from 1 by adapter position and shows the sel view only on alternate
 * rows.
 */
package com.belbenia.rrmmp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.util.im.model.MicModel;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class MicAdapter extends BaseQuickAdapter<MicModel, BaseViewHolder> {
    public MicAdapter(List<MicModel> data) {
        super(R.layout.im_item_mic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicModel item) {
        helper.setText(R.id.order, helper.getAdapterPosition() + 1 + "");
        // setGone hides sel at even adapter positions, so rows numbered 1, 3, 5 hide it and rows
        // 2, 4, 6 show it.
        helper.setGone(R.id.sel, helper.getAdapterPosition() % 2 == 0);
    }
}
