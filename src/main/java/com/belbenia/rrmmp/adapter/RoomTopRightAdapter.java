/*
 * Shows the top-ranked users' avatars cropped to circles, each with a position icon. Position 0
 * gets room_jin, position 1 gets room_yin, and every later position gets room_tong.
 */
package com.belbenia.rrmmp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.RoomUserConModel;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class RoomTopRightAdapter extends BaseQuickAdapter<RoomUserConModel, BaseViewHolder> {

    public RoomTopRightAdapter(List<RoomUserConModel> data) {
        super(R.layout.item_room_top_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUserConModel item) {
        Object head;
        // An empty pic falls back to the heard mipmap. head is typed Object because it holds
        // either an address string or a resource id.
        if (item.getPic().length() == 0) {
            head = R.mipmap.heard;
        } else {
            head = item.getPic();
        }
        Glide.with(helper.itemView.getContext())
                .load(head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.head));
        int p = helper.getAdapterPosition();
        // For example, positions 2 and 5 both get room_tong.
        helper.setImageResource(R.id.icon, p == 0 ? R.mipmap.room_jin : (p==1 ? R.mipmap.room_yin: R.mipmap.room_tong));

    }

}
