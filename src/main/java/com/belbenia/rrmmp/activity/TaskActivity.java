/*
 * Shows a task-center screen: the user's rank and experience, a sign-in calendar with a sign-in
 * button, and two task lists whose rewards can be claimed. initView sets up the status bar,
 * presenters, adapters and listeners, then getData sends three requests in turn: tasks, sign-in
 * state and rank. Each request has its own callback class, and those callbacks fill the views and
 * adapters. All of them share one StateLayout, so whichever callback runs last decides whether
 * content or the no-network view shows. Signing in or claiming a reward calls getData again, which
 * reloads everything.
 */
package com.belbenia.rrmmp.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.DayBean;
import com.belbenia.common.bean.MissionBean;
import com.belbenia.common.bean.MissionList;
import com.belbenia.common.bean.RankBean;
import com.belbenia.common.bean.TaskBean;
import com.belbenia.common.bean.TaskList;
import com.belbenia.common.bean.TaskMag;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.adapter.Everydapter;
import com.belbenia.rrmmp.adapter.MissAdapter;
import com.belbenia.rrmmp.adapter.TaskAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.MyRankPresenter;
import com.belbenia.rrmmp.presenter.RewardPresenter;
import com.belbenia.rrmmp.presenter.SignPresenter;
import com.belbenia.rrmmp.presenter.SignclickPresenter;
import com.belbenia.rrmmp.presenter.UserTaskPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ARouter path string is how other modules open this screen, so any change here must match
 * every caller.
 */
@Route(path = "/main/TaskActivity")
public class TaskActivity extends WDActivity {


    @BindView(R2.id.scrollview)
    ScrollView scrollview;
    @BindView(R2.id.linyout_top)
    RelativeLayout linyout_top;
    @BindView(R2.id.linyout)
    LinearLayout linyout;
    @BindView(R2.id.task_recyc)
    RecyclerView task_recyc;
    @BindView(R2.id.sign_text)
    TextView sign_text;
    @BindView(R2.id.already_text)
    TextView already_text;
    @BindView(R2.id.year_text)
    TextView year_text;

    @BindView(R2.id.day_recyc)
    RecyclerView day_recyc;
    @BindView(R2.id.every_recyc)
    RecyclerView every_recyc;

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

    @BindView(R2.id.seeakbar)
    SeekBar seeakbar;

    @BindView(R2.id.state_layout)
    StateLayout stateLayout;
    /**
     * Set once in initView from the logged-in user and sent in every request body as a decimal
     * string, for example 42 becomes "42".
     */
    private long user_id;
    @BindView(R2.id.linyout2)
    LinearLayout linyout2;
    @BindView(R2.id.linyout3)
    LinearLayout linyout3;
    @BindView(R2.id.mygrade)
    SimpleDraweeView mygrade;
    @BindView(R2.id.primary)
    SimpleDraweeView primary;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    /**
     * Each presenter is paired with one of the DataCall classes below. All five are built in
     * initView before getData runs, because getData would otherwise reach null fields.
     */
    UserTaskPresenter userTaskPresenter;
    SignPresenter signPresenter;
    SignclickPresenter signclickPresenter;
    MyRankPresenter myRankPresenter;
    RewardPresenter rewardPresenter;

    @Override
    protected void initView() {
       column();//沉浸式状态栏
        // Disabled so the user cannot drag it. It only displays the progress that MyRank sets.
        seeakbar.setEnabled(false);
        user_id = LOGIN_USER.getId();
        userTaskPresenter = new UserTaskPresenter(new User());
        signPresenter = new SignPresenter(new Sign());
        signclickPresenter = new SignclickPresenter(new SignClick());
        myRankPresenter = new  MyRankPresenter(new  MyRank());
        rewardPresenter = new RewardPresenter(new Rewar());
        getData();

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the header
        // never switches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Once the scroll passes the full header height, the header is swapped for the
                    // compact bar. For example, with a 300 px header, scrollY 301 shows linyout
                    // and scrollY 300 keeps linyout_top.
                    if (scrollY > linyout_top.getHeight()) {
                        linyout_top.setVisibility(View.GONE);
                        linyout.setVisibility(View.VISIBLE);
                    } else {
                        linyout.setVisibility(View.GONE);
                        linyout_top.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
        // The retry action on the error view reruns all three requests. The login action is left
        // empty.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getData();
            }

            @Override
            public void loginClick() {

            }
        });
        taskAdapter = new TaskAdapter(this);
        task_recyc.setAdapter(taskAdapter);
        missAdapter = new MissAdapter(this);
        day_recyc.setAdapter(missAdapter);
        everydapter = new Everydapter(this);
        every_recyc.setAdapter(everydapter);
        // The sign-in items wrap into rows of seven, so eight items fill one row and start a
        // second.
        task_recyc.setLayoutManager(new GridLayoutManager(this, 7));
        day_recyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        every_recyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Claiming a daily item sends its id, taken from the list at the tapped position, to the
        // reward request. RewardPresenter's Rewar callback then reloads the page.
        everydapter.setCallBack(new Everydapter.CallBack() {
            @Override
            public void Back(int i,List<DayBean> everyBean) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userid",""+ user_id);
                    jsonObject.put("id",everyBean.get(i).getId());
                    rewardPresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Mission items use the same reward request and body shape as daily items, so one callback
        // handles both kinds of claim.
        missAdapter.setCallBack(new MissAdapter.CallBack() {
            @Override
            public void Back(int i, List<MissionBean> missBean) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userid",""+ user_id);
                    jsonObject.put("id",missBean.get(i).getId());
                    rewardPresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        taskAdapter.notifyDataSetChanged();
        missAdapter.notifyDataSetChanged();
        everydapter.notifyDataSetChanged();
    }

    /**
     * The first two requests switch the StateLayout to its loading view, but the rank request does
     * not. The rank request's body key is "user_id", not "userid", and each key must stay as the
     * matching endpoint reads it.
     */
    private void getData() {//初始化数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",""+ user_id);
            // The loading view is shown before the request starts, so a callback that arrives
            // quickly can still replace it.
            stateLayout.showLoddingView();
            userTaskPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("userid",""+ user_id);
            stateLayout.showLoddingView();
            signPresenter.reqeust(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("user_id",""+ user_id);
            myRankPresenter.reqeust(jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.back_image)
    public void back_image() {
        finish();
    }

    /**
     * Opens a modal loading dialog before the request. Both the success and failure paths of
     * SignClick dismiss it, and cancelLoadDialog also cancels the request.
     */
    @OnClick(R2.id.sign_text)
    public void sign_text() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",""+ user_id);
            LoadingDialog.showLoadingDialog(this,"正在签到");
            signclickPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void destoryData() {

    }


    /**
     * Lets content draw under the status bar. Lollipop and later get a fully transparent bar,
     * KitKat gets the translucent system bar, and older versions are left unchanged.
     */
    public void column() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上
            Window window = getWindow();
            // Clearing the translucent flag is required, or the system tints the bar and the
            // transparent colour set below has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN extends the layout under the status bar, and LAYOUT_STABLE keeps
            // the insets fixed while bars show or hide.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4到5.0
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    MissAdapter missAdapter;
    TaskAdapter taskAdapter;
    Everydapter everydapter;

    /**
     * Handles the task request. The mission list goes to day_recyc and the daily list to
     * every_recyc, and linyout3 is revealed only once data has arrived.
     */
    class User implements DataCall<MissionList> {

        @Override
        public void success(MissionList data, Object... args) {
            stateLayout.showContentView();
            linyout3.setVisibility(View.VISIBLE);
            List<MissionBean> missionBean = data.getList();
            List<DayBean> dayBean = data.getDay();
            missAdapter.addAll(missionBean);
            everydapter.addAll(dayBean);
            missAdapter.notifyDataSetChanged();
            everydapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            stateLayout.showNoNetworkView();
        }
    }

    /**
     * Handles the sign-in state. year_text shows the signed-day value, the coin list goes to the
     * seven-column grid, and the flag chooses between the sign-in button and the already-signed
     * label.
     */
    class Sign implements DataCall<TaskList> {

        @Override
        public void success(TaskList data, Object... args) {
            stateLayout.showContentView();
            TaskMag msg = data.getMsg();
            List<TaskBean> taskBean = data.getSigncoin();
            year_text.setText(msg.getSignday());
            // Only the exact string "0" shows the sign-in button. Any other flag value is treated
            // as already signed.
            if (msg.getFlag().equals("0")) {
                sign_text.setVisibility(View.VISIBLE);
                already_text.setVisibility(View.GONE);
            } else {
                already_text.setVisibility(View.VISIBLE);
                sign_text.setVisibility(View.GONE);
            }
            taskAdapter.addAll(taskBean);
            taskAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            stateLayout.showNoNetworkView();
        }
    }
    /**
     * Handles the rank request. It reveals linyout2 and fills the avatar, name, grade images and
     * texts, and the experience bar.
     */
    class  MyRank  implements DataCall<RankBean> {

        @Override
        public void success(RankBean data, Object... args) {
            stateLayout.showContentView();
            linyout2.setVisibility(View.VISIBLE);
            seeakbar.clearFocus();
            // Progress is my experience and max is my plus general experience. For example, 40 and
            // 60 give max 100, shown as 40%. Integer.valueOf throws NumberFormatException if
            // either string is not a plain integer. The max is set first, since setProgress clamps
            // to the max it finds.
            seeakbar.setMax(Integer.valueOf(data.getMyexperience()) + Integer.valueOf(data.getGeneralexperience()));
            seeakbar.setProgress(Integer.valueOf(data.getMyexperience()));
            hear_image.setImageURI(data.getPic());
            Helper.loadHead(TaskActivity.this, data.getPic(), hear_image);
            me_name.setText(data.getLoginname());
           // Concatenating with an empty string makes setText receive text, whatever type the
           // getter returns.
           origin.setText(""+data.getMygrade());
            me_grade.setText(""+data.getGrade());
            mygrade.setImageURI(data.getMyAppGrade());
            primary.setImageURI(data.getGradeImg());
            grade_text.setText(data.getSurplusexperience());
            // The grade is prefixed with "LV", so a grade of 3 displays as "LV3".
            upgrade_text.setText("LV"+data.getGrade());
        }

        @Override
        public void fail(ApiException data, Object... args) {
            stateLayout.showNoNetworkView();
        }
    }
    /**
     * When the loading dialog is cancelled, the pending sign-in request is cancelled too, so
     * SignClick does not fire after the user backs out.
     */
    @Override
    public void cancelLoadDialog() {
        super.cancelLoadDialog();
        signclickPresenter.cancelRequest();
    }
    /**
     * On success, the labels are switched at once so the button cannot be tapped again, and
     * getData then reloads the calendar and rank. On failure, only the dialog is closed and the
     * button stays visible.
     */
    class SignClick implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            already_text.setVisibility(View.VISIBLE);
            sign_text.setVisibility(View.GONE);
            getData();
        }
        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }
    /**
     * Callback for both reward claims. Success reloads all three sections, and failure switches
     * the whole page to the no-network view.
     */
    class Rewar implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            getData();

        }
        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            stateLayout.showNoNetworkView();
        }
    }
}
