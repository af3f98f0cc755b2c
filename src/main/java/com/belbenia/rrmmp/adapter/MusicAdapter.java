/*
 * Binds RoomMusicModel.ListBean songs into im_item_music rows with a 1-based order number, the
 * song name, and fixed singer and time labels.
 */
package com.belbenia.rrmmp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belbenia.common.bean.RoomMusicModel;
import com.belbenia.rrmmp.main.R;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<RoomMusicModel.ListBean, BaseViewHolder> {
    public MusicAdapter(List<RoomMusicModel.ListBean> data) {
        super(R.layout.im_item_music, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMusicModel.ListBean item) {
        // isSel drives the activated state of all four text views, so state-based drawables or
        // colors in the layout can mark the selected song; it is set on every bind so that
        // recycled rows drop an old highlight.
        boolean isSel = item.isSel();
        helper.getView(R.id.order).setActivated(isSel);
        helper.getView(R.id.name).setActivated(isSel);
        helper.getView(R.id.auth).setActivated(isSel);
        helper.getView(R.id.time).setActivated(isSel);
        helper.setText(R.id.name, item.getMusicname());
        helper.setText(R.id.order, (helper.getAdapterPosition() + 1) + "");
        helper.setText(R.id.auth,"歌手");
        helper.setText(R.id.time,"0");
    }
}
