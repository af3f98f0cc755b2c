/*
 * Ranking screen with three pages whose order matches the tabs array and titles. A tab click moves
 * the pager, and the page-change listener recolours the labels through selectTab. A sticky
 * GetListTitle from elsewhere chooses the opening page by exact title match and is removed as soon
 * as it is read.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.rrmmp.event.GetListTitle;
import com.belbenia.rrmmp.fragment.rank.ContributionFragment;
import com.belbenia.rrmmp.fragment.rank.Room_lzFragment;
import com.belbenia.rrmmp.fragment.rank.ThecplistFragment;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行榜: 贡献榜、房间榜、魅力榜三页; 首页发出的粘性 GetListTitle 决定先显示哪一页
 */
@Route(path = "/main/RankingActivity")
public class RankingActivity extends WDActivity implements View.OnClickListener {

    /**
     * Assigned in initView, and used later by click and event handlers.
     */
    ViewPager mViewPager;
    /**
     * Tab labels in page order: 0 贡献榜, 1 房间榜, 2 魅力榜.
     */
    TextView[] tabs;
    /**
     * These strings are compared with GetListTitle titles, so they must match those titles exactly
     * and keep page order.
     */
    String[] titles = {"贡献榜", "房间榜", "魅力榜"};

    List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initView() {
        initTitle("排行榜", "", 0);
        mViewPager = findViewById(R.id.mViewPager);
        tabs = new TextView[]{findViewById(R.id.contribution_text), findViewById(R.id.room_text), findViewById(R.id.charm_text)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }

        fragments.add(new ContributionFragment());
        fragments.add(new Room_lzFragment());
        fragments.add(new ThecplistFragment());
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 2 keeps all three fragments alive whichever page is showing, so switching
        // never rebuilds one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // On a fresh pager this fires no page-selected callback, hence the direct selectTab call.
        mViewPager.setCurrentItem(0);
        selectTab(0);

        // A pending sticky GetListTitle is delivered during this call, after the pager and tabs
        // exist.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void listTitle(GetListTitle getListTitle) {
        // Removing it first means the requested page opens once only and does not return for a
        // later instance.
        EventBus.getDefault().removeStickyEvent(getListTitle);
        for (int i = 0; i < titles.length; i++) {
            // A title that matches none of the three leaves the pager on page 0.
            if (titles[i].equals(getListTitle.getTitle())) {
                mViewPager.setCurrentItem(i);
                selectTab(i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Views are matched by reference. Only the pager is moved, and the listener then
            // recolours the labels.
            if (tabs[i] == v) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * The chosen label is drawn in black_color and the others in heseltine.
     */
    private void selectTab(int index) {
        // Loops over tabs.length, so a fourth tab needs only a new entry here and a matching page.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.black_color : R.color.heseltine));
        }
    }

    @Override
    protected void destoryData() {
        // Only unregisters: the GetListTitle sticky event was already removed when it arrived.
        EventBus.getDefault().unregister(this);
    }
}
