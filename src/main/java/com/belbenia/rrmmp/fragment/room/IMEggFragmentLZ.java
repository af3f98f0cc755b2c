/*
 * Hosts the egg-game screen as a popup fragment: two tabs switch a non-swipeable pager between a
 * gold page and a diamond page. The shared controls show the wallet's diamond count and offer a
 * rules dialog, a recharge route and a close button. initView creates the wallet presenter,
 * requests the wallet, wires clicks and pages, loads the egg catalogue and requests the record
 * list, in that order. The catalogue response fills mDanList for the list adapter and stores the
 * rule text in guize, which the rules dialog reads later. Switching tabs reloads the catalogue.
 */
package com.belbenia.rrmmp.fragment.room;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.GameRecordBean;
import com.belbenia.common.bean.GameShowBean;
import com.belbenia.common.bean.MoenyBean;
import com.belbenia.common.bean.RoomGiftBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.MyAdapter;
import com.belbenia.rrmmp.adapter.RoomEggDanAdapter;
import com.belbenia.rrmmp.adapter.RoomEggJiluAdapter;
import com.belbenia.rrmmp.fragment.gameFragment.DiamondFragment;
import com.belbenia.rrmmp.fragment.gameFragment.GoldFragment;
import com.belbenia.rrmmp.fragment.gameFragment.NoScrollViewPager;
import com.belbenia.rrmmp.fragment.gameFragment.SilverEggFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.GameRewardZDPresenter;
import com.belbenia.rrmmp.presenter.GameShowPresenter;
import com.belbenia.rrmmp.presenter.GetWalletPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IMEggFragmentLZ extends IMBasePopFragment implements View.OnClickListener {
    @BindView(R.id.record_txt)
    TextView record_txt;
    @BindView(R.id.recy_dan)
    RecyclerView recy_dan;
    private MyAdapter myAdapter;
    @BindView(R.id.rule_txt)
    TextView rule_txt;

    List<GameShowBean.GamegiftBean> mDanList;
    RoomEggDanAdapter mDanAdapter;

    RoomEggJiluAdapter mJiluAdapter;
    List<GameRecordBean> mJiluList;

    private String guize;
    @BindView(R.id.egg_two)
    TextView egg_two;
    @BindView(R.id.egg_two_view)
    TextView egg_two_view;
    @BindView(R.id.egg_three)
    TextView egg_three;
    @BindView(R.id.egg_three_view)
    TextView egg_three_view;
    @BindView(R.id.img_close)
    ImageView close;
    @BindView(R.id.go_recharge)
    LinearLayout txt_recharge;
    @BindView(R.id.zsCount)
    TextView zsCount;
    List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;
    private GoldFragment goldFragment;
    private DiamondFragment diamondFragment;
    List<RoomGiftBean.ListBean> giftList = null;
    /**
     * Holds "2" while the first tab is selected and "3" while the second is; it starts on "2" to
     * match the initial page.
     */
    private String mCheckStatu = "2";
    @BindView(R.id.fragment_lzVp)
    NoScrollViewPager fragment_lzVp;
    private PopupWindow popupWindow_notice;
    private View mNoticePop;
    private TextView viewById;
    private SilverEggFragment silverEggFragment;

    @Override
    public View initLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //布局
        return inflater.inflate(R.layout.activity_imegg, container, false);
    }

    @Override
    public void initView() {

        // The presenter has to exist before getData, which sends its request through it.
        getWalletPresenter = new GetWalletPresenter(new GetWall());
        getData();
        onclick();
        initView2();
        gameRewardZD();
    }

    private void onclick() {

        // Swiping is turned off, so the pages change only through the two tab labels.
        fragment_lzVp.setScrollable(false);
        rule_txt.setOnClickListener(this);
        txt_recharge.setOnClickListener(this);
        record_txt.setOnClickListener(this);

        egg_two.setOnClickListener(this);
        egg_three.setOnClickListener(this);
        close.setOnClickListener(this);

        // Gold is page 0 and diamond page 1; onClick relies on this order when it calls
        // setCurrentItem.
        goldFragment = new GoldFragment();
        diamondFragment = new DiamondFragment();
        fragments.add(goldFragment);
        fragments.add(diamondFragment);

        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        fragment_lzVp.setAdapter(adapter);
        fragment_lzVp.setCurrentItem(0);

        // Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel size is applied as
        // it is; these lines give the first tab its selected look at startup.
        egg_two.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
        egg_two_view.setVisibility(View.VISIBLE);
        egg_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    public void setGiftList(List<RoomGiftBean.ListBean> list, List<RoomGiftBean.ListBean> goldGiftList, UserBean user, String roomId) {
    }


    @Override
    public void onClick(View v) {
        // Each tab branch restyles both labels and both underline views, so the selected tab is
        // enlarged, bold and coloured while the other is reset.
        if (v.getId() == R.id.egg_two) {
            mCheckStatu = "2";
            fragment_lzVp.setCurrentItem(0);
            egg_two.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
            egg_three.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
            egg_two.setTextColor(getResources().getColor(R.color.app_color_f4));
            egg_three.setTextColor(getResources().getColor(R.color.search_color));
            egg_two_view.setVisibility(View.VISIBLE);
            egg_three_view.setVisibility(View.GONE);
            egg_three.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            egg_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Switching tabs re-fetches the catalogue and rule text.
            gameShow();
        } else if (v.getId() == R.id.egg_three) {
            mCheckStatu = "3";
            fragment_lzVp.setCurrentItem(1);
            egg_three.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.calendar));
            egg_two.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.font_32));
            egg_three.setTextColor(getResources().getColor(R.color.app_color_f4));
            egg_two.setTextColor(getResources().getColor(R.color.search_color));
            egg_two_view.setVisibility(View.GONE);
            egg_three_view.setVisibility(View.VISIBLE);
            egg_two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            egg_three.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            gameShow();

        }

        // This is a separate if chain from the tab branches above, so a click is checked against
        // both chains.
        if (v.getId() == R.id.go_recharge) {
            //充值
            Toast.makeText(getContext(), "充值", Toast.LENGTH_SHORT).show();
            // Opens the recharge screen through the ARouter path; the toast is only a visible cue.
            ARouter.getInstance().build("/main/RechargeActivity").navigation();
        } else if (v.getId() == R.id.rule_txt) {//规则
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popuwindowlzlayout, null, false);
            TextView viewByIdGZ = contentView.findViewById(R.id.txtguize);
            // guize stays null until gameShow succeeds, and a TextView shows null as empty text,
            // so an early tap opens a blank rules dialog.
            viewByIdGZ.setText(guize);
            final androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.UpdateDialogStyle).create();
            builder.setView(contentView);
            builder.show();
            // The window attributes are changed after show(), overriding the dialog's default size
            // with a fixed 500 by 800 pixels.
            Window window = builder.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = 500;
            params.height = 800;
            window.setAttributes(params);

        } else if (v.getId() == R.id.record_txt) {//记录

        } else if (v.getId() == R.id.img_close) {//关闭
            dismiss();
        }
    }



    private View findViewById(int design_bottom_sheet1) {
        return null;
    }

    private void initView2() {


        // With no orientation given, LinearLayoutManager lays the catalogue out vertically.
        recy_dan.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mDanList == null) mDanList = new ArrayList<>();
        myAdapter = new MyAdapter(getContext(), mDanList);
        recy_dan.setAdapter(myAdapter);
        // The list is still empty at this point; gameShow fills it and notifies again.
        myAdapter.notifyDataSetChanged();

        gameShow();
    }


    private void gameShow() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("limit", 100);
            jsonObject.put("page", 1);
            LoadingDialog.showLoadingDialog(getContext(), "");
            new GameShowPresenter(new DataCall<GameShowBean>() {
                @Override
                public void success(GameShowBean data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    mDanList.clear();
                    mDanList.addAll(data.getGamegift());
                    myAdapter.notifyDataSetChanged();
                    // The rule text is only stored here and is read when the rules dialog opens.
                    guize =data.getGuize();
                }

                @Override
                public void fail(ApiException e, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(e.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }

    private void gameRewardZD() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The user id is sent as a JSON number here, while getData sends it as a string.
            jsonObject.put("userid", Integer.valueOf("" + LOGIN_USER.getId()));
            jsonObject.put("limit", 50);
            jsonObject.put("page", 1);
            LoadingDialog.showLoadingDialog(getContext(), "");
            new GameRewardZDPresenter(new DataCall<List<GameRecordBean>>() {
                @Override
                public void success(List<GameRecordBean> data, Object... args) {
                    // The records are not kept; success only closes the loading dialog.
                    LoadingDialog.dismissLoadingDialog();
                }

                @Override
                public void fail(ApiException e, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(e.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {

        }
    }

    private void showJilu(boolean b) {
    }

    private void getData() {
        //请求网络----个人钱包
        JSONObject jsonObject = new JSONObject();
        try {
            // Concatenating with an empty string sends the id as a JSON string.
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            getWalletPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    GetWalletPresenter getWalletPresenter;

    /**
     * 回调---------------------------------------------------------
     */
    class GetWall implements DataCall<MoenyBean> {
        @Override
        public void success(MoenyBean data, Object... args) {
            // The diamond amount goes through its string form and Double before being truncated,
            // so a value of 120.7 is shown as 120.
            int daamonds = Double.valueOf(String.valueOf(data.getDiamonds())).intValue();

            zsCount.setText("" + daamonds);
        }

        @Override
        public void fail(ApiException e, Object... args) {
        }
    }


    //获取手机高度
    public static int getScreenHeight(Context context) {
        // Reads the default display's size into a Point and returns its height in pixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }
}
