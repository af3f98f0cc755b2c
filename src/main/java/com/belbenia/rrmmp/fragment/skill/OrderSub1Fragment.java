/*
 * Hosts a ViewPager of order lists under a MagicIndicator tab strip. initView takes the pages and
 * titles, gives the pages to the pager, and builds a CommonNavigator whose title views and line
 * indicator come from the titles. It then forwards the pager's callbacks to the strip. Tab i
 * selects page i, so titles() and pages() must match in length and order. refresh is reached from
 * a child OrderListFragment after it changes an order's state.
 */
package com.belbenia.rrmmp.fragment.skill;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belbenia.common.core.WDFragment;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.third.ScaleTransitionPagerTitleView2;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的下单: the orders I placed, one OrderSubSubFragment page per state, under a tab strip like
 * OrderActivity's. OrderSub2Fragment shows the orders I received the same way.
 */
public class OrderSub1Fragment extends WDFragment {

    @BindView(R2.id.magic)
    MagicIndicator magicIndicator;
    @BindView(R2.id.mViewPager)
    ViewPager mVp;

    @Override
    public String getPageName() {
        return "我的下单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_order_sub;
    }

    /**
     * Tab titles by position, in the order of pages().
     */
    List<String> titles() {
        return Arrays.asList("已下单", "已接单", "已完成");
    }

    /**
     * One list per state.
     */
    List<Fragment> pages() {
        // Each call builds new fragment instances, and initView calls it once to feed the pager.
        return Arrays.<Fragment>asList(
                OrderSubSubFragment.getFragment(OrderSubSubFragment.OrderSubType.Pay_Not_Receiving),
                OrderSubSubFragment.getFragment(OrderSubSubFragment.OrderSubType.Pay_Has_Receiving),
                OrderSubSubFragment.getFragment(OrderSubSubFragment.OrderSubType.Pay_Finish));
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = pages();
        final List<String> titles = titles();
        // The child fragment manager attaches the list pages under this fragment, which is where
        // refresh looks for them.
        mVp.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // All pages stay alive, so refresh reaches every list.
        mVp.setOffscreenPageLimit(fragments.size());

        // Adjust mode spreads the tabs evenly over the strip's width instead of letting the strip
        // scroll.
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is captured per title, so each title's click selects its own page; false
                // jumps there without the swipe animation.
                ScaleTransitionPagerTitleView2 titleView = new ScaleTransitionPagerTitleView2(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(14);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVp.setCurrentItem(index, false);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is 2dp tall, as wide as the title text in wrap-content mode, and sits
                // 8dp from the bottom. Its two ends use different interpolators, so the line
                // stretches while it moves between tabs.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 8));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#FF6289"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);

        // The strip follows the pager only through these forwarded callbacks.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Reloads every state's list: an order whose state changed leaves one list for another.
     */
    public void refresh() {
        // getData touches the bound views, so fragments whose view is not created are skipped.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && fragment.getView() != null) {
                ((OrderListFragment) fragment).getData();
            }
        }
    }
}
