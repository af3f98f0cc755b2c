/*
 * Shows the user's own headwear and vehicles on a two-page ViewPager and draws the current
 * headwear frame over the user's head picture. Swipes and label taps both end in onPageSelected,
 * which calls selectTab, so the underline views and label colours always follow the page. The
 * frame comes from a sticky MedressBean on the default EventBus. Registering at the end of
 * initView delivers an event that was already posted at once. destoryData unregisters and drops
 * that sticky event so it does not reach a later visit.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.MedressBean;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.rrmmp.fragment.mepersonali.MeheadwearFragment;
import com.belbenia.rrmmp.fragment.mepersonali.MevehicleFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的装扮: the headwear and vehicles the user owns, in two tabs. The user's head ("pic" extra)
 * wears the headwear the headwear tab reports as a sticky MedressBean: the one in use, or the
 * one just put on.
 */
@Route(path = "/main/MePersonalityActivity")
public class MePersonalityActivity extends WDActivity {

    private ImageView me_head_image;
    private ImageView me_frame_image;
    private TextView me_headwear;
    private TextView me_vehicle;
    private TextView me_one_view;
    private TextView me_two_view;
    private ViewPager me_viewpager;
    /**
     * Page 0 is headwear, page 1 vehicles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_personality;
    }

    @Override
    protected void initView() {
        initTitle("我的装扮", "", 0);
        me_head_image = findViewById(R.id.me_head_image);
        me_frame_image = findViewById(R.id.me_frame_image);
        me_headwear = findViewById(R.id.me_headwear);
        me_vehicle = findViewById(R.id.me_vehicle);
        me_one_view = findViewById(R.id.me_one_view);
        me_two_view = findViewById(R.id.me_two_view);
        me_viewpager = findViewById(R.id.me_viewpager);

        // Only the head comes from the caller. The frame image above it is filled separately, by
        // setMedressBeanEvent.
        Helper.loadHead(this, getIntent().getStringExtra("pic"), me_head_image);
        me_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The order of adds fixes the page indexes that selectTab and the two label clicks rely
        // on.
        fragments.add(new MeheadwearFragment());
        fragments.add(new MevehicleFragment());
        me_viewpager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // On a new pager already at page 0, setCurrentItem(0) does not fire onPageSelected, so the
        // first tab styling is applied by hand on the next line.
        me_viewpager.setCurrentItem(0);
        selectTab(0);
        me_headwear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pager is moved here. The page-change listener then restyles the labels,
                // as it does for a swipe.
                me_viewpager.setCurrentItem(0);
            }
        });
        me_vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                me_viewpager.setCurrentItem(1);
            }
        });
        // Registering comes last because a pending sticky MedressBean is delivered on this call,
        // and it needs me_frame_image already found.
        EventBus.getDefault().register(this);
    }

    /**
     * Only 0 and 1 are meaningful. Any other index hides both markers and greys both labels.
     */
    private void selectTab(int index) {
        me_one_view.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        me_two_view.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        me_headwear.setTextColor(getResources().getColor(index == 0 ? R.color.black_color : R.color.heseltine));
        me_vehicle.setTextColor(getResources().getColor(index == 1 ? R.color.black_color : R.color.heseltine));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setMedressBeanEvent(MedressBean medressBeanEvent) {
        // Each new event replaces the frame image. Glide ties the load to this activity's
        // lifecycle.
        Glide.with(this).load(medressBeanEvent.getImgurl()).into(me_frame_image);
    }

    @Override
    protected void destoryData() {
        EventBus.getDefault().unregister(this);
        // Without this, the last worn headwear would be redelivered to the next instance on
        // register.
        EventBus.getDefault().removeStickyEvent(MedressBean.class);
    }
}
