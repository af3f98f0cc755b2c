/*
 * Binds each AdminModel to an item_room_user row. Each row shows the head image, the nickname, a
 * sex icon, a fixed grade text and an image loaded from the user's gold-coin value. Taps on the
 * remove button are reported through the adapter's child-click listener.
 */
package com.belbenia.rrmmp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.AdminModel;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;

import java.util.List;

public class RoomUserAdapter extends BaseQuickAdapter<AdminModel, BaseViewHolder> {


    public RoomUserAdapter(List<AdminModel> data) {
        super(R.layout.item_room_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdminModel item) {
        // Registering the child click here lets the owning screen handle removal through
        // BaseQuickAdapter's item-child-click callback, with this row's position.
        helper.addOnClickListener(R.id.remove);
        Helper.loadHead(helper.itemView.getContext(), item.getAvator(), (ImageView) helper.getView(R.id.blacklist_heard));
        helper.setText(R.id.blacklist_name, item.getNick());
        // Sex 1 picks the man icon, 2 the woman icon, and any other value the asexuality icon.
        if (item.getUser().getSex() == 1) {
            helper.setBackgroundRes(R.id.blacklist_sex, R.mipmap.man);
        }else if (item.getUser().getSex() == 2) {
            helper.setBackgroundRes(R.id.blacklist_sex, R.mipmap.woman);
        }else{
            helper.setBackgroundRes(R.id.blacklist_sex, R.mipmap.asexuality);
        }
        helper.setText(R.id.blacklist_grade, "0");
        Glide.with(helper.itemView.getContext()).load(item.getUser().getGoldcoin()).into((ImageView)helper.getView(R.id.gradImg));
    }



}
