/*
 * Lists music search results and marks the ones already present in the song list passed to the
 * constructor. Each bind scans that list for a matching id and shows the sel mark when one is
 * found.
 */
package com.belbenia.rrmmp.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.RoomSearchMusicModel;
import com.belbenia.common.bean.RoomYDSongModel;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class RoomKtvSearchAdapter extends BaseQuickAdapter<RoomSearchMusicModel.ListBean, BaseViewHolder> {
    List<RoomYDSongModel.ListBean> mSongList;

    public RoomKtvSearchAdapter(@Nullable List<RoomSearchMusicModel.ListBean> data, List<RoomYDSongModel.ListBean> songList) {
        super(R.layout.im_item_ktv_search, data);
        // Only the reference is kept, so songs the caller adds to that list count on the next bind
        // after a notify.
        mSongList = songList;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomSearchMusicModel.ListBean item) {
        Glide.with(helper.itemView.getContext()).load(item.getBg()).into((ImageView) helper.getView(R.id.bg));
        helper.setText(R.id.name, item.getMusicname());
        helper.setText(R.id.desc, item.getSongname());
        boolean isSel = false;
        // This is a linear scan per row, which stops at the first entry with the same id.
        for (RoomYDSongModel.ListBean b : mSongList) {
            if (b.getId() == item.getId()) {
                isSel = true;
                break;
            }
        }
        // sel is visible for songs already in the list and GONE otherwise.
        helper.setGone(R.id.sel, isSel);
    }
}
