/*
 * Shows the noble-level screen. It asks the presenter for the current user's level data when the
 * screen is built, and again when the state layout's refresh is tapped. Noble.success then fills a
 * seven-column grid of levels, a three-column grid of privileges, a banner of level images and a
 * read-only progress bar. The grid and the banner are kept in step: tapping a cell moves the
 * banner, and a page change in the banner updates the privileges, labels, bar and highlighted
 * cell. The loaded level list is kept in a field so these callbacks can look up entries by
 * position.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.belbenia.common.bean.HieraBean;
import com.belbenia.common.bean.HieraList;
import com.belbenia.common.bean.NobilityBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.HierarchyAdapter;
import com.belbenia.rrmmp.adapter.PowerAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.NoblePresenter;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the screen under this path so it can be opened through ARouter by path instead of by
 * class.
 */
@Route(path = "/main/PropActivity")
public class PropActivity extends WDActivity {
    @BindView(R2.id.hiera_recyc)
    RecyclerView hiera_recyc;
    @BindView(R2.id.hierarchy_xbanner)
    XBanner hierarchy_xbanner;
    @BindView(R2.id.power_recyc)
    RecyclerView power_recyc;
    /**
     * Grid of levels; its click listener, set in initView, drives the privilege grid and the
     * banner.
     */
    HierarchyAdapter headwearAdapter;
    PowerAdapter powerAdapter;



    NoblePresenter noblePresenter;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    @BindView(R2.id.Now_level)
    TextView Now_level;
    /**
     * Null until the first successful response; the banner and page callbacks index into it by
     * position.
     */
    private List<HieraBean> dataList;
    private List<NobilityBean> privileges;
    @BindView(R2.id.Up_grade)
    TextView Up_grade;
    @BindView(R2.id.seeakbar)
    SeekBar seeakbar;
    @BindView(R2.id.grade)
    TextView grade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prop;
    }

    @Override
    protected void initView() {
        initTitle("贵族等级", "", 0);



        // Disabled so the user cannot drag it; progress and max are only set from the response
        // data.
        seeakbar.setEnabled(false);

        // The presenter must exist before getData, which calls it; its results come back through
        // the inner Noble callback.
        noblePresenter = new NoblePresenter(new Noble());
        getData();
        // Tapping refresh on the error view repeats the same request; the login action does
        // nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getData();
            }

            @Override
            public void loginClick() {

            }
        });
        // Noble.success uses both adapters, so the response must be delivered after initView has
        // created them.
        headwearAdapter = new HierarchyAdapter(this);
        hiera_recyc.setAdapter(headwearAdapter);
        powerAdapter = new PowerAdapter(this);
        power_recyc.setAdapter(powerAdapter);
        hiera_recyc.setLayoutManager(new GridLayoutManager(this, 7));
        power_recyc.setLayoutManager(new GridLayoutManager(this, 3));
        // Example: tapping cell 2 shows the privileges of level 2, moves the banner to page 2 and
        // marks cell 2 as selected in the grid.
        headwearAdapter.setOnRecyclerViewItemClickListener(new HierarchyAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, List<HieraBean> data) {
                powerAdapter.setData(data.get(position));
                hierarchy_xbanner.setBannerCurrentItem(position);
                headwearAdapter.setThisPosition(position,data);
                headwearAdapter.notifyDataSetChanged();
            }
        });

        headwearAdapter.notifyDataSetChanged();
        powerAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the logged-in user's id as a string under "user_id". The loading view is shown just
     * before the request, and success or fail replaces it.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", "" + LOGIN_USER.getId());
            stateLayout.showLoddingView();
            noblePresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onStop() {
        super.onStop();


    }


    /**
     * Receives the presenter's result. On success it fills every view from one HieraList; on
     * failure it shows the no-network view.
     */
    class Noble implements DataCall<HieraList> {

        @Override
        public void success(HieraList data, Object... args) {
            stateLayout.showContentView();
            // dataList must hold at least one level, because the first entry is read right below
            // to set the initial state.
            dataList = data.getList();
            privileges = data.getPrivileges();
            headwearAdapter.addAll(dataList);
            powerAdapter.addAll(privileges);
            Now_level.setText(data.getMygreadeName());
            // The screen opens on the first level. Example: if level 0 has getMoney "1000" and
            // getMyJingYan is "250", the label reads "250/1000" and the bar is 250 of 1000.
            powerAdapter.setData(dataList.get(0));
            Up_grade.setText("" + dataList.get(0).getPrivilegename());
            grade.setText(data.getMyJingYan()+"/"+dataList.get(0).getMoney());
            // getMoney and getMyJingYan must be plain integer strings, or Integer.valueOf throws
            // NumberFormatException.
            seeakbar.setMax(Integer.valueOf(dataList.get(0).getMoney()));
            hierarchy_xbanner.setData(dataList, null);
            hierarchy_xbanner.setPageTransformer(Transformer.Default);
            seeakbar.setMax(Integer.valueOf(dataList.get(0).getMoney()));
            seeakbar.setProgress(Integer.valueOf(data.getMyJingYan()));
            hierarchy_xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int arg0) {
                    powerAdapter.setData(dataList.get(arg0));
                    Up_grade.setText("" + dataList.get(arg0).getPrivilegename());
                    seeakbar.setMax(Integer.valueOf(dataList.get(arg0).getMoney()));
                    seeakbar.setProgress(Integer.valueOf(data.getMyJingYan()));
                    grade.setText(data.getMyJingYan()+"/"+dataList.get(arg0).getMoney());
                    headwearAdapter.setThisPosition(arg0,dataList);
                    headwearAdapter.notifyDataSetChanged();
                }
            });
            hierarchy_xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // The banner hands over each page's view, which is cast to ImageView, and
                    // Glide loads the level image for that page's position into it.
                    Glide.with(PropActivity.this).load(dataList.get(position).getImage()).into((ImageView) view);
                }
            });
            headwearAdapter.notifyDataSetChanged();
            powerAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            // Every failure shows the same no-network view, whatever the error was; its refresh
            // action retries getData.
            stateLayout.showNoNetworkView();
        }
    }



}
