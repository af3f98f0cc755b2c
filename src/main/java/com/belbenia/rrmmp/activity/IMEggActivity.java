package com.belbenia.rrmmp.activity;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.GameRecordBean;
import com.belbenia.common.bean.GameShowBean;
import com.belbenia.common.bean.MoenyBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.MyAdapter;
import com.belbenia.rrmmp.adapter.RoomEggJiluAdapter;
import com.belbenia.rrmmp.fragment.gameFragment.DiamondFragment;
import com.belbenia.rrmmp.fragment.gameFragment.GoldFragment;
import com.belbenia.rrmmp.fragment.gameFragment.NoScrollViewPager;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GameRewardZDPresenter;
import com.belbenia.rrmmp.presenter.GameShowPresenter;
import com.belbenia.rrmmp.presenter.GetWalletPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The egg game as a screen: gold and diamond eggs in a pager that does not swipe (the two tabs
 * switch it), the prizes of the chosen egg, the rules, the smash records, the diamond balance and
 * recharge.
 */
public class IMEggActivity extends WDActivity implements View.OnClickListener {

    TextView egg_two;
    TextView egg_two_view;
    TextView egg_three;
    TextView egg_three_view;
    TextView zsCount;
    NoScrollViewPager fragment_lzVp;
    RecyclerView recy_dan;

    List<GameShowBean.GamegiftBean> mDanList = new ArrayList<>();
    MyAdapter myAdapter;
    /**
     * The rules text, null until the first prize list arrives.
     */
    private String guize;
    /**
     * Egg type of the shown tab: "2" gold (page 0), "3" diamond (page 1).
     */
    private String mCheckStatu = "2";
    /**
     * Number of the latest prize list request; replies to earlier ones are dropped.
     */
    private int mShowSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imegg;
    }

    @Override
    protected void initView() {
        egg_two = findViewById(R.id.egg_two);
        egg_two_view = findViewById(R.id.egg_two_view);
        egg_three = findViewById(R.id.egg_three);
        egg_three_view = findViewById(R.id.egg_three_view);
        zsCount = findViewById(R.id.zsCount);
        fragment_lzVp = findViewById(R.id.fragment_lzVp);
        recy_dan = findViewById(R.id.recy_dan);

        egg_two.setOnClickListener(this);
        egg_three.setOnClickListener(this);
        findViewById(R.id.rule_txt).setOnClickListener(this);
        findViewById(R.id.record_txt).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.go_recharge).setOnClickListener(this);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GoldFragment());
        fragments.add(new DiamondFragment());
        fragment_lzVp.setScrollable(false);
        fragment_lzVp.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        // Prize grid, six cells per row.
        recy_dan.setLayoutManager(new GridLayoutManager(this, 6));
        myAdapter = new MyAdapter(this, mDanList);
        recy_dan.setAdapter(myAdapter);

        selectTab(0);
        getWallet();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.egg_two) {
            selectTab(0);
        } else if (id == R.id.egg_three) {
            selectTab(1);
        } else if (id == R.id.rule_txt) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popuwindowlzlayout, null, false);
            TextView txtGuize = contentView.findViewById(R.id.txtguize);
            txtGuize.setText(guize);
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.UpdateDialogStyle).create();
            dialog.setView(contentView);
            dialog.show();
        } else if (id == R.id.record_txt) {
            gameRewardZD();
        } else if (id == R.id.go_recharge) {
            ARouter.getInstance().build("/main/RechargeActivity").navigation();
        } else if (id == R.id.img_close) {
            finish();
        }
    }

    /**
     * Shows page 0 (gold) or 1 (diamond), marks its tab and loads that egg's prizes.
     */
    private void selectTab(int page) {
        boolean gold = page == 0;
        mCheckStatu = gold ? "2" : "3";
        fragment_lzVp.setCurrentItem(page);
        TextView on = gold ? egg_two : egg_three;
        TextView off = gold ? egg_three : egg_two;
        on.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
        off.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
        on.setTextColor(getResources().getColor(R.color.app_color_f4));
        off.setTextColor(getResources().getColor(R.color.search_color));
        on.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        off.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        egg_two_view.setVisibility(gold ? View.VISIBLE : View.GONE);
        egg_three_view.setVisibility(gold ? View.GONE : View.VISIBLE);
        gameShow();
    }

    private void gameShow() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("limit", 100);
            jsonObject.put("page", 1);
            jsonObject.put("danType", mCheckStatu);
            final int seq = ++mShowSeq;
            showLoading();
            new GameShowPresenter(new DataCall<GameShowBean>() {
                @Override
                public void success(GameShowBean data, Object... args) {
                    if (seq != mShowSeq) {
                        return;
                    }
                    hideLoading();
                    mDanList.clear();
                    mDanList.addAll(data.getGamegift());
                    myAdapter.notifyDataSetChanged();
                    guize = data.getGuize();
                }

                @Override
                public void fail(ApiException e, Object... args) {
                    if (seq != mShowSeq) {
                        return;
                    }
                    hideLoading();
                    UIUtils.showToastSafe(e.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * The latest 50 smash records of the user, shown in a dialog.
     */
    private void gameRewardZD() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", Integer.valueOf("" + LOGIN_USER.getId()));
            jsonObject.put("limit", 50);
            jsonObject.put("page", 1);
            showLoading();
            new GameRewardZDPresenter(new DataCall<List<GameRecordBean>>() {
                @Override
                public void success(List<GameRecordBean> data, Object... args) {
                    hideLoading();
                    if (data.isEmpty()) {
                        UIUtils.showToastSafe("暂无记录");
                        return;
                    }
                    RecyclerView list = new RecyclerView(IMEggActivity.this);
                    list.setLayoutManager(new LinearLayoutManager(IMEggActivity.this));
                    list.setAdapter(new RoomEggJiluAdapter(data));
                    new AlertDialog.Builder(IMEggActivity.this)
                            .setTitle("砸蛋记录")
                            .setView(list)
                            .setPositiveButton("关闭", null)
                            .show();
                }

                @Override
                public void fail(ApiException e, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe(e.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    private void getWallet() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            new GetWalletPresenter(new DataCall<MoenyBean>() {
                @Override
                public void success(MoenyBean data, Object... args) {
                    zsCount.setText("" + data.getDiamonds());
                }

                @Override
                public void fail(ApiException e, Object... args) {
                    UIUtils.showToastSafe(e.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    protected void destoryData() {
    }
}
