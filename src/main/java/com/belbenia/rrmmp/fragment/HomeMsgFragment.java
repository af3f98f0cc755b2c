/*
 * Runs a two-page message screen: a ViewPager holding MessageFragment and FriendFragment sits
 * under a header of text tabs. Tab clicks and page swipes restyle that header so the active tab is
 * bold, drawn at the calendar dimension and shown with its underline view, while the others drop
 * to font_32 and normal weight. The same handlers show or hide the flashlight and add_friends
 * icons. Tapping flashlight opens a bottom popup, built on first use, whose items broadcast a
 * SexChangeEvent over EventBus; send and add_friends navigate through intentByRouter.
 * HomeMsgFragment_ViewBinding fills the BindView fields and routes those icon clicks here.
 */
package com.belbenia.rrmmp.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbenia.common.bean.SexChangeEvent;
import com.belbenia.common.core.WDFragment;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.rrmmp.fragment.discover.FriendFragment;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeMsgFragment extends WDFragment implements View.OnClickListener {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.send)
    LinearLayout send;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.five)
    TextView five;
    @BindView(R.id.one_view)
    TextView one_view;
    @BindView(R.id.two_view)
    TextView two_view;
    @BindView(R.id.five_view)
    TextView five_view;
    @BindView(R.id.flashlight)
    ImageView flashlight;
    @BindView(R.id.add_friends)
    ImageView add_friends;
    private TabFragmentPagerAdapter adapter;
    /**
     * Created on the first showChoose call and reused afterwards; null means the popup and its
     * item listeners have not been built yet.
     */
    private PopupWindow popupWindow;
    private TextView man;
    private TextView woman;
    private TextView all;
    private TextView finshpopup;
    /**
     * Root of the near_top layout shown in the popup; man, woman, all and finshpopup are looked up
     * inside it.
     */
    View inflate;


    @Override
    public String getPageName() {
        return "发现Fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_room;
    }

    @OnClick(R.id.send)
    public void setSend() {
        intentByRouter("/main/ReleseMessageActivity");
    }
    @OnClick(R.id.add_friends)
    public void add_friends() {
        // Reached from the add_friends icon, which the five click branch and onPageSelected for
        // page 1 make visible and the other branches hide.
        intentByRouter("/main/AddfriendsActivity");
    }

    @Override
    protected void initView() {
        // send starts hidden; the two and five branches keep it GONE and the one branch leaves it
        // untouched.
        send.setVisibility(View.GONE);


        // All three header tabs share this fragment's onClick, which dispatches by view id.
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        five.setOnClickListener(this);
        one.setText("消息");
        // Swipes are reported to MyPagerChangeListener so the header can follow the page even when
        // no tab is tapped.
        mViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        // Insertion order fixes the page indexes used by onClick and onPageSelected: 0 is
        // MessageFragment, 1 is FriendFragment.
        fragments.add(new MessageFragment());
        fragments.add(new FriendFragment());
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with two
        // pages both stay created while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        // Repeats the tab-one highlight from onClick so the header matches page 0 before any
        // click; tabs two and five are not restyled here.
        one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.calendar));
        one_view.setVisibility(View.VISIBLE);
        one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    /**
     * The initializer runs when the fragment is constructed, so the list already exists when
     * initView fills it even though it is declared below.
     */
    List<Fragment> fragments = new ArrayList<>();


    /**
     * Each branch moves the pager and applies the whole header style: the chosen tab gets the
     * calendar size, bold face and visible underline, the other two get font_32, normal face and
     * hidden underlines. Since every branch sets all three tabs, the result does not depend on
     * which tab was active before.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.one) {
            mViewPager.setCurrentItem(0);
            one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.calendar));
            two.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
            five.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
            one_view.setVisibility(View.VISIBLE);
            two_view.setVisibility(View.GONE);
            five_view.setVisibility(View.GONE);
            flashlight.setVisibility(View.GONE);
            add_friends.setVisibility(View.GONE);
            one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            five.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (view.getId() == R.id.two) {
            mViewPager.setCurrentItem(1);
            two.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.calendar));
            one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
            five.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
            two_view.setVisibility(View.VISIBLE);
            one_view.setVisibility(View.GONE);
            five_view.setVisibility(View.GONE);
            send.setVisibility(View.GONE);
            // The flashlight icon becomes visible only through this branch; swiping to either page
            // hides it again.
            flashlight.setVisibility(View.VISIBLE);
            add_friends.setVisibility(View.GONE);
            two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            five.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (view.getId() == R.id.five) {
            mViewPager.setCurrentItem(3);
            five.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.calendar));
            one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
            two.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
            five_view.setVisibility(View.VISIBLE);
            two_view.setVisibility(View.GONE);
            one_view.setVisibility(View.GONE);
            send.setVisibility(View.GONE);
            flashlight.setVisibility(View.GONE);
            add_friends.setVisibility(View.VISIBLE);
            five.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Only onPageSelected does work; it handles indexes 0 and 1 and leaves the header unchanged
     * for any other index.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    // Case 0 applies the same header state as a click on tab one, so tapping and
                    // swiping give the same result for page 0.
                    HomeMsgFragment.this.mViewPager.setCurrentItem(0);
                    HomeMsgFragment.this.one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.calendar));
                    HomeMsgFragment.this.two.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
                    HomeMsgFragment.this.five.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
                    HomeMsgFragment.this.one_view.setVisibility(View.VISIBLE);
                    HomeMsgFragment.this.two_view.setVisibility(View.GONE);
                    HomeMsgFragment.this.five_view.setVisibility(View.GONE);
                    HomeMsgFragment.this.flashlight.setVisibility(View.GONE);
                    HomeMsgFragment.this.add_friends.setVisibility(View.GONE);
                    HomeMsgFragment.this.one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    HomeMsgFragment.this.two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    HomeMsgFragment.this.five.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 1:
                    HomeMsgFragment.this.mViewPager.setCurrentItem(1);
                    HomeMsgFragment.this.five.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.calendar));
                    HomeMsgFragment.this.one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
                    HomeMsgFragment.this.two.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
                    HomeMsgFragment.this.five_view.setVisibility(View.VISIBLE);
                    HomeMsgFragment.this.two_view.setVisibility(View.GONE);
                    HomeMsgFragment.this.one_view.setVisibility(View.GONE);
                    HomeMsgFragment.this.send.setVisibility(View.GONE);
                    HomeMsgFragment.this.flashlight.setVisibility(View.GONE);
                    HomeMsgFragment.this.add_friends.setVisibility(View.VISIBLE);
                    HomeMsgFragment.this.five.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    HomeMsgFragment.this.two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    HomeMsgFragment.this.one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    private static final int LOCATION_CODE = 0;

    /**
     * Builds the popup on the first call and reuses it afterwards, then dims the host window and
     * shows the popup; the dismiss listener restores alpha 1.0 however the popup closes.
     */
    @OnClick(R.id.flashlight)
    public void showChoose() {


        //建一个popup window弹窗按钮
        if (popupWindow == null) {
            inflate = View.inflate(getActivity(), R.layout.near_top, null);
            man = inflate.findViewById(R.id.item1);
            woman = inflate.findViewById(R.id.item2);
            all = inflate.findViewById(R.id.item3);
            finshpopup= inflate.findViewById(R.id.updata_finish);
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置进入退出的效果
            popupWindow.setFocusable(true);
            // With focus and outside touch enabled, a tap outside the popup or the back key
            // dismisses it, which also runs the dismiss listener below.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            //设置popup window销毁时的监听
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //恢复窗口透明度
                    WindowManager.LayoutParams lp = getActivity().getWindow()
                            .getAttributes();
                    lp.alpha = 1.0f;
                    getActivity().getWindow().setAttributes(lp);
                }
            });

            //设置popup window的item点击event事件
            man.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item1 posts "1", item2 posts "2" and item3 posts an empty string; each item
                    // click also closes the popup.
                    EventBus.getDefault().post(new SexChangeEvent("1"));
                    popupWindow.dismiss();
                }
            });

            woman.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new SexChangeEvent("2"));
                    popupWindow.dismiss();
                }
            });

            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    EventBus.getDefault().post(new SexChangeEvent(""));

                    popupWindow.dismiss();
                }
            });

            finshpopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The finish button closes the popup without posting any event.
                    popupWindow.dismiss();
                }
            });

        }

        //设置窗口透明度
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        // Runs on every call, so the window is dimmed to 0.8 each time the popup is shown,
        // including when it was already built.
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
        // The user_linyout view only supplies the window; Gravity.BOTTOM with zero offsets places
        // the popup at that window's bottom edge. getView() must be non-null, so this works only
        // while the fragment's view exists.
        popupWindow.showAtLocation((View) getView().findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);


    }

}
