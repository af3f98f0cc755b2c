package com.belbenia.rrmmp.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The pictures chosen for a new post, with an add cell after them while fewer than selectMax
 * are chosen (see PictureGridAdapter).
 */
public class GridImageAdapter extends PictureGridAdapter<LocalMedia> {

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public List<LocalMedia> getList() {
        return list;
    }

    @Override
    LocalMedia media(LocalMedia item) {
        return item;
    }
}
