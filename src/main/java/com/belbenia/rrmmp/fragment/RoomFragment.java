/*
 * Shows a two-tab screen whose ViewPager holds an AttentionFragment at position 0 and a
 * RecommendFragment at position 1, with the attention and recommend labels acting as the tab
 * headers. Tapping a label moves the pager, and a swipe is caught by MyPagerChangeListener; both
 * paths apply the same look. The selected label gets the calendar dimension and bold type, the
 * other gets font_32 and normal type, and one_view or two_view marks which tab is active. initView
 * dereferences every bound view, so the views must be bound before it runs. Tapping room_text
 * opens another screen through the router.
 */
package com.belbenia.rrmmp.fragment;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbenia.common.core.WDFragment;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.rrmmp.fragment.room.AttentionFragment;
import com.belbenia.rrmmp.fragment.room.RecommendFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间Fragment
 */
public class RoomFragment extends WDFragment implements View.OnClickListener {

    @BindView(R2.id.attention)
    TextView attention;
    @BindView(R2.id.recommend)
    TextView recommend;
    @BindView(R2.id.one_view)
    TextView one_view;
    @BindView(R2.id.two_view)
    TextView two_view;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.room_text)
    TextView room_text;
    /**
     * 将创建的fragment添加到集合中
     */

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Built once in initView over fragments, so page order follows the order in which fragments
     * were added there.
     */
    private TabFragmentPagerAdapter adapter;



    @Override
    public String getPageName() {
        return "房间Fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_circle;
    }

    @Override
    protected void initView() {

        // The two labels use this fragment's onClick, while room_text's click is wired separately
        // by the view binding.
        attention.setOnClickListener(this);
        recommend.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(new MyPagerChangeListener());

        // Insertion order sets page positions: 0 is attention and 1 is recommend, and onClick and
        // onPageSelected both rely on that mapping.
        fragments.add(new AttentionFragment());
        fragments.add(new RecommendFragment());

        // The child fragment manager makes the tab pages belong to this fragment rather than to
        // the activity.
        adapter=new TabFragmentPagerAdapter(getChildFragmentManager(),fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel size is applied as is;
        // only the attention side is styled here, and the recommend label and two_view keep their
        // layout values.
        attention.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
        one_view.setVisibility(View.VISIBLE);

        attention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onClick(View v) {
        // Each branch moves the pager and restyles both labels exactly as onPageSelected does, so
        // a tap and a swipe end in the same look.
        if(v.getId()== R.id.attention){
            mViewPager.setCurrentItem(0);


            attention.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
            recommend.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
            one_view.setVisibility(View.VISIBLE);
            two_view.setVisibility(View.GONE);

            recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            attention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        }else if(v.getId()== R.id.recommend){
            mViewPager.setCurrentItem(1);

            recommend.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
            attention.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
            two_view.setVisibility(View.VISIBLE);
            one_view.setVisibility(View.GONE);

            recommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            attention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    /**
     * Only logs the visibility change and passes it to the base class through super.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.i("lll====","走了setUserVisibleHint:=================");
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.i("lll====","走了isVisibleToUser == true:====== ");
        }else{
            Log.i("lll====","走了isVisibleToUser == feals:====== ");
        }
    }

    /**
     * Inner class so it can reach the fragment's bound views; only onPageSelected does any work.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {
            // Positions other than 0 and 1 match no case and leave the labels unchanged.
            switch (position) {
                case 0:
                    attention.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
                    recommend.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
                    one_view.setVisibility(View.VISIBLE);
                    two_view.setVisibility(View.GONE);

                    recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    attention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case 1:
                    recommend.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
                    attention.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
                    two_view.setVisibility(View.VISIBLE);
                    one_view.setVisibility(View.GONE);

                    recommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    attention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * Called through the view binding's debounced listener on room_text; the path string names the
     * target screen for the base class's intentByRouter.
     */
    @OnClick(R2.id.room_text)
    public void setRoom_text() {
        intentByRouter("/main/MeRoomActivity");
    }
}
