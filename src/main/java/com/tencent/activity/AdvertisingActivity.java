/*
 * Shows a five-second skip countdown while an ad image loads, then routes on by login state.
 * initView starts the handler countdown and asks GetBannerPresenter for banners; GetBan puts the
 * first one into the image. It then compares today's DateUtils value with the one kept in the
 * "datatime" preferences. When they match, the screen closes at once; otherwise the new value is
 * stored and the countdown runs. The countdown end, the skip label and the ad click all stop the
 * countdown by clearing the handler's queue.
 */
package com.tencent.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.Banner;
import com.belbenia.common.bean.BannerList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.DateUtils;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.Versinutil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.R;
import com.tencent.R2;
import com.tencent.presenter.GetBannerPresenter;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisingActivity extends WDActivity {

    @BindView(R2.id.time)
    TextView time;

    @BindView(R2.id.advertising)
    SimpleDraweeView advertising;
    /**
     * Seconds left; handleMessage lowers it once per tick, so 5 gives five ticks before routing.
     */
    private int count = 5;
    private int code;
    GetBannerPresenter getBannerPresenter;
    private SharedPreferences sharedPreferences;
    /**
     * Date value read from preferences, 0 when none has been stored yet.
     */
    private int datatime;

    @Override
    protected int getLayoutId() {
        // The theme is applied as a side effect of handing back the layout id.
        setTheme(R.style.AppTheme_splash_style);
        return R.layout.activity_advertising;
    }

    private String urladdress;

    @Override
    protected void initView() {
        column();

        time.setText("跳过" + count + "s");
        // The first tick comes one second from now, and each tick posts the next, so the chain
        // runs until count reaches 0 or the queue is cleared.
        handler.sendEmptyMessageDelayed(1, 1000);

        getBannerPresenter = new GetBannerPresenter(new GetBan());
        code = Versinutil.packageCode(this);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "2");
            jsonObject.put("delivery_status", "3");
            // The request is sent before the date check, so it goes out even when the screen
            // closes right away.
            getBannerPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 获取现在日期
        Date date = new Date(System.currentTimeMillis());
        int date1 = DateUtils.getDate(date);

        sharedPreferences = getSharedPreferences("datatime", Context.MODE_PRIVATE);
        datatime = sharedPreferences.getInt("datatime", 0);

        // Equal values mean this date's value was already stored by an earlier run, so the ad is
        // skipped.
        if (date1 == datatime) {
            // A non-zero LOGIN_USER id routes to the main screen, a zero id to the welcome screen.
            if (LOGIN_USER.getId() != 0) {
                intentByRouter("/main/MainActivity");

                // Clearing the queue before finishing stops a later tick from routing a second
                // time.
                handler.removeCallbacksAndMessages(null);
                finish();
            } else {
                intentByRouter("/login/WelcomeActivity");

                handler.removeCallbacksAndMessages(null);
                finish();
            }

        } else {
            SharedPreferences sp = getSharedPreferences("datatime", Context.MODE_PRIVATE);
            // Removes every key in the "datatime" file, the same file sharedPreferences opened,
            // before today's value is written below.
            sp.edit().clear().commit();
            sharedPreferences.edit().commit();
            // Stores today's value so a later launch with the same date result skips this screen;
            // commit writes synchronously.
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("datatime", date1);
            edit.commit();
        }
    }

    @Override
    protected void destoryData() {
        // Drops any pending ticks so no countdown step runs after this.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R2.id.time)
    public void time() {

        // Skip always goes to the welcome screen, whatever the login state.
        intentByRouter("/login/WelcomeActivity");
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * Makes the status bar see-through. On API 21 and up, content is laid out under a transparent,
     * drawn status bar; on API 19 and 20 the translucent flag is used instead.
     */
    public void column() {

        //4.4 全透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * Each message is one tick, and its what value is not checked. At 0 it routes by login state
     * and posts nothing more, so the chain ends: 5→4→3→2→1→0 routes about five seconds after
     * initView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            count--;
            time.setText("跳过" + count + "s");
            if (count == 0) {

                if (LOGIN_USER.getId() != 0) {
                    intentByRouter("/main/MainActivity");
                } else {
                    intentByRouter("/login/WelcomeActivity");
                }

            } else {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };


    /**
     * Only the first banner is used. An empty list leaves the ad empty.
     */
    class GetBan implements DataCall<BannerList> {

        @Override
        public void success(BannerList data, Object... args) {

            List<Banner> list = data.getList();
            if (list.isEmpty()) {
                return;
            }

            advertising.setImageURI(list.get(0).getImage());
            // Kept in a field so the click listener reads the address when clicked.
            urladdress = list.get(0).getUrladdress();
            advertising.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the ad's web address through the router, then clears the queue so the
                    // countdown no longer routes elsewhere.
                    ARouter.getInstance().build("/main/XbannerActiivty").withString("webUrl", urladdress).navigation();

                    handler.removeCallbacksAndMessages(null);
                }
            });

        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Only dismisses the loading dialog; the countdown keeps running.
            LoadingDialog.dismissLoadingDialog();

        }
    }
}
