/*
 * Shows a two-page screen: a ViewPager with a room fragment at index 0 and a user fragment at
 * index 1, under two tab labels. A tab's bold black text and its underline view mark the current
 * page. Both swiping (onPageSelected) and tapping a label (onClick) apply the same styling, and
 * both depend on the fragment order set in initView. A separate button clears two local database
 * tables and posts a sticky SeaBean event.
 */
package com.belbenia.rrmmp.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.SeaBean;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.PerBeanDao;
import com.belbenia.common.core.db.RecommendBeanDao;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.rrmmp.fragment.footprint.RoomfootprintFragment;
import com.belbenia.rrmmp.fragment.footprint.UserFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Other modules open this screen through this ARouter path string.
 */
@Route(path = "/main/TechniqueActivity")
public class TechniqueActivity extends WDActivity implements View.OnClickListener {

    @BindView(R2.id.room)
    TextView room;
    @BindView(R2.id.user)
    TextView user;
    @BindView(R2.id.one_view)
    TextView one_view;
    @BindView(R2.id.two_view)
    TextView two_view;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    private TabFragmentPagerAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_technique;
    }

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }


    @Override
    protected void initView() {
        // The activity is its own click listener for both tabs, and onClick tells them apart by
        // view id.
        room.setOnClickListener(this);
        user.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        // The order of adds fixes the page indexes: 0 is the room list and 1 is the user list.
        // onPageSelected and onClick hard-code those indexes.
        fragments.add(new RoomfootprintFragment());
        fragments.add(new UserFragment());
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Only the room label is styled here. The underline views keep whatever visibility the
        // layout declares until a page is selected or a tab is tapped.
        mViewPager.setCurrentItem(0);
        room.setVisibility(View.VISIBLE);
        room.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        room.setTextColor(getResources().getColor(R.color.black_color));
    }

    @Override
    protected void destoryData() {

    }



    /**
     * Opens a fresh session on each of two database names and deletes every row of PerBean and
     * RecommendBean. It then posts the SeaBean as a sticky event, so a subscriber that registers
     * later still receives it.
     */
    @OnClick(R2.id.gradingsystem)
    public void gradingsystem() {
        SeaBean seaBean = new SeaBean();
        seaBean.setName("1");
        PerBeanDao perBeanDao = DaoMaster.newDevSession(this, "PER_BEAN").getPerBeanDao();
        perBeanDao.deleteAll();
        RecommendBeanDao perBeanDao1 = DaoMaster.newDevSession(this, "RECOMMEND_BEAN").getRecommendBeanDao();
        perBeanDao1.deleteAll();
        EventBus.getDefault().postSticky(seaBean);
    }

    /**
     * The field initializer runs when the activity is constructed, so the list exists before
     * initView adds to it.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Positions other than 0 and 1 fall through and change nothing.
         */
        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    one_view.setVisibility(View.VISIBLE);
                    two_view.setVisibility(View.INVISIBLE);
                    room.setTextColor(getResources().getColor(R.color.black_color));
                    user.setTextColor(getResources().getColor(R.color.heseltine));
                    room.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 1:
                    user.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    room.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    user.setTextColor(getResources().getColor(R.color.black_color));
                    room.setTextColor(getResources().getColor(R.color.heseltine));
                    two_view.setVisibility(View.VISIBLE);
                    one_view.setVisibility(View.INVISIBLE);
                    break;

            }
        }

    }

    /**
     * Tapping a tab moves the pager, and when the page actually changes onPageSelected then
     * applies the same styling again.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.room) {
            mViewPager.setCurrentItem(0);
            one_view.setVisibility(View.VISIBLE);
            two_view.setVisibility(View.INVISIBLE);
            room.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            room.setTextColor(getResources().getColor(R.color.black_color));
            user.setTextColor(getResources().getColor(R.color.heseltine));
        } else if (view.getId() == R.id.user) {
            mViewPager.setCurrentItem(1);
            user.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            room.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            user.setTextColor(getResources().getColor(R.color.black_color));
            room.setTextColor(getResources().getColor(R.color.heseltine));
            two_view.setVisibility(View.VISIBLE);
            one_view.setVisibility(View.INVISIBLE);
        }

    }
}
