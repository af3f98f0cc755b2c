/*
 * Hosts a two-page pager (the dynamics feed and the nearby list) under text tabs, and keeps the
 * tab headers and the header icons in step with the selected page. Tapping a tab goes through
 * onClick, which moves the pager and restyles the headers. Swiping goes through
 * MyPagerChangeListener.onPageSelected, which applies the same styling and also sets the send
 * icon's visibility. The selected tab gets the R.dimen.calendar size, bold text and a visible
 * companion *_view; the other tabs get font_32, normal weight and a hidden companion. The send and
 * add_friends icons open other screens through the router, and flashlight opens a bottom popup
 * that dims the window and posts a SexChangeEvent on EventBus. The view fields are filled by
 * DiscoverFragment_ViewBinding.
 */
package com.belbenia.rrmmp.fragment;

import android.graphics.Typeface;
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
import com.belbenia.rrmmp.fragment.discover.DynamicFragment;
import com.belbenia.rrmmp.fragment.discover.NearbyFragment;
import com.belbenia.rrmmp.main.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own View.OnClickListener, so tabs one, two and five share the single onClick
 * dispatcher below.
 */
public class DiscoverFragment extends WDFragment implements View.OnClickListener {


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


    /**
     * A page's index in this list is the pager index that onClick and onPageSelected switch on.
     * initView fills the list before setAdapter passes it to the adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;


    @Override
    public String getPageName() {
        return "发现Fragment";
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in DiscoverFragment_ViewBinding, plus
        // user_linyout, which showChoose uses as the popup's parent.
        return R.layout.frag_room;
    }


    @Override
    protected void initView() {
        one.setOnClickListener(this);
        two.setOnClickListener(this);

        five.setOnClickListener(this);
        // Tab five starts hidden, so at first only tabs one and two can be tapped; its click
        // branch stays wired in case the tab is shown.
        five.setVisibility(View.GONE);


        // The listener is registered before the adapter is attached, so swipes restyle the headers
        // from the first page change on.
        mViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        // Page 0 is the dynamics feed (tab one), page 1 the people nearby (tab two).
        fragments.add(new DynamicFragment());
        fragments.add(new NearbyFragment());

        // The child fragment manager makes both pages nested fragments of this one, tied to its
        // lifecycle.
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 4 is more than the two pages, so once both pages are created the pager keeps
        // both of them instead of destroying the one off screen.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);


        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value that
        // getDimensionPixelSize returns, so the dimension is not scaled a second time. This styles
        // tab one as selected directly at startup, with the same size, companion view and weight
        // as onPageSelected case 0.
        one.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
        one_view.setVisibility(View.VISIBLE);
        one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * The binding class wraps this handler in a debouncing listener, so a quick double tap does
     * not open the release screen twice.
     */
    @OnClick(R.id.send)
    public void setSend() {
        intentByRouter("/main/ReleseMessageActivity");

    }

    @OnClick(R.id.add_friends)
    public void add_friends() {
        intentByRouter("/main/AddfriendsActivity");
    }

    @Override
    public void onClick(View view) {
        // setCurrentItem fires onPageSelected when the page actually changes, so the listener may
        // apply the same styling again after this block. The send icon's visibility for tab one is
        // set only in onPageSelected case 0.
        if (view.getId() == R.id.one) {
            mViewPager.setCurrentItem(0);
            one.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
            two.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
            five.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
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
            two.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
            one.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
            five.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
            two_view.setVisibility(View.VISIBLE);
            one_view.setVisibility(View.GONE);
            five_view.setVisibility(View.GONE);
            send.setVisibility(View.GONE);
            flashlight.setVisibility(View.VISIBLE);
            add_friends.setVisibility(View.GONE);

            two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            five.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else if (view.getId() == R.id.five) {
            // Sets the header state for tab five: add_friends is shown, and send and flashlight
            // are hidden.
            mViewPager.setCurrentItem(3);
            five.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
            one.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
            two.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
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
     * These are the popup's row views. They are assigned only once, when showChoose first inflates
     * near_top.
     */
    private TextView man;
    private TextView woman;
    private TextView all;
    private TextView finshpopup;

    /**
     * This stays null until the first flashlight tap. After that, showChoose takes a non-null
     * value as the sign to reuse the same popup.
     */
    private PopupWindow popupWindow;
    View inflate;

    private static final int LOCATION_CODE = 0;


    @OnClick(R.id.flashlight)
    public void showChoose() {
        // The popup and its row listeners are built only once. Later taps skip straight to dimming
        // the window and showing the popup.
        if (popupWindow == null) {
            inflate = View.inflate(getActivity(), R.layout.near_top, null);
            man = inflate.findViewById(R.id.item1);
            woman = inflate.findViewById(R.id.item2);
            all = inflate.findViewById(R.id.item3);
            finshpopup = inflate.findViewById(R.id.updata_finish);

            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置触摸外部区域可以退出
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            //设置出入动画
            popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            // This is the one place where the window alpha goes back to 1f. It runs for every way
            // the popup closes: a row tap, the finish row, or a touch outside the popup (allowed
            // by setFocusable and setOutsideTouchable).
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            //恢复不透明窗口
                            WindowManager.LayoutParams lp =
                                    getActivity().getWindow().getAttributes();
                            lp.alpha = 1f;
                            getActivity().getWindow().setAttributes(lp);
                        }
                    }
            );
            //设置各个控件的点击响应
            man.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each of the three filter rows posts a SexChangeEvent with its own code ("1",
                    // "2" or an empty string) on the default bus, then dismisses the popup, which
                    // restores the alpha.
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
                    // The finish row only dismisses the popup. No event is posted, so the filter
                    // last sent by another row stays in effect.
                    popupWindow.dismiss();
                }
            });
        }

        //设置窗口背景变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Alpha 0.8 dims the whole activity window behind the popup. It is set just before
        // showAtLocation, so the dimming appears together with the popup.
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);

        //显示PopupWindow
        popupWindow.showAtLocation((View) getView().findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);

    }


    /**
     * Only onPageSelected does any work here. Positions other than 0 and 1 fall into default and
     * change nothing.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mViewPager.setCurrentItem(0);
                    one.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
                    two.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
                    five.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
                    one_view.setVisibility(View.VISIBLE);
                    two_view.setVisibility(View.GONE);
                    five_view.setVisibility(View.GONE);
                    // Page 0 is the only state in which the send icon is made visible; the page-1
                    // branch below hides it again.
                    send.setVisibility(View.VISIBLE);
                    flashlight.setVisibility(View.GONE);
                    add_friends.setVisibility(View.GONE);
                    one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    five.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    two.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
                    one.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
                    five.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
                    two_view.setVisibility(View.VISIBLE);
                    five_view.setVisibility(View.GONE);
                    one_view.setVisibility(View.GONE);
                    send.setVisibility(View.GONE);
                    flashlight.setVisibility(View.VISIBLE);
                    add_friends.setVisibility(View.GONE);
                    two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    five.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

}
