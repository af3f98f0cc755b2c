/*
 * Binds the list of gift recipients, where position 0 is always the whole-mic entry shown with the
 * all_mic image and the text 全麦. Other rows use the user's picture when that string is non-empty
 * and all_mic otherwise, and label the seat: mai id "0" gives 主持, and any other id, such as "3",
 * gives 麦序3. Selection activates the label and sets the sel marker's visibility.
 */
package com.belbenia.rrmmp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.util.im.model.GiftPopPeopleModel;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class GiftPopPeopleAdapter extends BaseQuickAdapter<GiftPopPeopleModel, BaseViewHolder> {
    public GiftPopPeopleAdapter(List<GiftPopPeopleModel> data) {
        super(R.layout.im_item_gift_pop_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftPopPeopleModel item) {
        Object head;
        if (helper.getAdapterPosition() != 0 && item.getUser().getPic().length() != 0) {
            head = item.getUser().getPic();
        } else {
            head = R.mipmap.all_mic;
        }
        Glide.with(helper.itemView.getContext()).load(head).apply(new RequestOptions().centerCrop()).into((ImageView) helper.getView(R.id.head));
        helper.setText(R.id.desc, helper.getAdapterPosition() == 0 ? "全麦" : item.getMaiId().equals("0") ? "主持" : "麦序" + item.getMaiId());
        helper.getView(R.id.desc).setActivated(item.isSel());
        helper.setGone(R.id.sel, item.isSel());
    }
}
