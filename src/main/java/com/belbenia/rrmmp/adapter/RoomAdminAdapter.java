/*
 * Binds AdminModel rows for the room admin list: avatar, nickname, sex badge, account id and medal
 * text. Taps on the remove button go to the adapter's child-click listener.
 */
package com.belbenia.rrmmp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.AdminModel;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;

import java.util.List;

public class RoomAdminAdapter extends BaseQuickAdapter<AdminModel, BaseViewHolder> {

    public RoomAdminAdapter(List<AdminModel> data) {
        super(R.layout.item_room_admin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdminModel item) {
        // Registering the remove id lets the screen's item-child-click listener learn which row's
        // remove button was tapped.
        helper.addOnClickListener(R.id.remove);

        Helper.loadHead(helper.itemView.getContext(), item.getAvator(), (ImageView) helper.getView(R.id.blacklist_heard));
        helper.setText(R.id.blacklist_name, item.getNick());
        // Sex 1 shows the man icon, 2 the woman icon, and any other value the asexuality icon.
        if (item.getUser().getSex() == 1) {
            helper.setBackgroundRes(R.id.blacklist_sex, R.mipmap.man);
        } else if (item.getUser().getSex() == 2) {
            helper.setBackgroundRes(R.id.blacklist_sex, R.mipmap.woman);

        } else {
            helper.setBackgroundRes(R.id.blacklist_sex, R.mipmap.asexuality);

        }
        helper.setText(R.id.ids, item.getAccid());
        helper.setText(R.id.blacklist_grade, item.getUser().getMedal());
    }

}
