/*
 * Shows a bill-details screen as five swipeable fragment pages in a ViewPager, with a row of
 * TextView tabs and one marker view per tab. A tab tap in onClick and a swipe reported to
 * MyPagerChangeListener.onPageSelected both apply the same visual state: the matching marker is
 * made visible, every other marker is set GONE, the chosen tab text turns black_color and the rest
 * turn heseltine. The page index links the three places. It is the position of a fragment in the
 * fragments list, and the same number appears in the setCurrentItem calls in onClick and in the
 * switch cases of onPageSelected. initView dereferences every @BindView field, so view binding
 * must already have run when it is called.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.rrmmp.fragment.details.ConversionFragment;
import com.belbenia.rrmmp.fragment.details.PresentFragment;
import com.belbenia.rrmmp.fragment.details.ReceivingFragment;
import com.belbenia.rrmmp.fragment.details.TopupFragment;
import com.belbenia.rrmmp.fragment.details.WithdrawFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen with ARouter under the path string, so other modules can open it by path
 * rather than by class.
 */
@Route(path = "/main/DetailsActivity")
public class DetailsActivity extends WDActivity implements View.OnClickListener {

    /**
     * Tab labels. Each is given this activity as its click listener in initView, and onClick tells
     * them apart by view id.
     */
    @BindView(R2.id.topup)
    TextView topup;
    @BindView(R2.id.conversion)
    TextView conversion;
    @BindView(R2.id.withdraw)
    TextView withdraw;
    @BindView(R2.id.gold)
    TextView gold;
    @BindView(R2.id.receiving)
    TextView receiving;
    @BindView(R2.id.present)
    TextView present;

    /**
     * Marker views paired with page indices: one_view with 0, two_view with 1, three_view with 2,
     * four_view with 3 and five_view with 4. After each tab switch handled below, only the marker
     * of the chosen page is VISIBLE.
     */
    @BindView(R2.id.one_view)
    TextView one_view;
    @BindView(R2.id.two_view)
    TextView two_view;
    @BindView(R2.id.three_view)
    TextView three_view;
    @BindView(R2.id.four_view)
    TextView four_view;
    @BindView(R2.id.five_view)
    TextView five_view;
    @BindView(R2.id.gold_view)
    TextView gold_view;


    /**
     * Pager that hosts the fragments. Both tab clicks and swipes change its current item.
     */
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    /**
     * The order of this list defines the page indices used throughout the class: 0 Topup, 1
     * Withdraw, 2 Conversion, 3 Receiving, 4 Present. Reordering the adds without updating onClick
     * and onPageSelected would light the wrong tab for a page.
     */
    List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound through R2. The binding class looks each one up
        // as required and fails when an id is missing or belongs to a view of another type.
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {

        // Sets the screen title to the bill-details heading. The meaning of the empty string and
        // the 0 is decided by WDActivity.initTitle.
        initTitle("账单明细", "", 0);
        // One listener, this activity, serves every tab, so onClick needs a branch for each tab
        // that should react to taps.
        topup.setOnClickListener(this);
        conversion.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        receiving.setOnClickListener(this);
        present.setOnClickListener(this);
        gold.setOnClickListener(this);

        // The page listener is attached before the adapter and the starting page are set, so that
        // every later page change is reported to it.
        mViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        fragments.add(new TopupFragment());
        fragments.add(new WithdrawFragment());
        fragments.add(new ConversionFragment());
        fragments.add(new ReceivingFragment());
        fragments.add(new PresentFragment());
        // The adapter takes the activity's support fragment manager together with the ordered
        // fragment list. The page count and the page order come from that list.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Choosing page 0 while the pager is already on page 0 is not reported as a page change,
        // so onPageSelected does not run here. The last two statements therefore set tab 0's
        // marker and text color directly.
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(0);
        one_view.setVisibility(View.VISIBLE);
        topup.setTextColor(getResources().getColor(R.color.black_color));
    }

    /**
     * Left empty: this screen frees nothing of its own when its data is torn down.
     */
    @Override
    protected void destoryData() {

    }

    /**
     * Inner, non-static class, so it can reach the activity's bound views and getResources(). Of
     * its callbacks, only onPageSelected does any work.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Runs when the pager settles on a new page after a swipe, or after a setCurrentItem call
         * that changes the page. Example: swiping from Topup to Withdraw delivers index 1, which
         * shows two_view, hides the other markers, blackens withdraw and greys the other tabs.
         */
        @Override
        public void onPageSelected(int index) {
            // The switch has no default branch, so an index without a case leaves the tab styling
            // as it was.
            switch (index) {
                case 0:
                    one_view.setVisibility(View.VISIBLE);
                    two_view.setVisibility(View.GONE);
                    three_view.setVisibility(View.GONE);
                    five_view.setVisibility(View.GONE);
                    four_view.setVisibility(View.GONE);
                    gold_view.setVisibility(View.GONE);
                    // black_color marks the selected tab and heseltine the unselected ones. Each
                    // case sets all tabs, so the result does not depend on which tab was selected
                    // before.
                    topup.setTextColor(getResources().getColor(R.color.black_color));
                    conversion.setTextColor(getResources().getColor(R.color.heseltine));
                    withdraw.setTextColor(getResources().getColor(R.color.heseltine));
                    conversion.setTextColor(getResources().getColor(R.color.heseltine));
                    receiving.setTextColor(getResources().getColor(R.color.heseltine));
                    present.setTextColor(getResources().getColor(R.color.heseltine));
                    gold.setTextColor(getResources().getColor(R.color.heseltine));
                    break;
                // Page 1 holds WithdrawFragment. The withdraw tab comes third in the tab row, but
                // it is still styled for index 1.
                case 1:
                    two_view.setVisibility(View.VISIBLE);
                    one_view.setVisibility(View.GONE);
                    three_view.setVisibility(View.GONE);
                    gold_view.setVisibility(View.GONE);
                    five_view.setVisibility(View.GONE);
                    four_view.setVisibility(View.GONE);
                    withdraw.setTextColor(getResources().getColor(R.color.black_color));
                    topup.setTextColor(getResources().getColor(R.color.heseltine));
                    conversion.setTextColor(getResources().getColor(R.color.heseltine));
                    receiving.setTextColor(getResources().getColor(R.color.heseltine));
                    present.setTextColor(getResources().getColor(R.color.heseltine));
                    gold.setTextColor(getResources().getColor(R.color.heseltine));
                    break;
                // Page 2 holds ConversionFragment, so this case highlights the conversion tab.
                case 2:
                    three_view.setVisibility(View.VISIBLE);
                    two_view.setVisibility(View.GONE);
                    gold_view.setVisibility(View.GONE);
                    one_view.setVisibility(View.GONE);
                    five_view.setVisibility(View.GONE);
                    four_view.setVisibility(View.GONE);
                    conversion.setTextColor(getResources().getColor(R.color.black_color));
                    topup.setTextColor(getResources().getColor(R.color.heseltine));
                    withdraw.setTextColor(getResources().getColor(R.color.heseltine));
                    receiving.setTextColor(getResources().getColor(R.color.heseltine));
                    present.setTextColor(getResources().getColor(R.color.heseltine));
                    gold.setTextColor(getResources().getColor(R.color.heseltine));
                    break;

                // Page 3 holds ReceivingFragment. The statements in this case come in a different
                // order than in the other cases, but they have the same effect.
                case 3:
                    two_view.setVisibility(View.GONE);
                    four_view.setVisibility(View.VISIBLE);
                    three_view.setVisibility(View.GONE);
                    one_view.setVisibility(View.GONE);
                    gold_view.setVisibility(View.GONE);
                    five_view.setVisibility(View.GONE);
                    receiving.setTextColor(getResources().getColor(R.color.black_color));
                    topup.setTextColor(getResources().getColor(R.color.heseltine));
                    gold.setTextColor(getResources().getColor(R.color.heseltine));
                    conversion.setTextColor(getResources().getColor(R.color.heseltine));
                    withdraw.setTextColor(getResources().getColor(R.color.heseltine));
                    present.setTextColor(getResources().getColor(R.color.heseltine));
                    break;
                // Page 4 holds PresentFragment, the last entry in the fragments list.
                case 4:
                    five_view.setVisibility(View.VISIBLE);
                    gold_view.setVisibility(View.GONE);
                    two_view.setVisibility(View.GONE);
                    three_view.setVisibility(View.GONE);
                    one_view.setVisibility(View.GONE);
                    four_view.setVisibility(View.GONE);
                    mViewPager.setCurrentItem(4);
                    present.setTextColor(getResources().getColor(R.color.black_color));
                    topup.setTextColor(getResources().getColor(R.color.heseltine));
                    conversion.setTextColor(getResources().getColor(R.color.heseltine));
                    withdraw.setTextColor(getResources().getColor(R.color.heseltine));
                    receiving.setTextColor(getResources().getColor(R.color.heseltine));
                    gold.setTextColor(getResources().getColor(R.color.heseltine));
                    break;
                case 5:
                    gold_view.setVisibility(View.GONE);
                    five_view.setVisibility(View.VISIBLE);
                    four_view.setVisibility(View.GONE);
                    two_view.setVisibility(View.GONE);
                    three_view.setVisibility(View.GONE);
                    one_view.setVisibility(View.GONE);
                    mViewPager.setCurrentItem(5);
                    present.setTextColor(getResources().getColor(R.color.black_color));
                    topup.setTextColor(getResources().getColor(R.color.heseltine));
                    conversion.setTextColor(getResources().getColor(R.color.heseltine));
                    withdraw.setTextColor(getResources().getColor(R.color.heseltine));
                    receiving.setTextColor(getResources().getColor(R.color.heseltine));
                    gold.setTextColor(getResources().getColor(R.color.heseltine));
                    break;
            }

        }
    }

    /**
     * R.id values in this module are not compile-time constants, because R2 exists for annotation
     * use. For that reason the ids are compared in an if/else chain rather than a switch. Each
     * branch styles the tabs for its page and then moves the pager there.
     */
    @Override
    public void onClick(View view) {
        // The topup tab maps to page 0, the first fragment in the list.
        if (view.getId() == R.id.topup) {
            one_view.setVisibility(View.VISIBLE);
            two_view.setVisibility(View.GONE);
            three_view.setVisibility(View.GONE);
            five_view.setVisibility(View.GONE);
            four_view.setVisibility(View.GONE);
            gold_view.setVisibility(View.GONE);
            // If the pager was on another page, this call also triggers onPageSelected, which
            // applies the same styling a second time. Tapping the tab that is already selected
            // only applies it here.
            mViewPager.setCurrentItem(0);
            topup.setTextColor(getResources().getColor(R.color.black_color));
            conversion.setTextColor(getResources().getColor(R.color.heseltine));
            withdraw.setTextColor(getResources().getColor(R.color.heseltine));
            conversion.setTextColor(getResources().getColor(R.color.heseltine));
            receiving.setTextColor(getResources().getColor(R.color.heseltine));
            present.setTextColor(getResources().getColor(R.color.heseltine));
            gold.setTextColor(getResources().getColor(R.color.heseltine));
        } else if (view.getId() == R.id.withdraw) {
            two_view.setVisibility(View.VISIBLE);
            one_view.setVisibility(View.GONE);
            three_view.setVisibility(View.GONE);
            gold_view.setVisibility(View.GONE);
            five_view.setVisibility(View.GONE);
            four_view.setVisibility(View.GONE);
            mViewPager.setCurrentItem(1);
            withdraw.setTextColor(getResources().getColor(R.color.black_color));
            topup.setTextColor(getResources().getColor(R.color.heseltine));
            conversion.setTextColor(getResources().getColor(R.color.heseltine));
            receiving.setTextColor(getResources().getColor(R.color.heseltine));
            present.setTextColor(getResources().getColor(R.color.heseltine));
            gold.setTextColor(getResources().getColor(R.color.heseltine));
        } else if (view.getId() == R.id.conversion) {
            three_view.setVisibility(View.VISIBLE);
            two_view.setVisibility(View.GONE);
            gold_view.setVisibility(View.GONE);
            one_view.setVisibility(View.GONE);
            five_view.setVisibility(View.GONE);
            four_view.setVisibility(View.GONE);
            mViewPager.setCurrentItem(2);
            conversion.setTextColor(getResources().getColor(R.color.black_color));
            topup.setTextColor(getResources().getColor(R.color.heseltine));
            withdraw.setTextColor(getResources().getColor(R.color.heseltine));
            receiving.setTextColor(getResources().getColor(R.color.heseltine));
            present.setTextColor(getResources().getColor(R.color.heseltine));
            gold.setTextColor(getResources().getColor(R.color.heseltine));
        } else if (view.getId() == R.id.receiving) {
            four_view.setVisibility(View.VISIBLE);
            gold_view.setVisibility(View.GONE);
            two_view.setVisibility(View.GONE);
            three_view.setVisibility(View.GONE);
            one_view.setVisibility(View.GONE);
            five_view.setVisibility(View.GONE);
            mViewPager.setCurrentItem(3);
            receiving.setTextColor(getResources().getColor(R.color.black_color));
            topup.setTextColor(getResources().getColor(R.color.heseltine));
            conversion.setTextColor(getResources().getColor(R.color.heseltine));
            withdraw.setTextColor(getResources().getColor(R.color.heseltine));
            present.setTextColor(getResources().getColor(R.color.heseltine));
            gold.setTextColor(getResources().getColor(R.color.heseltine));
        } else if (view.getId() == R.id.present) {
            gold_view.setVisibility(View.GONE);
            five_view.setVisibility(View.VISIBLE);
            four_view.setVisibility(View.GONE);
            two_view.setVisibility(View.GONE);
            three_view.setVisibility(View.GONE);
            one_view.setVisibility(View.GONE);
            mViewPager.setCurrentItem(4);
            present.setTextColor(getResources().getColor(R.color.black_color));
            topup.setTextColor(getResources().getColor(R.color.heseltine));
            conversion.setTextColor(getResources().getColor(R.color.heseltine));
            withdraw.setTextColor(getResources().getColor(R.color.heseltine));
            receiving.setTextColor(getResources().getColor(R.color.heseltine));
            gold.setTextColor(getResources().getColor(R.color.heseltine));
        }
    }
}
