package com.belbenia.rrmmp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 查看大图: the pictures of the "listimage" extra, full screen and swipeable, opened at the index
 * in "listpostion". A tap on a picture closes the screen.
 */
public class MagnifyActivity extends WDActivity {

    private ViewPager magnify_pager;
    private TextView magnify_index;
    private List<String> images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_magnify;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        magnify_pager = findViewById(R.id.magnify_pager);
        magnify_index = findViewById(R.id.magnify_index);
        int position = getIntent().getIntExtra("listpostion", 0);
        images = (List<String>) getIntent().getSerializableExtra("listimage");
        magnify_pager.setAdapter(new ImagePagerAdapter());
        magnify_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        magnify_pager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        magnify_index.setText((position + 1) + "/" + images.size());
    }

    @Override
    protected void destoryData() {

    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(MagnifyActivity.this);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(MagnifyActivity.this)
                    .load(images.get(position))
                    .apply(new RequestOptions().fitCenter().placeholder(R.mipmap.booth).error(R.mipmap.booth))
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
