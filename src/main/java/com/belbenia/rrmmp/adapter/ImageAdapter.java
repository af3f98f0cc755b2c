package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.content.Intent;

import com.belbenia.common.bean.DynamBean;
import com.belbenia.rrmmp.activity.CommentdetailsActivity;

/**
 * The picture grid of one post in a feed. The grid takes the taps on its cells, so a tap on a
 * picture opens the post's details, like a tap on the rest of the row.
 */
public class ImageAdapter extends DetailsAdapter {

    /**
     * The post the pictures belong to, set with addAoo.
     */
    DynamBean dynamBean;

    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    void open(int position) {
        //动态详情
        Intent intent = new Intent(context, CommentdetailsActivity.class);
        intent.putExtra("dyname", dynamBean);
        context.startActivity(intent);
    }

    public void addAoo(DynamBean dynamBean) {
        this.dynamBean = dynamBean;
    }
}
