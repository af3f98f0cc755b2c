package com.belbenia.common.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.R;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.util.ActivityCollor;
import com.belbenia.common.util.GiftTopView;
import com.belbenia.common.util.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: the layout of getLayoutId() under a title bar that initTitle
 * shows, ButterKnife bound to it, and LOGIN_USER, the stored logged-in user (an empty user, id 0,
 * when nobody is logged in).
 */
public abstract class WDActivity extends AppCompatActivity {

    public UserBean LOGIN_USER;
    protected Context mContext;
    private View titleBar;
    private GiftTopView giftTopView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void destoryData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LOGIN_USER = WDApplication.loginUser(this);
        // the extras ARouter injects (the *$$ARouter$$Autowired classes) before the screen reads them
        ARouter.getInstance().inject(this);
        int layoutId = getLayoutId();
        setContentView(R.layout.wd_activity);
        titleBar = findViewById(R.id.wd_title_bar);
        LayoutInflater.from(this).inflate(layoutId, (ViewGroup) findViewById(R.id.wd_content), true);
        ButterKnife.bind(this);
        ActivityCollor.addActivity(this);
        initView();
    }

    /**
     * Shows the title bar: the title, a text on the right (none when empty) and an icon on the
     * right (none when 0). The left arrow and the right side call onClickTitleLeft/Right.
     */
    protected void initTitle(String title, String right, int rightIcon) {
        titleBar.setVisibility(View.VISIBLE);
        ((TextView) titleBar.findViewById(R.id.wd_title_text)).setText(title);
        titleBar.findViewById(R.id.wd_title_left).setOnClickListener(this::onClickTitleLeft);
        TextView rightText = titleBar.findViewById(R.id.wd_title_right);
        rightText.setVisibility(TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);
        rightText.setText(right);
        rightText.setOnClickListener(this::onClickTitleRight);
        ImageView icon = titleBar.findViewById(R.id.wd_title_right_icon);
        icon.setVisibility(rightIcon == 0 ? View.GONE : View.VISIBLE);
        if (rightIcon != 0) {
            icon.setImageResource(rightIcon);
        }
        icon.setOnClickListener(this::onClickTitleRight);
    }

    protected void onClickTitleLeft(View v) {
        finish();
    }

    protected void onClickTitleRight(View v) {
    }

    public void intentByRouter(String path) {
        ARouter.getInstance().build(path).navigation(this);
    }

    public void showLoading() {
        LoadingDialog.showLoadingDialog(this, "加载中");
    }

    public void hideLoading() {
        LoadingDialog.dismissLoadingDialog();
    }

    public void cancelLoadDialog() {
        hideLoading();
    }

    /** The gift notice banner over the top of this screen, made on first use. */
    public GiftTopView getGiftTopView() {
        if (giftTopView == null) {
            giftTopView = new GiftTopView(this);
            ((FrameLayout) findViewById(android.R.id.content)).addView(giftTopView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return giftTopView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollor.removeActivity(this);
        destoryData();
    }
}
