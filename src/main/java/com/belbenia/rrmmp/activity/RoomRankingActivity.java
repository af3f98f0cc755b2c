/*
 * The two pages are fragments handed to a ViewPager through TabFragmentPagerAdapter. Taps on the
 * two text tabs move the pager, and every page change recolours the tabs through selectTab, so
 * tabs and pages stay in step whichever one the user touches. roomid is filled from the "roomid"
 * extra before the pages are created.
 */
package com.belbenia.rrmmp.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.rrmmp.fragment.room.RoomContributionFragment;
import com.belbenia.rrmmp.fragment.room.RoomMostattractiveFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rankings of one room: page 0 the contribution ranking, page 1 the charm ranking. The pages read
 * the room through getRoomid().
 */
@Route(path = "/main/RoomRankingActivity")
public class RoomRankingActivity extends WDActivity {

    @BindView(R2.id.contribution)
    TextView contribution;
    @BindView(R2.id.attractive)
    TextView attractive;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;

    @Autowired
    String roomid;

    /**
     * The order of adding fixes the page indexes: 0 is contribution and 1 is charm. The tab
     * listeners and selectTab rely on that.
     */
    List<Fragment> fragments = new ArrayList<>();

    public String getRoomid() {
        return roomid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_ranking;
    }

    @Override
    protected void initView() {
        // The intent extra replaces the injected value and is set before the pages exist, so
        // getRoomid already has it when they ask.
        roomid = getIntent().getStringExtra("roomid");
        fragments.add(new RoomContributionFragment());
        fragments.add(new RoomMostattractiveFragment());
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Each tap only moves the pager; the recolouring comes back through onPageSelected.
        contribution.setOnClickListener(v -> mViewPager.setCurrentItem(0));
        attractive.setOnClickListener(v -> mViewPager.setCurrentItem(1));
        mViewPager.setCurrentItem(0);
        // Page 0 is already current, so no onPageSelected comes for it.
        selectTab(0);
    }

    /**
     * The tab whose index equals position gets black_color and the other gets heseltine. For
     * example, position 1 turns attractive black and contribution heseltine.
     */
    private void selectTab(int position) {
        contribution.setTextColor(getResources().getColor(position == 0 ? R.color.black_color : R.color.heseltine));
        attractive.setTextColor(getResources().getColor(position == 1 ? R.color.black_color : R.color.heseltine));
    }

    /**
     * The back view only closes the screen and sends nothing.
     */
    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void destoryData() {

    }
}
