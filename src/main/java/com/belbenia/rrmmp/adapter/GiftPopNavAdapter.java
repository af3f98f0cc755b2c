/*
 * Binds gift category tabs: each row shows the model's name, and the name view's activated state
 * follows isSel, so the layout's state-based styling can mark the selected tab.
 */
package com.belbenia.rrmmp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.util.im.model.GiftPopNavModel;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class GiftPopNavAdapter extends BaseQuickAdapter<GiftPopNavModel, BaseViewHolder> {
    public GiftPopNavAdapter(List<GiftPopNavModel> data) {
        super(R.layout.im_item_gift_pop_nav, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftPopNavModel item) {
        helper.setText(R.id.name, item.getName());
        helper.getView(R.id.name).setActivated(item.isSel());
    }
}
