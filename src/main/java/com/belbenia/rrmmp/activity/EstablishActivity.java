/*
 * Lets the user create a room: type a name, pick a cover by camera or gallery, choose a room type
 * and a charge option from two horizontal lists, and toggle the boss switch; the start button then
 * sends the creation request. initView fills both lists through two presenter requests, and item
 * clicks record the chosen ids in typeid and timeid, which req reads along with total and the
 * check box. If the user picked a new cover, it is first uploaded through OssServiceUtil and the
 * returned URL is sent; otherwise the login user's avatar URL is used. After a successful create,
 * RoomActivity is opened with the new room code. If a room is already open, a close event is
 * posted and the new room opens only after the old one reports it has closed.
 */
package com.belbenia.rrmmp.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belbenia.common.bean.EstabBean;
import com.belbenia.common.bean.GetRoomAllBean;
import com.belbenia.common.bean.GetRoomAllList;
import com.belbenia.common.bean.RoomChargeModel;
import com.belbenia.common.bean.RoomCloseEvent;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.FileUtils;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.CreateChargeAdapter;
import com.belbenia.rrmmp.adapter.CreateRoomAdapter;
import com.belbenia.rrmmp.fragment.room.OssServiceUtil;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.CreatePresenter;
import com.belbenia.rrmmp.presenter.GetRoomAllCatPresenter;
import com.belbenia.rrmmp.presenter.RoomChargePresenter;
import com.belbenia.rrmmp.selectPhoto.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用：创建房间
 */
@Route(path = "/main/EstablishActivity")
public class EstablishActivity extends WDActivity implements View.OnClickListener {


    @BindView(R.id.edit_name)
    EditText edit_name;

    @BindView(R.id.check)
    CheckBox check;

    @BindView(R.id.cover)
    ImageView mCover;

    @BindView(R.id.radioButton2)
    RadioButton mOneRadio;

    @BindView(R.id.radioButton3)
    RadioButton mTwoRadio;

    @BindView(R.id.radioButton4)
    RadioButton mFourRadio;

    @BindView(R.id.radioButton5)
    RadioButton mEightRadio;

    @BindView(R.id.radiogroup)
    RadioGroup mGroup;

    @BindView(R.id.start_btn)
    TextView start_btn;

    @BindView(R.id.top_recycler)
    RecyclerView mTopRecy;

    @BindView(R.id.bottom_recycler)
    RecyclerView mBottomRecy;

    @BindView(R.id.notice)
    EditText notice;

    @BindView(R.id.time_layout)
    View mTimeLayout;

    @BindView(R.id.boss_layout)
    View mBossLayout;

    /**
     * Adapters hold references to list and list2, which are refilled in place, so
     * notifyDataSetChanged sees the new data.
     */
    CreateRoomAdapter mAdapter;
    CreateChargeAdapter mAdapter2;
    private TextView camerapop, upphotopop, finshpopup;
    private PopupWindow popupWindow;
    /**
     * Set only in onActivityResult from the picked image; null means no new cover, so the start
     * button falls back to the avatar URL.
     */
    File mCoverFile;
    OssServiceUtil ossUtil;
    View inflate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_establish;
    }

    /**
     * Each show helper clears the radio selection and resets total to 0, so no stale seat count
     * stays. This one and showTwo also set the boss layout to the opposite of show; showFour and
     * showEight leave it alone.
     */
    private void showOne(boolean show) {
        if (show) {
            mOneRadio.setVisibility(View.VISIBLE);
            mGroup.clearCheck();
        } else {
            mOneRadio.setVisibility(View.GONE);
            mGroup.clearCheck();
        }
        total = 0;
        mBossLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showTwo(boolean show) {
        if (show) {
            mTwoRadio.setVisibility(View.VISIBLE);
            mGroup.clearCheck();
        } else {
            mTwoRadio.setVisibility(View.GONE);
            mGroup.clearCheck();
        }
        total = 0;
        mBossLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showFour(boolean show) {
        if (show) {
            mFourRadio.setVisibility(View.VISIBLE);
            mGroup.clearCheck();
        } else {
            mFourRadio.setVisibility(View.GONE);
            mGroup.clearCheck();
        }
        total = 0;
    }

    private void showEight(boolean show) {
        if (show) {
            mEightRadio.setVisibility(View.VISIBLE);
            mGroup.clearCheck();
        } else {
            mEightRadio.setVisibility(View.GONE);
            mGroup.clearCheck();
        }
        total = 0;
    }

    @Override
    protected void initView() {

        initTitle("创建房间", "", 0);

        RadioGroup radioGroup = new RadioGroup(this);

        radioGroup.clearCheck();

        // Appending "" turns the value into a String, so a null login name would appear as the
        // text "null".
        edit_name.setText(LOGIN_USER.getLoginname() + "");

        edit_name.addTextChangedListener(mTextWatcher);

        // The start button listener captures url; if it is null or empty, a placeholder is shown,
        // and creation needs a picked cover.
        String url = LOGIN_USER.getPic();
        if (url == null || url.length() == 0) {
            Glide.with(this).load(R.mipmap.find_add_img).into(mCover);
        } else {
            Glide.with(this).load(url).into(mCover);
        }

        mTopRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new CreateRoomAdapter(list);
        mTopRecy.setAdapter(mAdapter);
        // Marks only the clicked item as selected and takes typeid from that item's id string. For
        // example, tapping an item whose id is "5" sets typeid to 5 and hides the boss layout,
        // while ids "1" to "4" show it. A non-numeric id makes parseInt throw.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (GetRoomAllBean bean : list) {
                    boolean isSel = (position == list.indexOf(bean));
                    bean.setSel(isSel);
                    if (bean.isSel()) {
                        typeid = Integer.parseInt(bean.getId());
                        if (bean.getId().equals("1") || bean.getId().equals("2") || bean.getId().equals("3") || bean.getId().equals("4")) {
                            mBossLayout.setVisibility(View.VISIBLE);
                        } else {
                            mBossLayout.setVisibility(View.GONE);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mBottomRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter2 = new CreateChargeAdapter(list2);
        mBottomRecy.setAdapter(mAdapter2);
        // Same single-selection pattern for charge options; the chosen id is kept as a String in
        // timeid.
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (RoomChargeModel bean : list2) {
                    boolean isSel = (position == list2.indexOf(bean));
                    bean.setSel(isSel);
                    if (bean.isSel()) {
                        timeid = bean.getId() + "";
                    }
                }
                mAdapter2.notifyDataSetChanged();
            }
        });

        // Hidden from the start; nothing here shows it again.
        mTimeLayout.setVisibility(View.GONE);

        start_btn.setBackgroundResource(R.drawable.select_pink);

        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                start_btn.setBackgroundResource(R.drawable.select_pink);

                // Checks run in order: an empty name stops first, then a missing type (typeid
                // still -1), before any upload or request starts.
                if (TextUtils.isEmpty(edit_name.getText().toString())) {
                    UIUtils.showToastSafe("输入房间名称");
                    return;
                }
                if (typeid == -1) {
                    UIUtils.showToastSafe("选择房间类型");
                    return;
                }

                // Runs on every press and replaces any seat count set by the radio buttons, so req
                // always sees total as 10.
                total = 10;
                if (mCoverFile == null) {
                    if (url == null || url.length() == 0) {
                        UIUtils.showToastSafe("请选择封面");
                    } else {
                        req(edit_name.getText().toString(), url);
                    }
                } else {
                    showLoading();
                    // The callback is registered before upload starts. An empty or null result
                    // counts as a failed upload; otherwise the first returned URL is sent as the
                    // cover.
                    ossUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {
                        @Override
                        public void getPicData(List<String> data) {
                            if (data == null || data.size() == 0) {//图片上传失败
                                hideLoading();
                                UIUtils.showToastSafe("图片上传失败");
                            } else {
                                req(edit_name.getText().toString(), data.get(0));
                            }
                        }
                    });
                    // Uploads a one-element list holding just the picked cover file.
                    ossUtil.upload(new ArrayList<File>() {{
                        add(mCoverFile);
                    }});
                }
            }
        });

        // 设置监听
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swaps the toggle's background between the open and down images to match its
                // state.
                if (check.isChecked()) {
                    check.setBackgroundResource(R.mipmap.open);
                } else {
                    check.setBackgroundResource(R.mipmap.down);
                }
            }
        });

        // Loads room types. Failure is ignored, which leaves the list empty and typeid at -1, so
        // the start button keeps refusing.
        new GetRoomAllCatPresenter(new DataCall<GetRoomAllList>() {
            @Override
            public void success(GetRoomAllList data, Object... args) {
                list.clear();
                list.addAll(data.getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(ApiException data, Object... args) {

            }
        }).reqeust(new JSONObject());

        // Loads charge options. Failure is ignored, which leaves timeid as "" in the request.
        new RoomChargePresenter(new DataCall<List<RoomChargeModel>>() {
            @Override
            public void success(List<RoomChargeModel> data, Object... args) {
                list2.clear();
                list2.addAll(data);
                mAdapter2.notifyDataSetChanged();
            }

            @Override
            public void fail(ApiException data, Object... args) {

            }
        }).reqeust(new JSONObject());

        // Created last in initView, so it already exists whenever the start button can be pressed.
        ossUtil = new OssServiceUtil();
    }

    /**
     * Builds a new popup on every cover tap. Focusable plus outside-touchable lets a tap outside
     * dismiss it.
     */
    private void initPopupWindow() {
        inflate = View.inflate(this, R.layout.updata_head, null);
        camerapop = (TextView) inflate.findViewById(R.id.paizhao);
        upphotopop = (TextView) inflate.findViewById(R.id.xiangce);
        finshpopup = (TextView) inflate.findViewById(R.id.updata_finish);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白区域(不是PopupWindow区域),PopupWindow消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // The window dims to 0.8 alpha as soon as the popup is built; the dismiss listener puts it
        // back to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        //页面点击的事件
        camerapop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is launched first, then the popup is dismissed, which restores the
                // window alpha.
                takePic();
                popupWindow.dismiss();
            }
        });
        upphotopop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePic();
                popupWindow.dismiss();
            }
        });
        finshpopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }


    /**
     * Shared by mAdapter and the category request; it is cleared and refilled rather than
     * replaced.
     */
    List<GetRoomAllBean> list = new ArrayList<>();

    List<RoomChargeModel> list2 = new ArrayList<>();

    /**
     * -1 means no room type chosen yet; the start button rejects that value.
     */
    int typeid = -1;

    /**
     * Seat-count radio handlers only set total; the start button later overwrites it with 10.
     */
    @OnClick(R.id.radioButton2)
    public void oneMaiXu() {
        total = 1;
    }

    @OnClick(R.id.radioButton4)
    public void foruMaiXu() {
        total = 4;
    }

    @OnClick(R.id.radioButton3)
    public void twoMaiXu() {
        total = 2;
    }

    @OnClick(R.id.radioButton5)
    public void eightMaiXu() {
        total = 8;
    }

    /**
     * Stays "" until a charge item is tapped, and is sent only when typeid is 1.
     */
    String timeid = "";
    int total = 0;

    /**
     * s is the room name and url the cover URL; every field is sent as a string.
     */
    private void req(String s, String url) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", LOGIN_USER.getId() + "");
            jsonObject.put("typeid", typeid + "");
            jsonObject.put("roomName", s + "");
            jsonObject.put("roomnotice", "");
            // For type 1 the seat count is total, plus one when the boss switch is on; other types
            // always get "10". With total at 10 and the switch on, left-to-right evaluation gives
            // 10 + 1 = 11, and only then "11", not "101".
            jsonObject.put("maiXu", (typeid == 1 ? (check.isChecked() ? (total + 1 + "") : total + "") : "10"));
            // The switch on sends "0" and off sends "1".
            jsonObject.put("boss", check.isChecked() ? "0" : "1");
            jsonObject.put("img", url);
            // The same URL is sent as both the image and the cover image.
            jsonObject.put("fengImg", url);
            jsonObject.put("timeid", typeid == 1 ? timeid + "" : "");


            new CreatePresenter(new DataCall<EstabBean>() {
                @Override
                public void success(EstabBean data, Object... args) {

                    // Calls getRoomcode directly on RoomActivity's static model, so that model
                    // must be non-null here. A non-empty code means a room is still open.
                    if (RoomActivity.mRoomModel.getRoomcode().length() != 0) {

                        // The static callback is set before the close event is posted, so
                        // RoomActivity finds it when it handles the close and can then start the
                        // new room.
                        RoomActivity.mRoomCloseCb = new RoomActivity.RoomCloseCb() {
                            @Override
                            public void cb() {
                                // The screen may have finished while the old room was closing, so
                                // nothing is started in that case.
                                if (EstablishActivity.this.isFinishing()) {
                                    return;
                                }
                                hideLoading();
                                RoomActivity.start(EstablishActivity.this, data.getRoomcode(), new RoomActivity.RoomStartCb() {
                                    @Override
                                    public void complete() {
                                        if (EstablishActivity.this.isFinishing()) {
                                            return;
                                        }
                                        hideLoading();
                                        // This screen closes only after RoomActivity reports the
                                        // start is complete.
                                        finish();
                                    }
                                }, "3");
                            }
                        };

                        EventBus.getDefault().post(new RoomCloseEvent(null));
                    } else {
                        RoomActivity.start(EstablishActivity.this, data.getRoomcode(), new RoomActivity.RoomStartCb() {
                            @Override
                            public void complete() {
                                if (EstablishActivity.this.isFinishing()) {
                                    return;
                                }
                                hideLoading();
                                finish();
                            }
                        }, "3");
                    }
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            // put only throws for invalid values such as non-finite numbers, so in practice this
            // path just clears the loading state.
            hideLoading();
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }

    @Override
    public void onClick(View v) {

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Takes one photo with the camera, compressed and not cropped. It uses the same request code
     * as the gallery, so onActivityResult handles both the same way.
     */
    private void takePic() {
        //单独拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())// 单独仅拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Single-selection gallery pick of one compressed image, without a camera entry in the grid.
     */
    private void choosePic() {
        //相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片，视频，音频
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    @OnClick(R.id.cover)
    public void cc() {
        initPopupWindow();
        // The popup is anchored at the bottom of the user_linyout view.
        popupWindow.showAtLocation((View) findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing, so an earlier cover stays selected.
        if (resultCode == RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //出入的是图片
                    if (PictureSelector.obtainMultipleResult(data).size() == 0) {
                        return;
                    }

                    // Prefers the compressed file when compression ran, and falls back to the
                    // original path otherwise.
                    LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }

                    //将Android SDK中高版本获取到的Uri数据修改为file:///的数据
                    if (path.contains("content://")) {
                        // A content URI is converted to a file path so that new File(path) below
                        // points at a real file.
                        Uri uri = Uri.parse(path);
                        path = FileUtils.getFilePathByUri_BELOWAPI11(uri, this);
                    }

                    // Previews the pick at once, while mCoverFile lets the start button upload it.
                    Glide.with(this).load("file://" + path).into(mCover);
                    mCoverFile = new File(path);

            }
        }
    }
}
