/*
 * initView copies the current room into the fields and views. After that the checkbox handlers,
 * background handlers and picture uploads keep cover, customBg, bg and the three switch values up
 * to date. A picked image goes through PictureSelector, onActivityResult and an OssServiceUtil
 * upload, whose callback fills cover or customBg. Saving checks the name and password, posts every
 * field through UpdateRoomPresenter and, on success, writes them back into RoomActivity.mRoomModel
 * when it is the same room, then posts the events and closes.
 */
package com.belbenia.rrmmp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.RoomInfoUpdateEvent;
import com.belbenia.common.bean.RoomModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.FileUtils;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.event.RoomSetUpdateEvent;
import com.belbenia.rrmmp.fragment.room.OssServiceUtil;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.UpdateRoomPresenter;
import com.belbenia.rrmmp.selectPhoto.GlideEngine;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings of the current room (RoomActivity.mRoomModel): name, notice, cover, background (four
 * built-in ones or an uploaded picture), password, and the gift effect, charm and entry tip
 * switches; "保存" sends them all. Admins and blacklist open their own screens.
 * The switches keep RoomModel's values: passstate "0" locks the room, and chamStatus,
 * gifteffects and intoroomstate are 0 when on.
 */
@Route(path = "/main/RoomSetActivity")
public class RoomSetActivity extends WDActivity {

    /**
     * These request codes tell onActivityResult, and the upload callback after it, whether the
     * uploaded picture becomes the cover or the custom background.
     */
    private static final int REQUEST_COVER = 101;
    private static final int REQUEST_BG = 102;

    @BindView(R2.id.edit_name)
    EditText mName;
    @BindView(R2.id.tv_address)
    TextView tv_address;
    @BindView(R2.id.notice)
    EditText mNotice;
    @BindView(R2.id.cover)
    RoundedImageView mCover;
    @BindView(R2.id.gift)
    CheckBox mGift;
    @BindView(R2.id.meili)
    CheckBox mMeili;
    @BindView(R2.id.enterTip)
    CheckBox mEnterTip;
    @BindView(R2.id.pass)
    CheckBox mPass;
    @BindView(R2.id.passLayout)
    RelativeLayout mPassLayout;
    @BindView(R2.id.editPass)
    EditText mPassEdit;
    /** Shows the background now chosen. */
    @BindView(R2.id.bg)
    RoundedImageView mBg;
    @BindView(R2.id.bg0)
    View mBg0;
    @BindView(R2.id.bg1)
    View mBg1;
    @BindView(R2.id.bg2)
    View mBg2;
    @BindView(R2.id.bg3)
    View mBg3;
    /** The uploaded picture; picks one while there is none. */
    @BindView(R2.id.bg4)
    View mBg4;
    /** Removes the uploaded background picture; shown only while there is one. */
    @BindView(R2.id.del)
    View mDel;

    @Autowired
    String roomid;

    /**
     * Starts as the room's image URL and is replaced by the URL of an uploaded cover; it is sent
     * as roomimg.
     */
    String cover;
    /** URL of the uploaded background picture, "" when there is none. */
    String customBg;
    /** The chosen background: 0 to 3 the built-in ones, 4 the uploaded picture. */
    int bg;
    /**
     * Each switch value is 0 when its box is checked and 1 otherwise; the change handlers keep
     * them current.
     */
    int gifteffects;
    String chamStatus;
    int intoroomstate;
    /**
     * One uploader serves the whole screen, and each pick installs a new result callback before
     * uploading.
     */
    OssServiceUtil ossUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_set;
    }

    @Override
    protected void initView() {
        initTitle("房间设置", "保存", 0);
        // The room id is read from the intent extra and later sent with the save request.
        roomid = getIntent().getStringExtra("roomid");
        ossUtil = new OssServiceUtil();

        RoomModel room = RoomActivity.mRoomModel;
        mName.setText(room.getRoomname());
        mNotice.setText(room.getRoomnotice());
        tv_address.setText("ID:" + room.getLianghao());
        cover = room.getRoomimg();
        Glide.with(this).load(cover).into(mCover);

        bg = room.getBgInt();
        // Only background 4 carries a picture URL in beiImg; for 0 to 3 there is no uploaded
        // picture.
        customBg = bg == 4 ? room.getBeiImg() : "";
        mDel.setVisibility(customBg.length() == 0 ? View.GONE : View.VISIBLE);
        // selectBg sets bg, the highlighted tile and the preview in one place.
        selectBg(bg);

        // Set before the boxes, whose listeners overwrite them only on a change.
        gifteffects = room.getGifteffects();
        chamStatus = room.getChamStatus();
        intoroomstate = room.getIntoroomstate();
        mGift.setChecked(gifteffects == 0);
        mMeili.setChecked(chamStatus.equals("0"));
        mEnterTip.setChecked(intoroomstate == 0);
        mPassEdit.setText(room.getRoompass());
        // passstate "0" checks the box.
        mPass.setChecked(room.getPassstate().equals("0"));
        // setChecked calls passToggle only when the state actually changes, so the layout's
        // visibility is set here for both cases.
        mPassLayout.setVisibility(mPass.isChecked() ? View.VISIBLE : View.GONE);
    }

    @OnCheckedChanged(R2.id.gift)
    public void giftToggle(CheckBox checkBox) {
        // Checked gives 0 and unchecked gives 1, matching how initView reads the value.
        gifteffects = checkBox.isChecked() ? 0 : 1;
    }

    @OnCheckedChanged(R2.id.meili)
    public void meiliToggle(CheckBox checkBox) {
        chamStatus = checkBox.isChecked() ? "0" : "1";
    }

    @OnCheckedChanged(R2.id.enterTip)
    public void enterTipToggle(CheckBox checkBox) {
        intoroomstate = checkBox.isChecked() ? 0 : 1;
    }

    @OnCheckedChanged(R2.id.pass)
    public void passToggle(CheckBox checkBox) {
        // Only hides the field; its text is kept but ignored at save time while the box is
        // unchecked.
        mPassLayout.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R2.id.bg0, R2.id.bg1, R2.id.bg2, R2.id.bg3, R2.id.bg4})
    public void bgSel(View view) {
        // The tile is found by identity; any view other than the first four counts as tile 4.
        int index;
        if (view == mBg0) {
            index = 0;
        } else if (view == mBg1) {
            index = 1;
        } else if (view == mBg2) {
            index = 2;
        } else if (view == mBg3) {
            index = 3;
        } else {
            index = 4;
        }
        // With no uploaded picture, tile 4 opens the gallery instead, and it is selected only
        // after the upload succeeds.
        if (index == 4 && customBg.length() == 0) {
            choosePic(REQUEST_BG);
            return;
        }
        selectBg(index);
    }

    @OnClick(R2.id.del)
    public void del() {
        // Clearing the picture while it is the chosen background falls back to built-in background
        // 0, so beiImg never returns an empty URL for bg 4.
        customBg = "";
        mDel.setVisibility(View.GONE);
        if (bg == 4) {
            selectBg(0);
        }
    }

    @OnClick(R2.id.coverBtn)
    public void coverBtn() {
        choosePic(REQUEST_COVER);
    }

    @OnClick(R2.id.admin)
    public void admin() {
        intentByRouter("/main/AdministratorActivity");
    }

    @OnClick(R2.id.black)
    public void black() {
        intentByRouter("/main/BlacklistActivity");
    }

    /** The background as RoomModel keeps it: "0" to "3", or the picture's URL. */
    private String beiImg() {
        // For example, bg 2 gives "2", and bg 4 gives customBg's URL.
        return bg == 4 ? customBg : "" + bg;
    }

    private void selectBg(int index) {
        bg = index;
        mBg0.setSelected(index == 0);
        mBg1.setSelected(index == 1);
        mBg2.setSelected(index == 2);
        mBg3.setSelected(index == 3);
        mBg4.setSelected(index == 4);
        // The temporary model only reuses RoomModel.getBg to turn the beiImg value into the image
        // to load for the preview.
        RoomModel preview = new RoomModel();
        preview.setBeiImg(beiImg());
        Glide.with(this).load(preview.getBg()).into(mBg);
    }

    /**
     * Opens the gallery for exactly one image, with no camera and no crop, compressed. The result
     * comes back in onActivityResult under requestCode.
     */
    private void choosePic(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(1)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other requests are ignored.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_COVER && requestCode != REQUEST_BG)) {
            return;
        }
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias.size() == 0) {
            return;
        }
        LocalMedia media = medias.get(0);
        // The compressed copy is preferred when there is one, so the smaller file is uploaded.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        // A content URI is turned into a file path, because the upload needs a File.
        if (path.contains("content://")) {
            path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), this);
        }
        // The loading view stays up until the upload callback hides it.
        showLoading();
        // The upload answers on another thread.
        ossUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {
            @Override
            public void getPicData(final List<String> result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // A null or empty result counts as a failed upload, and cover and customBg
                        // stay unchanged.
                        if (result == null || result.size() == 0) {
                            UIUtils.showToastSafe("图片上传失败");
                            return;
                        }
                        // requestCode is final so the callback can route the URL to the cover or
                        // to the background.
                        if (requestCode == REQUEST_COVER) {
                            cover = result.get(0);
                            Glide.with(RoomSetActivity.this).load(cover).into(mCover);
                        } else {
                            customBg = result.get(0);
                            mDel.setVisibility(View.VISIBLE);
                            // customBg is set first, so selectBg(4) previews the new picture and
                            // beiImg returns its URL.
                            selectBg(4);
                        }
                    }
                });
            }
        });
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        ossUtil.upload(files);
    }

    /** Saves every setting. */
    @Override
    protected void onClickTitleRight(View v) {
        // The name is trimmed, so a name of only spaces is rejected.
        final String name = mName.getText().toString().trim();
        if (name.length() == 0) {
            UIUtils.showToastSafe("请输入房间名称");
            return;
        }
        final boolean locked = mPass.isChecked();
        // When the room is unlocked the password is sent as "", whatever the field holds.
        final String pass = locked ? mPassEdit.getText().toString().trim() : "";
        if (locked && pass.length() == 0) {
            UIUtils.showToastSafe("请输入房间密码");
            return;
        }
        final String notice = mNotice.getText().toString();
        // Computed once, so the success handler stores exactly the value that was sent.
        final String beiImg = beiImg();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", "" + LOGIN_USER.getId());
            jsonObject.put("roomid", "" + roomid);
            jsonObject.put("roomname", name);
            jsonObject.put("roomnotice", notice);
            jsonObject.put("roomimg", "" + cover);
            jsonObject.put("beiImg", beiImg);
            // "0" locks the room and "1" opens it, the same coding initView reads.
            jsonObject.put("passstate", locked ? "0" : "1");
            jsonObject.put("roompass", pass);
            jsonObject.put("gifteffects", "" + gifteffects);
            jsonObject.put("chamStatus", chamStatus);
            jsonObject.put("intoroomstate", "" + intoroomstate);
            showLoading();
            new UpdateRoomPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    hideLoading();
                    RoomModel room = RoomActivity.mRoomModel;
                    // The shared model is updated only when RoomActivity's room has the edited id;
                    // RoomInfoUpdateEvent then tells listeners it changed.
                    if (room.getRoomcode() != null && room.getRoomcode().equals(roomid)) {
                        room.setRoomname(name);
                        room.setRoomnotice(notice);
                        room.setRoomimg(cover);
                        room.setBeiImg(beiImg);
                        room.setPassstate(locked ? "0" : "1");
                        room.setRoompass(pass);
                        room.setGifteffects(gifteffects);
                        room.setChamStatus(chamStatus);
                        room.setIntoroomstate(intoroomstate);
                        EventBus.getDefault().post(new RoomInfoUpdateEvent());
                    }
                    // Posted whether or not the shared model matched, carrying the id, new name
                    // and cover.
                    EventBus.getDefault().post(new RoomSetUpdateEvent(roomid, name, cover));
                    UIUtils.showToastSafe("保存成功");
                    // The screen closes only on success; on failure it stays open with the entered
                    // values kept.
                    finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    protected void destoryData() {

    }
}
