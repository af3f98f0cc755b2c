/*
 * Shows a popup grid of emoji, split into swipeable pages with a row of dots marking the current
 * page. initView() builds one GridView per page over a shared list of the first 25 default
 * entries, plus one dot per page. Tapping an emoji posts a RoomEmojiSendEvent on the default
 * EventBus and dismisses the popup.
 */
package com.belbenia.rrmmp.fragment.room;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belbenia.common.bean.RoomEmojiSendEvent;
import com.belbenia.rrmmp.adapter.GridViewEmojiAdapter;
import com.belbenia.rrmmp.adapter.ViewPagerAdapter;
import com.belbenia.rrmmp.main.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.netease.nim.uikit.business.session.emoji.EmojiManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: emoji 表情弹层
 */

public class IMEmojiFragment extends IMBasePopFragment {

    /**
     * Shared by every page's adapter and click listener; it is refilled on each initEmoji() call.
     */
    List<EmojiManager.Entry> mEmojiList = new ArrayList<>();

    @BindView(R.id.ll_dot)
    LinearLayout mEmojiDotLayout;

    @BindView(R.id.viewpager)
    ViewPager mEmojiViewPager;

    protected BottomSheetBehavior mBehavior;

    @Override
    public View initLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.im_pop_emjo, container, false);
    }

    @Override
    public void initView() {
        initEmoji();
    }

    /**
     * Rebuilds everything from scratch: the list and the dot row are cleared first, so a repeat
     * call does not duplicate dots or entries.
     */
    private void initEmoji() {
        mEmojiList.clear();
        // subList(0, 25) throws if fewer than 25 default entries exist.
        mEmojiList.addAll(EmojiManager.getDefaultEntries().subList(0, 25));
        int colunm = 12;
        // Pages needed at 12 per page, rounded up: 25 / 12 = 2.08, so there are 3 pages and the
        // last holds one emoji.
        int pageCount = (int) Math.ceil(mEmojiList.size() * 1.0 / colunm);

        mEmojiDotLayout.removeAllViews();

        List<View> emojiPageList = new ArrayList<>();

        for (int j = 0; j < pageCount; j++) {
            mEmojiDotLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout.im_dot, null));

            // Only the first dot starts highlighted, matching the ViewPager's initial page 0.
            if (j == 0) {
                mEmojiDotLayout.getChildAt(0).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
            }
            GridView gridview = (GridView) LayoutInflater.from(getContext())
                    .inflate(R.layout.im_bottom_vp_gridview, mEmojiViewPager, false);
            // Each page's adapter gets the whole list plus its page index j rather than a slice.
            GridViewEmojiAdapter gridAdapter = new GridViewEmojiAdapter(getContext(), mEmojiList, j);

            gridview.setAdapter(gridAdapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    // getPos turns the tapped grid position into an index in mEmojiList.
                    EmojiManager.Entry m = mEmojiList.get(gridAdapter.getPos(position));
                    // The part of assetPath after the first "emoji/default/" is sent; a path
                    // without that segment throws ArrayIndexOutOfBoundsException.
                    EventBus.getDefault().post(new RoomEmojiSendEvent(m.text, m.assetPath.split("emoji/default/")[1], m.id));
                    IMEmojiFragment.this.dismiss();
                }
            });
            emojiPageList.add(gridview);
        }

        mEmojiViewPager.setAdapter(new ViewPagerAdapter(emojiPageList, getContext()));
        mEmojiViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is repainted on each page change, so only the dot at the selected
                // position stays highlighted.
                for (int i = 0; i < mEmojiDotLayout.getChildCount(); i++) {
                    View v = mEmojiDotLayout.getChildAt(i).findViewById(R.id.v_dot);
                    v.setBackgroundResource(i == position ? R.drawable.dot_selected
                            : R.drawable.dot_normal);
                }
            }
        });

    }
}
