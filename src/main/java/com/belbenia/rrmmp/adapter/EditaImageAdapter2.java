package com.belbenia.rrmmp.adapter;

import android.content.Context;

import com.belbenia.rrmmp.activity.EditdataActivity.SelModel;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * The photos of the user's profile on the edit page: those already saved (isLocal, shown from
 * their address) and those just picked, with an add cell after them while fewer than selectMax
 * are there (see PictureGridAdapter).
 */
public class EditaImageAdapter2 extends PictureGridAdapter<SelModel> {

    public EditaImageAdapter2(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    @Override
    LocalMedia media(SelModel item) {
        return item.getMedia();
    }
}
