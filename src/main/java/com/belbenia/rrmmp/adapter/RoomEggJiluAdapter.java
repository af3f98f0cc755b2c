/*
 * Lists egg game records, each row showing picture, creation time, gold amount and quantity. A
 * bottom view appears only under the last row.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.GameRecordBean;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class RoomEggJiluAdapter extends BaseQuickAdapter<GameRecordBean, BaseViewHolder> {
    private Context context;

    public RoomEggJiluAdapter(List<GameRecordBean> data) {
        super(R.layout.item_im_pop_egg_jilu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameRecordBean item) {
        Glide.with(helper.itemView.getContext())
                .load(item.getPicture())
                .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.time, item.getCreatetime());
        // Appending "" turns the amount into text, so the String overload of setText is used
        // rather than the resource-id one.
        helper.setText(R.id.money, item.getGoldmoney() + "");
        helper.setText(R.id.num, "x" + item.getNum());
        // setVisible switches between VISIBLE and INVISIBLE, so earlier rows keep the bottom
        // view's space. With 4 items, only position 3 shows it.
        helper.setVisible(R.id.bottom, helper.getAdapterPosition() == getItemCount() - 1);

    }


}
