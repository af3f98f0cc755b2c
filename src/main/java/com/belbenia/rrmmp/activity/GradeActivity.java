/*
 * Shows the signed-in user's level page. initView sends one rank request keyed by the user's id
 * through MyRankPresenter, and the inner MyRank callback fills the header views, the experience
 * bar and the grid once the reply arrives. Until then the state layout shows its loading view and
 * both content rows are hidden. Success reveals the rows, and failure swaps in the no-network view
 * instead. The back view closes the page and the grading-system view routes to the level
 * explanation screen.
 */
package com.belbenia.rrmmp.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.RankBean;
import com.belbenia.common.bean.RankList;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.GradeAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.MyRankPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through the ARouter path "/main/GradeActivity", from my page's 我的等级 row.
 */
@Route(path = "/main/GradeActivity")
public class GradeActivity extends WDActivity {


    @BindView(R2.id.hear_image)
    SimpleDraweeView hear_image;
    @BindView(R2.id.me_name)
    TextView me_name;
    @BindView(R2.id.origin)
    TextView origin;
    @BindView(R2.id.me_grade)
    TextView me_grade;
    @BindView(R2.id.grade_text)
    TextView grade_text;
    @BindView(R2.id.upgrade_text)
    TextView upgrade_text;
    @BindView(R2.id.grade_recyc)
    RecyclerView grade_recyc;
    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created in initView only after the request is sent. The success callback writes into it, so
     * it must be assigned before that callback runs.
     */
    GradeAdapter gradeAdapter;
    @BindView(R2.id.seeakbar)
    SeekBar seeakbar;
    @BindView(R2.id.linyout_gradee)
    LinearLayout linyout_gradee;
    @BindView(R2.id.linyout_grade)
    LinearLayout linyout_grade;
    MyRankPresenter myRankPresenter;
    @BindView(R2.id.mygrade)
    SimpleDraweeView mygrade;
    @BindView(R2.id.primary)
    SimpleDraweeView primary;
    private long user_id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade;
    }

    @Override
    protected void initView() {

        user_id = LOGIN_USER.getId();
        column();
        // The bar only displays experience; disabling it stops the user from dragging the
        // progress.
        seeakbar.setEnabled(false);

        myRankPresenter = new MyRankPresenter(new MyRank());
        JSONObject jsonObject = new JSONObject();
        try {
            // If put throws, the loading view, the hidden rows and the request below are all
            // skipped.
            jsonObject.put("user_id", user_id + "");
            stateLayout.showLoddingView();
            // Both rows stay hidden until MyRank.success makes them visible; on failure they
            // remain gone.
            linyout_gradee.setVisibility(View.GONE);
            linyout_grade.setVisibility(View.GONE);
            myRankPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        gradeAdapter = new GradeAdapter(this);
        grade_recyc.setAdapter(gradeAdapter);
        // Three columns, filled row by row with the user's grade item followed by the privileges.
        grade_recyc.setLayoutManager(new GridLayoutManager(this, 3));
        gradeAdapter.notifyDataSetChanged();

    }

    @Override
    protected void destoryData() {


    }

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.gradingsystem)
    public void gradingsystem() {
        intentByRouter("/main/HierarchyAcctivity");
    }

    //透明状态栏
    public void column() {
        //5.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is cleared and the layout-fullscreen flags
            // let content draw under the status bar, which is then painted transparent. KitKat
            // only gets the translucent flag, and older releases are left unchanged.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4到5.0
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    class MyRank implements DataCall<RankBean> {


        @Override
        public void success(RankBean data, Object... args) {
            stateLayout.showContentView();
            linyout_grade.setVisibility(View.VISIBLE);
            linyout_gradee.setVisibility(View.VISIBLE);
            // The full length is the sum of both experience values and the fill is the user's own.
            // For example, 30 own and 70 general give max 100 with progress 30, a bar 30% full.
            seeakbar.setMax(Integer.valueOf(data.getMyexperience()) + Integer.valueOf(data.getGeneralexperience()));
            seeakbar.setProgress(Integer.valueOf(data.getMyexperience()));
            Helper.loadHead(GradeActivity.this, data.getPic(), hear_image);
            me_name.setText(data.getLoginname());
            origin.setText(data.getMygrade() + "");
            primary.setImageURI(data.getGradeImg());
            me_grade.setText(data.getGrade() + "");
            mygrade.setImageURI(data.getMyAppGrade());

            grade_text.setText(data.getSurplusexperience());
            // Prefixes the grade, so grade 3 shows as "LV3".
            upgrade_text.setText("LV" + data.getGrade());
            List<RankList> privileges = data.getPrivileges();
            // The user's own grade goes in first so it takes the first grid cell, followed by the
            // privileges in reply order. The adapter is only appended to here, never cleared.
            gradeAdapter.add(data.getMygrade());
            gradeAdapter.addAll(privileges);
            gradeAdapter.notifyDataSetChanged();

        }


        @Override
        public void fail(ApiException data, Object... args) {
            // Any ApiException ends the loading state with the no-network view, and the content
            // rows stay hidden.
            stateLayout.showNoNetworkView();

        }
    }
}
