package com.belbenia.rrmmp.activity;

import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;
import com.bumptech.glide.Glide;

/**
 * Shows one picture (extra "url") under a title (extra "title").
 */
@Route(path = "/main/ImageActivity")
public class ImageActivity extends WDActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        initTitle(getIntent().getStringExtra("title"), "", 0);
        ImageView image = findViewById(R.id.image_show);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
    }

    @Override
    protected void destoryData() {

    }
}
