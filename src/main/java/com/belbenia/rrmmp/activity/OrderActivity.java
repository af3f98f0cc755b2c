/*
 * Shows a two-tab screen: a ViewPager holding two order fragments, and a MagicIndicator tab strip
 * built from mTitles. initView fills the adapter first. It then sets up the navigator, whose title
 * views switch pages when tapped. Last, it registers a page listener that forwards every scroll,
 * selection and state change to the indicator, so the strip follows swipes as well as taps. Both
 * paths write mCurrentIndex. The order of mTitles must match the order in which fragments are
 * added, because a tab's index and its page's index are the same number.
 */
package com.belbenia.rrmmp.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.rrmmp.adapter.BottomAdapter;
import com.belbenia.rrmmp.fragment.skill.OrderSub1Fragment;
import com.belbenia.rrmmp.fragment.skill.OrderSub2Fragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.third.ScaleTransitionPagerTitleView2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/main/OrderActivity")
public class OrderActivity extends WDActivity {

    /**
     * The annotations use R2 ids because ButterKnife needs constant values there; lookups
     * elsewhere use R.
     */
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.vp)
    ViewPager mVp;

    BottomAdapter mAdapter;
    CommonNavigator mNavigator;
    /**
     * Tab labels, in page order. The navigator's count comes from this list, so it must hold as
     * many entries as the adapter has fragments (two each here).
     */
    private List<String> mTitles = new ArrayList<String>(){
        {
            add("我的下单");
            add("我的接单");
        }
    };
    /**
     * Index of the shown tab, set both by tab taps and by onPageSelected.
     */
    int mCurrentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        // Fragments are added in tab order: index 0 is OrderSub1Fragment and index 1 is
        // OrderSub2Fragment.
        mAdapter = new BottomAdapter(getSupportFragmentManager());
        mAdapter.addFragment(new OrderSub1Fragment());
        mAdapter.addFragment(new OrderSub2Fragment());

        mVp.setAdapter(mAdapter);
        // The limit of 4 is above the two pages, so both fragments stay alive and keep their state
        // while the user switches tabs.
        mVp.setOffscreenPageLimit(4);

        mNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView2 simplePagerTitleView = new ScaleTransitionPagerTitleView2(context);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps without the slide animation. The ViewPager still
                        // reports onPageSelected, which moves the indicator.
                        mCurrentIndex = index;
                        mVp.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Sizes are given in dp and turned into pixels. On a screen with density 3, the
                // 2dp line becomes 6px and the 12dp offset becomes 36px.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                // Wrap-content mode makes the line as wide as the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 12));
                // Accelerating the start edge and decelerating the end edge makes the line stretch
                // and then shrink as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#FF6289"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mNavigator);

        // Without these forwards, the strip would move only on taps and would not follow finger
        // swipes on the pager.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R2.id.iv_back)
    public void back(){
        finish();
    }
}
