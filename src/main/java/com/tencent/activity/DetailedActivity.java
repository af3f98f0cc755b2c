/*
 * Collects a new user's profile (avatar, nickname, birthday, city, sex), uploads the avatar, sends
 * the profile to the server and stores it locally before opening the main screen. The avatar comes
 * from the popup shown by imagehear, through takePic or choosePic, into onActivityResult, which
 * sets mCoverFile and the round preview. save_text checks the form, fills the shared name,
 * birthday, city and sexCode fields, then uploads mCoverFile through ossUtil. The upload callback
 * passes the first URL to req. req posts the form with RegPresenter and on success writes a
 * UserBean through the local DAO, so it relies on save_text having filled those fields first.
 */
package com.tencent.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.CityPickerView;
import com.belbenia.common.util.DatePickerDialog;
import com.belbenia.common.util.DateUtil;
import com.belbenia.common.util.FileUtils;
import com.belbenia.common.util.OnSimpleCitySelectListener;
import com.belbenia.common.util.OptionsPickerView;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.fragment.room.OssServiceUtil;
import com.belbenia.rrmmp.selectPhoto.GlideEngine;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.R;
import com.tencent.R2;
import com.tencent.presenter.RegPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, which is how other screens open it.
 */
@Route(path = "/login/DetailedActivity")
public class DetailedActivity extends WDActivity {

    @BindView(R2.id.edit_name)
    EditText edit_name;
    @BindView(R2.id.birthday_edit)
    TextView birthday_edit;
    @BindView(R2.id.city_edit)
    TextView city_edit;
    @BindView(R2.id.sex_edit)
    TextView sex_edit;
    @BindView(R2.id.image_heard)
    SimpleDraweeView image_heard;


    /**
     * name, birthday, sex, city and sexCode are written by save_text and read later by req and its
     * success callback, which run only after the upload returns.
     */
    private String name;
    private String birthday;
    private String sex;
    private String city;
    /**
     * "1" when sex reads 男 and "2" for any other non-empty text; it stays unchanged (null at
     * first) when no sex is chosen.
     */
    private String sexCode;

    private PopupWindow popupWindow;
    private TextView camerapop, upphotopop, finshpopup;
    View inflate;
    private long user_id;
    private String token;
    /**
     * Set only in onActivityResult from the picked image; save_text refuses to continue while it
     * is null.
     */
    File mCoverFile;
    private Dialog dateDialog;

    OssServiceUtil ossUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detailed;
    }

    @Override
    protected void initView() {
        // The id and token are read from LOGIN_USER once here and reused by req for the request
        // body.
        user_id = LOGIN_USER.getId();
        token = LOGIN_USER.getToken();
        // Builds popupWindow, which imagehear shows, so this has to run before any avatar click.
        initPopup();
        ossUtil = new OssServiceUtil();
    }

    @OnClick(R2.id.image_heard)
    public void imagehear() {
        final WindowManager.LayoutParams lp2 = getWindow().getAttributes();
        lp2.alpha = (float) 0.8;
        getWindow().setAttributes(lp2);
        // Shown full width at the bottom, anchored to the user_linyout view; choosing an option or
        // tapping outside closes it.
        popupWindow.showAtLocation((View) findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R2.id.save_text)
    public void save_text() {
        // The avatar is checked first, so with nothing filled in only the avatar toast appears.
        if (mCoverFile == null) {
            UIUtils.showToastSafe("请选择头像");
            return;
        }

        name = edit_name.getText().toString().trim();
        // Length counts characters after trimming, and the limit is 7. A two-character name
        // passes, but an empty one does not.
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToastSafe("请输入昵称");
            return;
        }
        if (name.length() > 7) {
            UIUtils.showToastSafe("昵称长度超过7位，请重新输入");
            return;
        }

        // Birthday is not checked, so an untouched field is sent as an empty string.
        birthday = birthday_edit.getText().toString().trim();

        city = city_edit.getText().toString().trim();
        // A city must be picked; the leading space the picker adds is removed by trim above.
        if (TextUtils.isEmpty(city) || city.equals("")) {
            UIUtils.showToastSafe("请选择地址");
            return;
        }

        sex = sex_edit.getText().toString().trim();
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("男")) {
                sexCode = "1";
            } else {
                sexCode = "2";
            }
        }
        // The loading view stays up across upload and request; it is hidden on upload failure, on
        // request success or failure, and on a JSON error.
        showLoading();

        // The callback is set before upload so the result reaches it; only the first returned URL
        // is used as the avatar.
        ossUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {
            @Override
            public void getPicData(List<String> resultUrl) {
                // A null or empty URL list counts as a failed upload and stops the save here.
                if (resultUrl == null || resultUrl.size() == 0) {
                    hideLoading();
                    UIUtils.showToastSafe("图片上传失败");
                } else {
                    req(sexCode, resultUrl.get(0));
                }
            }
        });
        // Uploads a one-element list holding the chosen avatar file.
        ossUtil.upload(new ArrayList<File>() {{
            this.add(mCoverFile);
        }});
    }

    @OnClick(R2.id.city_linyout)
    public void city_linyout() {
        // A new picker is built on every click.
        CityPickerView mCityPickerView = new CityPickerView(this);
        mCityPickerView.setCancelable(true);
        mCityPickerView.setTextSize(16);
        mCityPickerView.setTitle("请选择地址");
        mCityPickerView.setTitleSize(14);
        mCityPickerView.setOnCitySelectListener(new OnSimpleCitySelectListener() {
            @Override
            public void onCitySelect(String prov, String city, String area) {
                Log.d("CityPicker", "拼接地址:" + "省: " + prov + " 市: " + city + " 区: " + area);
                // Province, city and area are joined after a leading space, e.g. 广东省, 深圳市, 南山区
                // gives " 广东省深圳市南山区", which save_text later trims.
                city_edit.setText(" " + prov + city + area);
            }

            @Override
            public void onCitySelect(String mAddress) {
                // The full-address callback only logs; the field is filled from the three-part
                // callback.
                Log.d("CityPicker", "完整地址:" + mAddress);
            }

        });
        mCityPickerView.show();
    }

    private void initPopup() {
        // The popup layout and its ids come from the com.belbenia.rrmmp.main module's R class.
        inflate = View.inflate(this, com.belbenia.rrmmp.main.R.layout.updata_head, null);
        camerapop = (TextView) inflate.findViewById(com.belbenia.rrmmp.main.R.id.paizhao);
        upphotopop = (TextView) inflate.findViewById(com.belbenia.rrmmp.main.R.id.xiangce);
        finshpopup = (TextView) inflate.findViewById(com.belbenia.rrmmp.main.R.id.updata_finish);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable together with outside-touchable lets a tap outside close the popup, which also
        // runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(com.belbenia.rrmmp.main.R.style.anim_menu_bottombar);

        // The activity window is dimmed to 0.8 when the popup is shown in imagehear, and each
        // dismiss restores 1.0.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        camerapop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                takePic();
                // Dismissing right after starting the picker restores the window alpha.
                popupWindow.dismiss();
            }
        });

        upphotopop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册选择
                choosePic();
                popupWindow.dismiss();
            }
        });

        finshpopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭弹窗
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R2.id.birthday_linyout)
    public void setBirthday_edit() {
        // The dialog always starts at 1990-01-01, whatever the field currently shows.
        showDateDialog(DateUtil.getDateForString("1990-01-01"));
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.skip)
    public void skip() {
        // Leaves for the main screen without uploading or saving anything.
        intentByRouter("/main/MainActivity");
        finish();
    }

    @OnClick(R2.id.sex_linyout)
    public void sex() {
        final OptionsPickerView<String> mOptionsPickerView = new OptionsPickerView<>(this);
        final ArrayList<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        mOptionsPickerView.setPicker(list);
        mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes the two-item list: 0 gives 男, 1 gives 女.
                String sexs = list.get(options1);
                sex_edit.setText(sexs);
            }
        });

        mOptionsPickerView.show();
    }

    /**
     * selectedList holds year, month and day in that order; one is subtracted from each before it
     * reaches the builder, so 1990-01-01 becomes 1989, 0, 0.
     */
    private void showDateDialog(List<Integer> selectedList) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day below 10 are zero-padded, e.g. {1995, 3, 7} becomes "1995-03-07"
                // and {1995, 12, 25} stays "1995-12-25".
                birthday_edit.setText(date[0] + "-" + (date[1] > 9 ? date[1]
                        : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]));
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(selectedList.get(0) - 1)
                .setSelectMonth(selectedList.get(1) - 1)
                .setSelectDay(selectedList.get(2) - 1);
        // The upper limit is today's year, month and day, each read through DateUtil.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick keeps the previous mCoverFile and preview.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // An empty selection returns without touching the preview or mCoverFile.
                    if (PictureSelector.obtainMultipleResult(data).size() == 0) {
                        return;
                    }
                    LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);

                    //图片地址可能是原图，也可能是压缩图
                    String path = null;
                    // Both pickers set compress(true), so the compressed copy is used whenever one
                    // exists.
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }

                    if (path.contains("content://")) {
                        Uri uri = Uri.parse(path);
                        path = FileUtils.getFilePathByUri_BELOWAPI11(uri,this);
                    }
                    // Shows the file cropped to a circle as the avatar preview.
                    Glide.with(this).load("file://"+path)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(image_heard);
                    // Setting mCoverFile here is what lets save_text pass its first check.
                    mCoverFile = new File(path);
                    break;
            }
        }
    }

    private void takePic() {
        // Camera capture of one image, compressed and uncropped; the result arrives in
        // onActivityResult under CHOOSE_REQUEST, the same as a gallery pick.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void choosePic() {
        // Single-image gallery pick with a four-column grid and no camera tile; same request code
        // and compression as takePic.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(false)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Sends the form with the uploaded avatar URL; user_id goes as a string, e.g. 1024 becomes
     * "1024".
     */
    private void req(String sexCode, String cover) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id + "");
            jsonObject.put("name", name);
            jsonObject.put("birthday", birthday);
            // A null sexCode leaves the sex key out, since JSONObject.put with a null value
            // removes the mapping.
            jsonObject.put("sex", sexCode);
            jsonObject.put("address", city);
            jsonObject.put("token", token);
            jsonObject.put("pic", cover);
            new RegPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    hideLoading();
                    // Opens a DAO session on the USER_BEAN database each time a save succeeds.
                    UserBeanDao userInfoDao = DaoMaster.newDevSession(getBaseContext(), "USER_BEAN").getUserBeanDao();
                    // Form values and the uploaded URL fill the profile fields; every other field
                    // is copied from LOGIN_USER so the cached record stays complete.
                    UserBean userBean = new UserBean();
                    userBean.setStatus(1);
                    userBean.setLoginname(name);
                    userBean.setBirthday(birthday);
                    userBean.setStatus(1);
                    userBean.setId(LOGIN_USER.getId());
                    userBean.setSex(DetailedActivity.this.sexCode);
                    userBean.setAddress(city);
                    userBean.setPic(cover);
                    userBean.setCode(LOGIN_USER.getCode());
                    userBean.setToken(LOGIN_USER.getToken());
                    userBean.setTeenagers(LOGIN_USER.getTeenagers());
                    userBean.setDayvisitor(LOGIN_USER.getDayvisitor());
                    userBean.setQq(LOGIN_USER.getQq());
                    userBean.setEdition(LOGIN_USER.getEdition());
                    userBean.setWx(LOGIN_USER.getWx());
                    userBean.setFriendmessage(LOGIN_USER.getFriendmessage());
                    userBean.setNearfunction(LOGIN_USER.getNearfunction());
                    userBean.setWeixinopenid(LOGIN_USER.getWeixinopenid());
                    userBean.setMessagealert(LOGIN_USER.getMessagealert());

                    userBean.setQqopenid(LOGIN_USER.getQqopenid());
                    userBean.setMedal(LOGIN_USER.getMedal());
                    userBean.setGradeid(LOGIN_USER.getGradeid());
                    userBean.setGoldcoin(LOGIN_USER.getGoldcoin());

                    // Insert-or-replace overwrites a stored row with the same key instead of
                    // adding a second one.
                    userInfoDao.insertOrReplaceInTx(userBean);
                    // Opens the main screen and closes this one so that back does not return to
                    // the form.
                    intentByRouter("/main/MainActivity");
                    finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    // Failure only hides the loading view; the form stays filled for another try.
                    hideLoading();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            // A JSON error also clears the loading view so the screen stays usable.
            hideLoading();
            e.printStackTrace();
        }
    }
}
