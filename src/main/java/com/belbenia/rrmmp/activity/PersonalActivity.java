/*
 * Shows a user profile screen, either the logged-in user's own profile or another user's profile
 * chosen by the routed get_id. Each time the screen resumes, onResume compares the two ids. For
 * the own profile it sends a GetUserPresenter request; for another user it sends a GetUPresenter
 * request. The GetUser and GetUp callbacks fill the header, the image banner, and the medal, mount
 * and headwear views, and post the loaded bean as a sticky EventBus event. A three-page ViewPager
 * is kept in step with three tab labels through setCurrent. On another user's profile, click
 * handlers for follow, blacklist, report, private chat and room entry send JSON requests through
 * presenters, and they read the state those callbacks stored: perBean, code, privete_id and
 * messageStatus.
 */
package com.belbenia.rrmmp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.PerBean;
import com.belbenia.common.bean.PersonalBean;
import com.belbenia.common.bean.RoomCode;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.PerBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.ViewPagerForScrollView;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.person.DataFragment;
import com.belbenia.rrmmp.person.DyFragment;
import com.belbenia.rrmmp.person.PersonSkillFragment;
import com.belbenia.rrmmp.presenter.AddBlackListPresenter;
import com.belbenia.rrmmp.presenter.AddConversation;
import com.belbenia.rrmmp.presenter.FollowPresebter;
import com.belbenia.rrmmp.presenter.GetRoomZhaoPresenter;
import com.belbenia.rrmmp.presenter.GetUPresenter;
import com.belbenia.rrmmp.presenter.GetUserPresenter;
import com.belbenia.rrmmp.presenter.RemoveFollowPresenter;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path. The profile to show arrives as the get_id and backRoom
 * fields, which are marked Autowired.
 */
@Route(path = "/main/PersonalActivity")
public class PersonalActivity extends WDActivity implements View.OnClickListener{

    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.heard_imageview)
    ImageView heard_imageview;//头像
    @BindView(R.id.heard_text)
    TextView heard_text;//名字
    @BindView(R.id.grade_image)
    SimpleDraweeView grade_image;
    @BindView(R.id.sex_image)
    ImageView sex_image;//性别图片
    @BindView(R.id.hierarchy)
    TextView hierarchy;//宝贝等级
    @BindView(R.id.identity)
    TextView identity;//我的识别码
    @BindView(R.id.attention)
    TextView attention;//关注
    @BindView(R.id.beanvermicelli)
    TextView beanvermicelli;//粉丝数量
    @BindView(R.id.focus)
    TextView focus;//关注按钮
    @BindView(R.id.signature)
    TextView signature;//个性签名！
    @BindView(R.id.data_bank)
    TextView data_bank;//数据
    @BindView(R.id.skill_nm)
    TextView skill_nm;
    @BindView(R.id.dynamic)
    TextView dynamic;
    @BindView(R.id.one_view)
    TextView one_view;
    @BindView(R.id.two_view)
    TextView two_view;
    @BindView(R.id.skill_nm_view)
    TextView skill_nm_view;
    @BindView(R.id.person_xbnaer)
     XBanner person_xbnaer;//轮播图
    @BindView(R.id.zero)
    TextView zero;
    @BindView(R.id.image_sum)
    TextView image_sum;
    @BindView(R.id.scrollview)
    ScrollView scrollview;//整体滑动布局
    @BindView(R.id.top_linyout)
    LinearLayout top_linyout;
    @BindView(R.id.mViewPager)
    ViewPagerForScrollView mViewPager;//fragment容器
    @BindView(R.id.go_friends)
    ImageView go_friends;
    @BindView(R.id.bacckground_image)
    ImageView bacckground_image;
    @BindView(R.id.linyout)
    LinearLayout linyout;
    @BindView(R.id.linyoutsize)
    LinearLayout linyoutsize;//轮播图下面的布局
    @BindView(R.id.compile)
    ImageView compile;//编辑按钮
    @BindView(R.id.tv_charm)
    TextView tv_charm;//魅力
    @BindView(R.id.tv_riches)
    TextView tv_riches;//富豪
    @BindView(R.id.headwear_image)
    ImageView headwear_image;
    @BindView(R.id.mount_image)
    ImageView mount_image;
    @BindView(R.id.botton_linyout)
    LinearLayout botton_linyout;
    @BindView(R.id.preice)
    ImageView preice;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.medal)
    ImageView medal;
    @BindView(R.id.concern_linyout)
    LinearLayout concern_linyout;
    @BindView(R.id.editorial)
    ImageView editorial;
    /**
     * Loads the logged-in user's own profile; its results go to GetUser.
     */
    GetUserPresenter getUserPresenter;
    /**
     * The album value from the own profile, forwarded unchanged to the edit screen by compile and
     * editorial.
     */
    private int album;
    /**
     * Own-profile fields copied from PersonalBean in GetUser and used only as extras for the edit
     * screen. GetUp never sets them, so on another user's profile they stay null.
     */
    private String sex ,mysign,birthday ,pic,loginname,address,img;
    /**
     * Banner image URLs split from the comma-separated img string. Both loaders clear and refill
     * this list, and the banner adapter and MagnifyActivity read it by position.
     */
    private List<String> images = new ArrayList<>();
    /**
     * A one-element list holding the avatar URL, so MagnifyActivity can show the avatar through
     * the same list-and-position extras the banner uses.
     */
    private List<String> haedlist = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;
    private DataFragment dataFragment;
    private PersonSkillFragment skillFragment;
    private DyFragment dyFragment;
    /**
     * Page order 0 data, 1 skill, 2 dynamic; it must match the indexes that onClick and setCurrent
     * use.
     */
    List<Fragment> fragments = new ArrayList<>();
    FollowPresebter followPresebter;
    RemoveFollowPresenter removeFollowPresenter;//取消关注；
    AddBlackListPresenter addBlackListPresenter;
    /**
     * A new PopupWindow is created on every press of preice. The Addblac callback dismisses the
     * most recent one.
     */
    private PopupWindow popupWindow;
    /**
     * Found once in initView from the shared inflate view. preice attaches fresh click listeners
     * to them on each press.
     */
    private TextView popupcamera, jubao, popupfinsh;
    private View inflate;
    /**
     * user_id is the logged-in user's id. privete_id is set from the loaded other profile and sent
     * as recipientid when a conversation is requested.
     */
    private long user_id,privete_id;//用户编号；
    /**
     * The viewed user's id, captured in GetUp and passed to SendsFriendsActivity by the add-friend
     * button.
     */
    long getup_Id;
    /**
     * Starts as the logged-in user's code and is replaced by the viewed user's code in GetUp.
     * AddConv opens the P2P session with it.
     */
    private String code;
    /**
     * Id of the profile to show, kept as a String. It is compared with user_id as text, so "12"
     * and 12 count as the same user.
     */
    @Autowired
    public String get_id;
    /**
     * When true, finish() first calls RoomActivity.reIntoRoom before the screen closes.
     */
    @Autowired
    boolean backRoom = false;
    GetUPresenter getUPresenter;
    /**
     * Null until GetUp succeeds. focus() returns early while it is null, and the follow callbacks
     * update its followstatus.
     */
    private PerBean perBean;
    AddConversation addConversation;
    /**
     * Two presenters of the same class with separate callbacks. look_him uses the first with type
     * "1", and look_him1 uses the second with type "0".
     */
    GetRoomZhaoPresenter getRoomZhaoPresenter,getRoomZhaoPresenter1;
    /**
     * Copied from PerBean in GetUp. Only the value "1" lets private_linyout request a
     * conversation.
     */
    private String messageStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        // Reads the login session first, because the presenters' request bodies and onResume's
        // own-or-other check depend on user_id.
        user_id = LOGIN_USER.getId();
        code = LOGIN_USER.getCode();
        column();
       data_bank.setOnClickListener(this);
       skill_nm.setOnClickListener(this);
       dynamic.setOnClickListener(this);
       // Swiping pages calls setCurrent, so the tab label styling follows the pager as well as tab
       // clicks.
       mViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        dataFragment = new DataFragment();
        skillFragment = new PersonSkillFragment();
        dyFragment = new DyFragment();
        fragments.add(dataFragment);
        fragments.add(skillFragment);
        fragments.add(dyFragment);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // With three pages and a limit of 3, all three fragments stay alive, so switching tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        // Styles tab 0 as selected to match setCurrentItem(0). This repeats part of setCurrent(0)
        // without moving the pager.
        data_bank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.calendar));
        data_bank.setTextColor(getResources().getColor(R.color.text_pink));
        one_view.setVisibility(View.VISIBLE);

        // Each presenter receives its own DataCall, so every request's result comes back to
        // exactly one inner class below.
        getUserPresenter = new GetUserPresenter(new GetUser());
        getUPresenter = new GetUPresenter(new GetUp());
        followPresebter = new FollowPresebter(new Follow());
        addBlackListPresenter = new AddBlackListPresenter(new Addblac());
        removeFollowPresenter = new RemoveFollowPresenter(new Reover());
        getRoomZhaoPresenter = new GetRoomZhaoPresenter(new GetRoom());
        getRoomZhaoPresenter1 = new GetRoomZhaoPresenter(new GetRoom1());
        addConversation = new AddConversation(new AddConv());
        // The popup menu content is inflated once here, and the same view is reused as the content
        // of each PopupWindow that preice creates.
        inflate=View.inflate(PersonalActivity.this,R.layout.pop_others,null);
        popupcamera = (TextView) inflate.findViewById(R.id.blacklist);
        jubao = (TextView) inflate.findViewById(R.id.report);
        popupfinsh = (TextView) inflate.findViewById(R.id.updata_finish);
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Uses the banner height as the threshold. With a 600 px banner, scrollY 601 shows
                // top_linyout and hides linyout, while any value up to 600 does the reverse.
                if (scrollY >person_xbnaer.getHeight()) {
                    top_linyout.setVisibility(View.VISIBLE);
                    linyout.setVisibility(View.GONE);
                } else {
                    top_linyout.setVisibility(View.GONE);
                    linyout.setVisibility(View.VISIBLE);
                }
            }
        });
       // Fills placeholder counts and signature text, which GetUser or GetUp overwrite when a
       // profile arrives.
       initUUU();
    }

    @OnClick(R.id.focus)
    public void focus(){
        // perBean is only set by GetUp, so this handler does nothing until the other-user profile
        // has loaded; the follow bar is hidden on the own profile. The label and perBean flip
        // before the request is sent, and a failed request changes them back.
        if(perBean==null){
            return;
        }
        // Followstatus 0 means not yet followed; that matches the "+关注" label GetUp shows for 0.
        // The follow request goes to followPresebter and the unfollow request to
        // removeFollowPresenter, and both send userid and followeduser as strings.
        if(perBean.getFollowstatus()==0){
            focus.setText("+已关注");
            focus.setTextColor(getResources().getColor(R.color.white));
            concern_linyout.setBackgroundResource(R.drawable.select_heline);
            perBean.setFollowstatus(1);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("userid",user_id+"");
                jsonObject.put("followeduser",get_id+"");
                LoadingDialog.showLoadingDialog(this,"正在关注");
                followPresebter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            focus.setText("关注");
            focus.setTextColor(getResources().getColor(R.color.white));
            concern_linyout.setBackgroundResource(R.drawable.select_pink);
            perBean.setFollowstatus(0);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("userid",user_id+"");
                jsonObject.put("followeduser",get_id+"");
                LoadingDialog.showLoadingDialog(this,"正在取消关注");
                removeFollowPresenter.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.preice)
     public void preice() {
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to 0.8 alpha here. The dismiss listener restores 1.0, so every way
        // of closing the popup, including an outside touch, undims the screen.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Anchored at the bottom of the user_all root view. The slide animation comes from
        // anim_menu_bottombar.
        popupWindow.showAtLocation((View) findViewById(R.id.user_all), Gravity.BOTTOM, 0, 0);
        popupcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject=new JSONObject();
                try {
                    // The blacklist body uses user_id and friend_id keys, unlike the userid and
                    // followeduser keys of the follow requests. Addblac shows the result toast.
                    jsonObject.put("user_id",user_id+"");
                    jsonObject.put("friend_id",get_id+"");
                    LoadingDialog.showLoadingDialog(PersonalActivity.this,"正在加入黑名单");
                    addBlackListPresenter.reqeust(jsonObject);
                    popupWindow.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen receives the viewed profile's id under the extra name
                // "inform".
                ARouter.getInstance().build("/main/ReportActiivty").withString("inform", get_id).navigation();
                popupWindow.dismiss();
            }
        });
        popupfinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }
    @OnClick(R.id.private_linyout)
    public void private_linyout(){
        if("1".equals(messageStatus)) {
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("initiatorid",user_id+"");
                jsonObject.put("recipientid",privete_id+"");
                addConversation.reqeust(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
           UIUtils.showToastSafe("非好友禁止聊天");

        }
    }
    @OnClick(R.id.look_him)
    public void look_him() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", user_id + "");
            jsonObject.put("target_user_id", get_id + "");
            jsonObject.put("type", "1");
            getRoomZhaoPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.look_him1)
    public void look_him1() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", user_id + "");
            jsonObject.put("target_user_id", get_id + "");
            jsonObject.put("type", "0");
            getRoomZhaoPresenter1.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.back)//返回；
    public void back() {
        finish();
    }
    @OnClick(R.id.back_image)
    public void back_image() {
        finish();
    }
    /**
     * Both back buttons call finish(), so this is where a screen opened with backRoom true returns
     * the user to the room before closing.
     */
    @Override
    public void finish() {
        if(backRoom) {
            RoomActivity.reIntoRoom();
        }
        super.finish();
    }

    /**
     * Unfollow, blacklist and follow callbacks close the loading dialog; a failed unfollow or
     * follow restores the previous follow state; Addblac also closes the menu and shows a toast.
     */
    class Reover implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            focus.setText("+已关注");
            concern_linyout.setBackgroundResource(R.drawable.select_heline);
            perBean.setFollowstatus(1);
        }
    }
    class Addblac implements DataCall {
        /**
         * On success the popup is dismissed and a toast confirms; on failure only the loading
         * dialog closes and the menu state is left as it is.
         */
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            popupWindow.dismiss();
            Toast.makeText(PersonalActivity.this, "加入成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }
    class Follow implements DataCall {
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            focus.setText("关注");
            concern_linyout.setBackgroundResource(R.drawable.select_pink);
            perBean.setFollowstatus(0);
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.data_bank) {
            setCurrent(0);
        } else if (v.getId() == R.id.skill_nm) {
            setCurrent(1);
        } else if (v.getId() == R.id.dynamic) {
            setCurrent(2);
        }
    }
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            setCurrent(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
    /**
     * The selected tab gets the text_pink color, the calendar text size and its indicator view:
     * one_view for 0, skill_nm_view for 1, two_view for 2. The other two labels get heseltine and
     * font_32 with their indicators hidden. Any value outside 0 to 2 changes nothing.
     */
    private void setCurrent(int i) {
        switch (i) {
            case 0:
                mViewPager.setCurrentItem(0);
                data_bank.setTextColor(getResources().getColor(R.color.text_pink));
                skill_nm.setTextColor(getResources().getColor(R.color.heseltine));
                dynamic.setTextColor(getResources().getColor(R.color.heseltine));
                data_bank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.calendar));
                dynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
                skill_nm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
                one_view.setVisibility(View.VISIBLE);
                two_view.setVisibility(View.GONE);
                skill_nm_view.setVisibility(View.GONE);
                break;
            case 1:
                mViewPager.setCurrentItem(1);
                skill_nm.setTextColor(getResources().getColor(R.color.text_pink));
                data_bank.setTextColor(getResources().getColor(R.color.heseltine));
                dynamic.setTextColor(getResources().getColor(R.color.heseltine));
                skill_nm.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.calendar));
                dynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
                data_bank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
                two_view.setVisibility(View.GONE);
                skill_nm_view.setVisibility(View.VISIBLE);
                one_view.setVisibility(View.GONE);
                break;
            case 2:
                mViewPager.setCurrentItem(2);
                dynamic.setTextColor(getResources().getColor(R.color.text_pink));
                data_bank.setTextColor(getResources().getColor(R.color.heseltine));
                skill_nm.setTextColor(getResources().getColor(R.color.heseltine));
                dynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.calendar));
                data_bank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
                skill_nm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
                two_view.setVisibility(View.VISIBLE);
                skill_nm_view.setVisibility(View.GONE);
                one_view.setVisibility(View.GONE);
                break;
        }
    }
    @OnClick(R.id.compile)//修改编辑
    public void compile() {
        ARouter.getInstance().build("/main/EditdataActivity")
                .withString("image",pic)
                .withString("getsex",sex)
                .withString("name",loginname)
                .withInt("album",album)
                .withString("me_brityy_text",birthday)
                .withString("crity_text1",address)
                .withString("mysign",mysign)
                .withString("imagelist",img)
                .navigation();
    }

    @OnClick(R.id.editorial)//修改编辑
    public void editorial() {
        ARouter.getInstance().build("/main/EditdataActivity")
                .withString("image",pic)
                .withString("getsex",sex)
                .withString("name",loginname)
                .withInt("album",album)
                .withString("me_brityy_text",birthday)
                .withString("crity_text1",address)
                .withString("mysign",mysign)
                .withString("imagelist",img)
                .navigation();
    }

        /**
         * Own-profile load: hides the add-friend button and requests the logged-in user's data
         * keyed only by userid.
         */
        public void init() {
        //初始化个人信息；
        go_friends.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", user_id + "");
            LoadingDialog.showLoadingDialog(this, "正在加载中");
            getUserPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Other-profile load: shows the add-friend button and sends both ids, user_id as the viewed
     * profile (get_id) and myser_id as the viewer.
     */
    public void initothers() {
        go_friends.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", get_id + "");
            jsonObject.put("myser_id", user_id + "");
            LoadingDialog.showLoadingDialog(this, "正在加载中");
            getUPresenter.reqeust(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Placeholder text shown until a profile callback replaces it.
     */
    private void initUUU() {
        //初始化个人中心，数据（关注 粉丝 个性签名）
        attention.setText("关注 0");//关注
        beanvermicelli.setText("粉丝 0");//粉丝
        signature.setText("暂无个性签名");//签名
    }
    class GetUser implements DataCall<PersonalBean> {
        @Override
        public void success(PersonalBean datalist, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // Posted as a sticky event, so subscribers that register after this point still
            // receive the latest bean. onDestroy removes all sticky events.
            EventBus.getDefault().postSticky(datalist);
            pic = datalist.getPic();
            birthday = datalist.getBirthday();
            loginname = datalist.getLoginname();
            sex = datalist.getSex();
            address = datalist.getAddress();
            album = datalist.getAlbum();
            mysign =datalist.getMysign();
            // Resets the page counter to 1 because the rebuilt banner starts at its first image.
            zero.setText("1");
            tv_charm.setText(datalist.getCharm());
            tv_riches.setText(datalist.getRiches());
            Helper.loadHead(getApplication(),pic,heard_imageview);
            // A null or empty medal hides the medal view. Otherwise Glide loads the medal URL
            // center-cropped.
            if (datalist.getMedal()!=null&&datalist.getMedal().length()!=0){
                Glide.with(getApplicationContext())
                        .load(datalist.getMedal())
                        .apply(new RequestOptions().centerCrop())

                        .into(medal);
                medal.setVisibility(View.VISIBLE);
            }else{
                medal.setVisibility(View.GONE);
            }
            heard_text.setText(loginname);
            title_text.setText(loginname);
            identity.setText("ID:"+datalist.getLianghao());
            attention.setText("关注 "+datalist.getFollow());
            beanvermicelli.setText("粉丝   "+datalist.getFans());
            hierarchy.setText(datalist.getGradeid()+"");
            signature.setText(datalist.getMysign()+"");
            img=datalist.getImg();
            //性别
            if (sex != null) {
                if (sex.equals("1")) {
                    sex_image.setBackgroundResource(R.mipmap.man);
                } else if (sex.equals("2")) {
                    sex_image.setBackgroundResource(R.mipmap.woman);
                } else {
                    sex_image.setBackgroundResource(R.mipmap.asexuality);
                }
            }
            // Clearing before refilling keeps images from growing on each onResume reload.
            if (!images.isEmpty()) {
                images.clear();//清除多余的图片
            }

            //显示轮播图；
            if (!TextUtils.isEmpty(datalist.getImg())) {
                // Example: "a.jpg,b.jpg" splits into two entries, so the banner has two pages and
                // image_sum reads "/2".
                String[] split = datalist.getImg().split(",");//用，号分割字符串
                for (int i = 0; i < split.length; i++) {
                    images.add(split[i]);//循环添加进list
                }
                person_xbnaer.setData(images, null);
                person_xbnaer.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view,int position) {

                        // Booth is shown while loading and when loading fails, and the image is
                        // center-cropped to fill the view.
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.booth)				// 占位图 图片加载出来前显示
                                .error(R.mipmap.booth)						// 错误图 图片加载失败时显示
                                .centerCrop();						// 缩放铺满整个ImageView

                        Glide	.with(mContext)
                                .load(images.get(position))
                                .apply(options)
                                .into((ImageView) view);
                        Log.e("banner",images.get(position)+"");
                    }
                });
                person_xbnaer.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        Intent intent=new Intent(PersonalActivity.this,MagnifyActivity.class);
                        // MagnifyActivity receives the tapped index and the whole images list, so
                        // it can open at the same picture.
                        intent.putExtra("listpostion", (Serializable) position);
                        intent.putExtra("listimage", (Serializable) images);
                        startActivity(intent);
                    }
                });
            }
            if(!haedlist.isEmpty()){
                haedlist.clear();
            }
            haedlist.add(datalist.getPic());
            heard_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(PersonalActivity.this,MagnifyActivity.class);
                    intent.putExtra("listpostion", (Serializable) 0);
                    intent.putExtra("listimage", (Serializable) haedlist);
                    startActivity(intent);
                }
            });
            person_xbnaer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pages are 0-based, so the first page shows "1" next to image_sum's "/N".
                    zero.setText(""+(position+1));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            person_xbnaer.setClipToOutline(true);
            image_sum.setText("/"+images.size());

            // With no images the plain background replaces the banner's counter layout; with one
            // or more, the counter is shown.
            if (images.size() == 0) {
                bacckground_image.setVisibility(View.VISIBLE);
                linyoutsize.setVisibility(View.GONE);
            }else{
                bacckground_image.setVisibility(View.GONE);
                linyoutsize.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(datalist.getMountsid())) {
                // Normalizes a null mount id to "". Only the mount view's visibility changes for
                // an empty value.
                datalist.setMountsid("");
                mount_image.setVisibility(View.GONE);
            }else{
                RequestOptions options=new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(PersonalActivity.this).load(datalist.getMountsid()).apply(options).into(mount_image);
                mount_image.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(datalist.getHeadid())) {
                datalist.setHeadid("");
                headwear_image.setVisibility(View.GONE);
            }else{
                headwear_image.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(datalist.getHeadid())
                        .apply(new RequestOptions().centerCrop())
                        .into(headwear_image);
            }
        }
        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }
    /**
     * On API 21 and above, the status bar is made transparent and the layout is allowed to draw
     * under it. On API 19 to 20, the translucent status flag is used instead. Below API 19,
     * nothing changes.
     */
    public void column(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window=getWindow();
            window .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the profile reloads after returning from the edit screen. The
        // ids are compared as strings. Example: user_id 12 and get_id "12" choose the own profile,
        // while a null get_id becomes "null" and always takes the other-profile branch.
        if (!String.valueOf(user_id).equals(String.valueOf(get_id))) {
            botton_linyout.setVisibility(View.VISIBLE);
            preice.setVisibility(View.VISIBLE);
            compile.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            concern_linyout.setVisibility(View.VISIBLE);
            preice.setBackgroundResource(R.mipmap.shared);
            editorial.setBackgroundResource(R.mipmap.shared);
            initothers();
        } else {
            compile.setVisibility(View.VISIBLE);
            preice.setVisibility(View.GONE);
            concern_linyout.setVisibility(View.GONE);
            botton_linyout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            compile.setBackgroundResource(R.mipmap.compile);
            editorial.setBackgroundResource(R.mipmap.message_black);
            init();
        }


    }
    /**
     * Forwards the room code from look_him1 to enterRoom. A failed lookup does nothing visible.
     */
    class GetRoom1 implements DataCall<RoomCode> {
        @Override
        public void success(RoomCode data, Object... args) {
            enterRoom(data);
        }

        @Override
        public void fail(ApiException data, Object... args) {

        }
    }
    /**
     * Forwards the room code from look_him to enterRoom. A failed lookup does nothing visible.
     */
    class GetRoom implements DataCall<RoomCode> {
        @Override
        public void success(RoomCode data, Object... args) {
            enterRoom(data);
        }

        @Override
        public void fail(ApiException data, Object... args) {

        }
    }
    private void enterRoom( final RoomCode data) {
        // 进入聊天室
        EnterChatRoomData roomData = new EnterChatRoomData(data.getRoomCode());
        roomData.setAvatar(LOGIN_USER.getPic());
        roomData.setNick(LOGIN_USER.getLoginname());

        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                Log.e("EnterChatRoomData onSuccess", o.toString());
                RoomActivity.start(PersonalActivity.this, data.getRoomCode(), null, "ztw");
            }

            @Override
            public void onFailed(int i) {
                Log.e("EnterChatRoomData onFailed", i + "");
                // The blacklist toast is shown only for failure code 13003. Any other code is only
                // logged, and exceptions are ignored.
                if (i == 13003) {
                    UIUtils.showToastSafe("您已被加入黑名单，不能进入该直播间！");
                }
            }

            @Override
            public void onException(Throwable throwable) {

            }
        };

        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(roomData, 1)
                .setCallback(callback);
    }

    class AddConv implements DataCall {

        @Override
        public void success(Object data, Object... args) {
            // Opens the P2P chat with code. private_linyout sends the request only after GetUp has
            // set messageStatus, and GetUp has by then replaced code with the viewed user's code.
            NimUIKit.startP2PSession(PersonalActivity.this,code,null);
        }

        @Override
        public void fail(ApiException data, Object... args) {

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears every sticky event on the default bus, not only the beans this screen
        // posted.
        EventBus.getDefault().removeAllStickyEvents();  // 移除所有的 Sticky  Event
        EventBus.getDefault().unregister(this);//移除当前的注册，不写会内存泄露
    }
    class GetUp implements DataCall<PerBean> {
        @Override
        public void success(PerBean data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            EventBus.getDefault().postSticky(data);
            getup_Id = data.getId();
            // Persists the bean through greenDAO in the "PER_BEAN" database. insertOrReplace
            // overwrites any row that has the same key, so viewing a profile again does not add a
            // duplicate row.
            PerBeanDao perBeanDao = DaoMaster.newDevSession(getBaseContext(), "PER_BEAN").getPerBeanDao();
            perBeanDao.insertOrReplace(data);
            privete_id=data.getId();
            code=data.getCode();
            perBean = data;
            Helper.loadHead(PersonalActivity.this,data.getPic(),heard_imageview);
            if (data.getMedal()!=null&&data.getMedal().length()!=0){
                Glide.with(getApplicationContext())
                        .load(data.getMedal())
                        .apply(new RequestOptions().centerCrop())
                        .into(medal);
                medal.setVisibility(View.VISIBLE);
            }else{
                medal.setVisibility(View.GONE);
            }

            heard_text.setText(data.getLoginname() + "");
            title_text.setText(data.getLoginname() + "");
            hierarchy.setText(data.getGradeid()+"");
            identity.setText("ID" + ":" + data.getLianghao());
            attention.setText("关注 " + data.getFollow());
            beanvermicelli.setText("粉丝 " + data.getFans() );
            signature.setText(data.getMysign() + "");
            tv_charm.setText(data.getCharm());
            tv_riches.setText(data.getRiches());
            messageStatus = data.getMessageStatus();
            if (data.getSex() != null) {
                if (data.getSex().equals("1")) {
                    sex_image.setBackgroundResource(R.mipmap.man);
                } else if (data.getSex().equals("2")) {
                    sex_image.setBackgroundResource(R.mipmap.woman);
                } else {
                    sex_image.setBackgroundResource(R.mipmap.asexuality);
                }
            }
            // Friendstatus "0" shows the add-friend icon and wires it to SendsFriendsActivity with
            // getup_Id. A null value, or any other value, shows the friends icon instead.
            if (data.getFriendstatus() != null && data.getFriendstatus().equals("0")) {
                go_friends.setBackgroundResource(R.mipmap.add_friends);
                go_friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/main/SendsFriendsActivity").withString("firend_Id", getup_Id + "").navigation();
                    }
                });
            } else {
                go_friends.setBackgroundResource(R.mipmap.friends_true);
            }
            // Sets the follow button's starting state. The focus() handler then flips it from
            // perBean's followstatus.
            if (data.getFollowstatus() == 0) {
                focus.setText("+关注");
                focus.setTextColor(getResources().getColor(R.color.white));
                concern_linyout.setBackgroundResource(R.drawable.select_pink);
            } else {
                focus.setText("已关注");
                focus.setTextColor(getResources().getColor(R.color.white));
                concern_linyout.setBackgroundResource(R.drawable.select_heline);
            }
            // Cleared before refilling, as in GetUser, so repeated resumes do not stack images.
            if (!images.isEmpty()) {
                images.clear();
            }
            //显示轮播图；
            if (!TextUtils.isEmpty(perBean.getImg())) {
                String[] split = perBean.getImg().split(",");
                for (int i = 0; i < split.length; i++) {
                    images.add(split[i]);
                }
                person_xbnaer.setData(images, null);
                person_xbnaer.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        Glide.with(mContext)
                                .load(images. get(position))
                                .apply(new RequestOptions().centerCrop())
                                .into((ImageView) view);
                    }
                });
            }

                // The counter, background, mount and headwear views are refreshed whether or not
                // the user has banner images.
                image_sum.setText("/" + images.size());
                // Example: an img string with three URLs gives "/3" and shows linyoutsize; an
                // empty string gives "/0" and shows bacckground_image.
                if (images.size() == 0) {
                    bacckground_image.setVisibility(View.VISIBLE);
                    linyoutsize.setVisibility(View.GONE);
                } else {
                    bacckground_image.setVisibility(View.GONE);
                    linyoutsize.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(data.getMountsid())) {
                    mount_image.setVisibility(View.GONE);
                } else {
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(PersonalActivity.this).load(data.getMountsid()).apply(options).into(mount_image);
                    mount_image.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(data.getHeadid())) {
                    data.setHeadid("");
                    headwear_image.setVisibility(View.GONE);
                } else {
                    headwear_image.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext())
                            .load(data.getHeadid())
                            .apply(new RequestOptions().centerCrop())
                            .into(headwear_image);
                }
            person_xbnaer.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    Intent intent = new Intent(PersonalActivity.this, MagnifyActivity.class);
                    intent.putExtra("listpostion", (Serializable) position);
                    intent.putExtra("listimage", (Serializable) images);
                    startActivity(intent);
                }
            });
            // The avatar viewer list is rebuilt with this profile's pic each time, so it always
            // holds exactly one URL.
            if (!haedlist.isEmpty()) {
                haedlist.clear();
            }
            haedlist.add(data.getPic());
            heard_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PersonalActivity.this, MagnifyActivity.class);
                    intent.putExtra("listpostion", (Serializable) 0);
                    intent.putExtra("listimage", (Serializable) haedlist);
                    startActivity(intent);
                }
            });

            // Updates the "current/total" counter as banner pages change, the same as in GetUser.
            person_xbnaer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    zero.setText("" + (position + 1));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            person_xbnaer.setClipToOutline(true);

        }
        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }
}
