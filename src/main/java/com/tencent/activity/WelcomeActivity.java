/*
 * Launch and onboarding screen. initView reads a stored isFirstUse flag: after the first launch it
 * routes to the main screen when LOGIN_USER has a nonzero id, otherwise to login, and finishes
 * this activity. The flag is then written false, so only the first run is meant to show the
 * three-page guide in the ViewPager. The All_over text skips straight to login. column() runs
 * first so content draws under a transparent status bar.
 */
package com.tencent.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.tencent.R;
import com.tencent.fragment.WecomeoneFragment;
import com.tencent.fragment.WecomethreeFragment;
import com.tencent.fragment.WecometwoFragment;

import java.util.ArrayList;
import java.util.List;

//启动页
@Route(path = "/login/WelcomeActivity")
public class WelcomeActivity extends WDActivity {
    @BindView(R.id.All_over)
    TextView All_over;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * List order is page order: index 0, 1 and 2 hold the first, second and third guide fragments
     * added in initView.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    private boolean isFirstUse;
    private TabFragmentPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        column();
        // Mode 0 is MODE_PRIVATE. Because the default is true, a fresh install or cleared app data
        // reads true and shows the guide.
        SharedPreferences setting = getSharedPreferences("isFirstUse", 0);
        isFirstUse = setting.getBoolean("isFirstUse", true);
        if (!isFirstUse) {
            if(LOGIN_USER.getId() != 0){
                intentByRouter("/main/MainActivity");
                finish();
            }else {
                intentByRouter("/login/LoginActivity");
                finish();
            }
        }
        // The flag is written false on every run, so the second launch takes the routing branch
        // above. commit() writes synchronously, so the flag is stored before the pager is built.
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isFirstUse", false);
        editor.commit();

        mViewPager.setOnPageChangeListener(new MyPagerChangeListener());

        fragments.add(new WecomeoneFragment());
        fragments.add(new WecometwoFragment());
        fragments.add(new WecomethreeFragment());
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Skips the remaining guide pages. finish() removes the welcome screen, so back does not
     * return to it.
     */
    @OnClick(R.id.All_over)
    public void all() {
        intentByRouter("/login/LoginActivity");
        finish();
    }

    @Override
    protected void destoryData() {

    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    mViewPager.setCurrentItem(0);
                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    break;
                case 2:
                    mViewPager.setCurrentItem(2);
                    break;
                case 3:
                    mViewPager.setCurrentItem(3);
                    break;
            }
        }
    }
    /**
     * 沉浸状态栏
     */
    public void column() {
        // From API 21, the translucent flag is cleared and the window draws its own status bar
        // background, set to transparent, while the layout flags let content extend beneath it.
        // API 19 and 20 fall back to the translucent status flag, and older versions change
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
