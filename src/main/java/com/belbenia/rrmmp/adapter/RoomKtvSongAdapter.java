/*
 * Lists the KTV song queue with a 1-based order number, a playing mark on the song whose id equals
 * RoomMainFragment.mPlaySongId, and a delete button for admins. RoomActivity.mRoomModel is
 * dereferenced on every bind, so it must be set before the list is shown.
 */
package com.belbenia.rrmmp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.RoomYDSongModel;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.fragment.room.RoomMainFragment;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class RoomKtvSongAdapter extends BaseQuickAdapter<RoomYDSongModel.ListBean, BaseViewHolder> {

    public RoomKtvSongAdapter(@Nullable List<RoomYDSongModel.ListBean> data) {
        super(R.layout.im_item_ktv_song, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomYDSongModel.ListBean item) {

        // Adapter position 0 shows "1" and position 4 shows "5".
        helper.setText(R.id.order, (helper.getAdapterPosition() + 1) + "");
        helper.setText(R.id.name, item.getMusicname());
        helper.setText(R.id.desc, item.getSongname());
        boolean isPlay = item.getId() == RoomMainFragment.mPlaySongId;
        helper.setGone(R.id.isPlay, isPlay);
        // Delete shows only for admins and never on the playing song, and its child click is
        // registered under exactly the same condition.
        helper.setGone(R.id.del,  (!isPlay && RoomActivity.mRoomModel.isAdmin()));
        if (!isPlay && RoomActivity.mRoomModel.isAdmin()){
            helper.addOnClickListener(R.id.del);
        }
    }

}
