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

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的接单: the orders I received, one OrderSubSubFragment2 page per state, under a tab strip like
 * OrderActivity's.
 */
public class OrderSub2Fragment extends WDFragment {

    @BindView(R2.id.magic)
    MagicIndicator magicIndicator;
    @BindView(R2.id.mViewPager)
    ViewPager mVp;

    /**
     * Tab titles by position, in the order of the pages added in initView.
     */
    private List<String> mTitles = new ArrayList<String>() {
        {
            add("未接单");
            add("已接单");
            add("已完成");
        }
    };

    @Override
    public String getPageName() {
        return "我的接单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_order_sub;
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderSubSubFragment2.getFragment(OrderSubSubFragment2.OrderSubType.Receive_Not_Receiving));
        fragments.add(OrderSubSubFragment2.getFragment(OrderSubSubFragment2.OrderSubType.Receive_Has_Receiving));
        fragments.add(OrderSubSubFragment2.getFragment(OrderSubSubFragment2.OrderSubType.Receive_Finish));
        mVp.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // All pages stay alive, so refresh reaches every list.
        mVp.setOffscreenPageLimit(fragments.size());

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView2 titleView = new ScaleTransitionPagerTitleView2(context);
                titleView.setText(mTitles.get(index));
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
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof OrderSubSubFragment2 && fragment.getView() != null) {
                ((OrderSubSubFragment2) fragment).getData();
            }
        }
    }
}
