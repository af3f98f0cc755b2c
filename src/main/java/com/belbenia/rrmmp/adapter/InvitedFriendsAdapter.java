/*
 * Shows friends who can be invited, one addfriends_item row per AddFriendsList entry, through
 * BaseQuickAdapter, which calls convert for each bound row. Taps on the invite button go to the
 * adapter's child-click listener rather than being handled here.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.AddFriendsList;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class InvitedFriendsAdapter extends BaseQuickAdapter<AddFriendsList, BaseViewHolder> {
    Context context;

    public InvitedFriendsAdapter(List<AddFriendsList> d) {
        super(R.layout.addfriends_item, d);
    }

    /**
     * A sex of "1" or "2" picks one of two icons and any other value picks a third; a null sex
     * throws before any of the row's text is set.
     */
    @Override
    protected void convert(BaseViewHolder helper, AddFriendsList item) {
      //  通过Glide加载头像
        Glide.with(helper.itemView.getContext()).load(item.getPic())
                .apply(new RequestOptions().centerCrop())
                .into((ImageView) helper.getView(R.id.freinds_image));
//性别图标
        int sex = item.getSex().equals("1") ? R.mipmap.man : item.getSex().equals("2") ? R.mipmap.woman : R.mipmap.asexuality;
        helper.setBackgroundRes(R.id.sex, sex);
        helper.setText(R.id.add_item, "邀请");
        helper.setVisible(R.id.add_item, true);
        helper.setText(R.id.name_item, item.getLoginname());
        // Routes taps on the invite button to BaseQuickAdapter's child-click callback.
        helper.addOnClickListener(R.id.add_item);
        helper.setText(R.id.signature, item.getMysign());

    }
}
