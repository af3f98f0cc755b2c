/*
 * Lets the logged-in user edit a profile and save it. Initial values arrive as intent extras, and
 * each row opens a picker, a popup or a child activity that writes back into a view. preserve()
 * reads the views, validates them and starts a chain of callbacks. An avatar file, if one was
 * picked, is uploaded through OssServiceUtil, then uploadBg uploads any newly picked album images,
 * then req sends the JSON profile through UpdateUserPresenter. On success, req stores a rebuilt
 * UserBean locally and closes the screen. selectList is shared by the grid adapter, the picker
 * result handler and uploadBg.
 */
package com.belbenia.rrmmp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.CanshuBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.CityPickerView;
import com.belbenia.common.util.DatePickerDialog;
import com.belbenia.common.util.DateUtil;
import com.belbenia.common.util.FullyGridLayoutManager;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.OnSimpleCitySelectListener;
import com.belbenia.common.util.OptionsPickerView;
import com.belbenia.common.util.OssService;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.UpImage;
import com.belbenia.rrmmp.adapter.EditaImageAdapter2;
import com.belbenia.rrmmp.fragment.room.OssServiceUtil;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.UpImagePresenter;
import com.belbenia.rrmmp.presenter.UpdateUserPresenter;
import com.belbenia.rrmmp.selectPhoto.GlideEngine;
import com.belbenia.rrmmp.third.Helper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑资料页面
 */
@Route(path = "/main/EditdataActivity")
public class EditdataActivity extends WDActivity {

    @BindView(R2.id.max_image)
    TextView max_image;
    @BindView(R2.id.image_heard)
    SimpleDraweeView image_heard;
    @BindView(R2.id.me_name)
    TextView me_name;
    @BindView(R2.id.me_sex)
    TextView me_sex;
    @BindView(R2.id.add_recyc)
    RecyclerView add_recyc;
    @BindView(R2.id.me_brityy)
    TextView me_brityy;
    @Autowired
    int album;
    /**
     * Comma-separated image paths; initView splits them into selectList entries flagged isLocal
     * true.
     */
    @Autowired
    String imagelist;
    @Autowired
    String mysign;
    @Autowired
    String crity_text1;
    @BindView(R2.id.city_text)
    TextView city_text;
    @BindView(R2.id.individuation_text)
    TextView individuation_text;
    /**
     * Birthday extra; initView formats it for display through DateUtil.getMyDate, and preserve
     * later overwrites this field with the birthday view's text before sending it.
     */
    @Autowired
    String me_brityy_text;
    @BindView(R2.id.sex_linyout)
    LinearLayout sex_linyout;
    TextView preserve;
    private EditaImageAdapter2 adapter;
    private PopupWindow popupWindow;
    private Dialog dateDialog;
    private TextView camerapop;
    private TextView upphotopop;
    private TextView finshpopup;
    private long user_id;
    @Autowired
    String image;
    @Autowired
    String name;
    @Autowired
    String getsex;
    private View inflate;
    /**
     * Avatar chosen in onActivityResult under request code Head; while null, preserve skips the
     * avatar upload and uploadBg falls back to LOGIN_USER's current picture.
     */
    private File file;
    /**
     * Holds the formatted birthday after initView, but preserve reassigns it to the city text, and
     * that value is what req sends as address and stores on the UserBean.
     */
    private String myDate;
    private String name_text;
    /**
     * Storage settings filled in by UpAlbum.success; upImage reads all five, so it can only build
     * a client after that request has answered.
     */
    private String bucketname;
    private String accessKeyId;
    private String securityToken;
    private String accessKeySecret;
    private String endpoint;

    UpImagePresenter upAlbumPresenter;
    /**
     * Request code used by both single-image avatar pickers in aa and matched by the Head case in
     * onActivityResult.
     */
    final int Head = 233;

    /**
     * Cap passed to the adapter; commonAction computes its own remaining count from the literal 9.
     */
    private int maxSelectNum = 9;
    /**
     * Album entries in display order; the adapter holds this same list, so appending here and
     * calling notifyDataSetChanged is enough to refresh the grid.
     */
    private List<SelModel> selectList = new ArrayList<>();
    private EditaImageAdapter2.onAddPicClickListener onAddPicClickListener = new EditaImageAdapter2.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            commonAction(PictureMimeType.ofImage());
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editdata;
    }

    /**
     * Shared uploader whose result callback is replaced before each upload, so the avatar callback
     * set in preserve is swapped for the album callback in uploadBg; the avatar upload must report
     * before the album upload starts.
     */
    OssServiceUtil ossUtil;
    List<File> mCoverFile = new ArrayList<>();
    private String pathlist;
    private List<String> path1;

    @Override
    protected void initView() {
        // LOGIN_USER must already be set when the screen opens; its id is later sent as a string
        // in req.
        user_id = LOGIN_USER.getId();
        ossUtil = new OssServiceUtil();
        Helper.loadHead(this, image, image_heard);
        me_name.setText(name);
        // Maps the sex code to a label: "1" to the male label, "2" to the female label, any other
        // non-empty value to the unknown label. When the extra is empty the view keeps its layout
        // text. preserve maps the labels back, and sex_linyout only opens the picker while the
        // unknown label shows.
        if (!TextUtils.isEmpty(getsex)) {
            if (getsex.equals("1")) {
                me_sex.setText("男");
            } else if (getsex.equals("2")) {
                me_sex.setText("女");
            } else {
                me_sex.setText("未知");
            }
        }
        
        if (!TextUtils.isEmpty(me_brityy_text)) {
            myDate = DateUtil.getMyDate(me_brityy_text);
            me_brityy.setText("" + myDate);
        }

        // Each comma-separated entry becomes one SelModel with isLocal true and both path and
        // compress path set, so "a.jpg,b.jpg" adds two entries; uploadBg sends these paths back
        // unchanged instead of uploading them.
        if (imagelist != null) {
            String[] split = imagelist.split(",");
            for (int i = 0; i < split.length; i++) {
                LocalMedia l = new LocalMedia();
                l.setCompressPath(split[i]);
                l.setPath(split[i]);
                SelModel m = new SelModel(l, true);
                selectList.add(m);
            }
        }

        // Null extras display as empty text, which preserve then rejects during validation.
        individuation_text.setText(mysign == null ? "" : mysign);
        city_text.setText(crity_text1 == null ? "" : crity_text1);

        // Requests the storage credentials up front; UpAlbum stores them when they arrive.
        upAlbumPresenter = new UpImagePresenter(new UpAlbum());
        upAlbumPresenter.reqeust();

        // The popup layout is inflated once and reused by each PopupWindow that camre_linyout
        // creates.
        inflate = View.inflate(this, R.layout.updata_head, null);
        camerapop = inflate.findViewById(R.id.paizhao);
        upphotopop = inflate.findViewById(R.id.xiangce);
        finshpopup = inflate.findViewById(R.id.updata_finish);
        // Three-column grid for the album thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        add_recyc.setLayoutManager(manager);
        adapter = new EditaImageAdapter2(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        add_recyc.setAdapter(adapter);
        adapter.setOnItemClickListener(new EditaImageAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview runs only for image MIME types; the whole selectList is converted to
                // LocalMedia so the preview can page through every entry, starting at the tapped
                // position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position).getMedia();
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            List<LocalMedia> ll = new ArrayList<>();
                            for (SelModel s : selectList) {
                                ll.add(s.getMedia());
                            }
                            PictureSelector.create(EditdataActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, ll);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    /**
     * Builds a new PopupWindow over the shared popup view on every tap, dims the window to 0.8
     * alpha while it shows and restores 1 on dismiss. The three button listeners are reassigned
     * each time so they dismiss the newest popup. Camera and gallery both call aa, whose result
     * arrives in onActivityResult under Head.
     */
    @OnClick(R2.id.camre_linyout)
    public void camre_linyout() {
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Anchored at the bottom of the user_linyout view.
        popupWindow.showAtLocation((View) findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
        camerapop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aa(true);
                //拍照
                popupWindow.dismiss();
            }
        });
        upphotopop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aa(false);
                //从相册选择
                popupWindow.dismiss();
            }
        });
        finshpopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭
                popupWindow.dismiss();

            }
        });
    }

    @OnClick(R2.id.setLinyout_city)
    public void setLinyout_city() {

        // The chosen province, city and area are joined after a leading space, so "P", "C" and "A"
        // give " PCA"; preserve trims that space.
        final CityPickerView mCityPickerView = new CityPickerView(this);
        mCityPickerView.setCancelable(true);
        mCityPickerView.setTextSize(16);
        mCityPickerView.setTitle("请选择地址");
        mCityPickerView.setTitleSize(14);
        mCityPickerView.setCancelTextColor(0xFF888888);
        mCityPickerView.setOnCitySelectListener(new OnSimpleCitySelectListener() {
            @Override
            public void onCitySelect(String prov, String city, String area) {
                Log.d("Acheng", "拼接地址:" + "省: " + prov + " 市: " + city + " 区: " + area);
                city_text.setText(" " + prov + city + area);
            }

            @Override
            public void onCitySelect(String address) {
                Log.d("Acheng", "完整地址:" + address);
            }
        });
        mCityPickerView.show();
    }

    /**
     * Validation order matters: sex is checked first, and only the male or female label passes,
     * converted back to "1" or "2". Then nickname, signature, city and birthday must be non-empty.
     * Any failure shows a toast and returns before showLoading, so no loading state needs undoing.
     */
    @OnClick(R2.id.preserve)
    public void preserve() {
        name_text = me_name.getText().toString().trim();
        mysign = individuation_text.getText().toString().trim();
        // The city text is stored in myDate, which is sent as address.
        myDate = city_text.getText().toString().trim();
        getsex = me_sex.getText().toString();
        me_brityy_text = me_brityy.getText().toString().trim();

        if (getsex.equals("男")) {
            getsex = "1";
        } else if (getsex.equals("女")) {
            getsex = "2";
        } else {
            UIUtils.showToastSafe("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(name_text)) {
            UIUtils.showToastSafe("请输入昵称");
            preserve.setClickable(true);
            return;
        } else if (TextUtils.isEmpty(mysign)) {
            UIUtils.showToastSafe("请输入个性签名");
            preserve.setClickable(true);
            return;
        } else if (TextUtils.isEmpty(myDate)) {
            UIUtils.showToastSafe("请输入城市");
            preserve.setClickable(true);
            return;
        } else if (TextUtils.isEmpty(me_brityy_text)) {
            UIUtils.showToastSafe("请输入生日");
            preserve.setClickable(true);
            return;
        }

        showLoading();
        // With a new avatar, its upload runs first and the first returned path becomes the picture
        // handed to uploadBg; otherwise uploadBg gets null and keeps the current picture.
        if (file != null) {
            ossUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {
                @Override
                public void getPicData(List<String> path) {
                    uploadBg(path.get(0));
                }
            });
            // Anonymous ArrayList subclass whose initializer adds the single avatar file.
            ossUtil.upload(new ArrayList<File>() {{
                add(file);
            }});
        } else {
            uploadBg(null);
        }
    }

    /**
     * Picks the picture to send, then splits selectList. Entries flagged isLocal false are new and
     * are uploaded from their real paths; the rest keep their stored path. Uploaded paths end up
     * after all kept paths, so kept a and b plus uploaded x send "a,b,x" even if x sat between
     * them in the grid.
     */
    private void uploadBg(String picUrl) {
        // A null or empty URL falls back to LOGIN_USER's current picture.
        String head = picUrl == null || picUrl.length() == 0 ? LOGIN_USER.getPic() : picUrl;
        boolean hasBg = false;
        final List<File> files = new ArrayList<>();
        final List<String> localPaths = new ArrayList<>();
        for (SelModel m : selectList) {
            if (!m.isLocal()) {
                hasBg = true;
                files.add(new File(m.getMedia().getRealPath()));
            } else {
                localPaths.add(m.getMedia().getPath());
            }
        }
        if (hasBg) {
            ossUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {
                @Override
                public void getPicData(List<String> path) {
                    // Inserting the kept paths at index 0 puts them ahead of the uploaded ones.
                    path.addAll(0, localPaths);
                    req(name_text, "" + user_id, mysign, getsex, myDate, me_brityy_text, head, listToString(path, ','));
                }
            });
            ossUtil.upload(new ArrayList<File>() {{
                addAll(files);
            }});
        } else {
            // With no new images the kept paths go out directly; if there are none, listToString
            // returns null and JSONObject.put with a null value leaves the img key out.
            req(name_text, "" + user_id, mysign, getsex, myDate, me_brityy_text, head, listToString(localPaths, ','));
        }
    }

    @OnClick(R2.id.sex_linyout)
    public void sex_linyout() {
        // The picker opens only while the unknown label shows; once male or female is set, tapping
        // does nothing.
        if (me_sex.getText().toString().equals("未知")) {
            sex();
        }
    }

    /**
     * Parameters shadow the same-named fields. On success it writes a UserBean, built from the
     * edited values and the rest of LOGIN_USER, into the USER_BEAN database and finishes the
     * screen. On failure it hides loading and shows the server message, leaving the screen open
     * for another try.
     */
    public void req(String name_text, String user_id, String mysign, String getsex, String myDate, String me_brityy_text, String image, String substring) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", name_text);
            jsonObject.put("userid", user_id + "");
            jsonObject.put("mysign", mysign);
            jsonObject.put("sex", getsex);
            jsonObject.put("address", myDate);
            jsonObject.put("birthday", me_brityy_text);
            jsonObject.put("pic", image);
            jsonObject.put("img", substring);
            DataCall callback = new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe("修改成功");

                    // A new session is opened on each success.
                    UserBeanDao userInfoDao = DaoMaster.newDevSession(
                            EditdataActivity.this.getBaseContext(), "USER_BEAN").getUserBeanDao();
                    // The signature and album string are sent to the server but are not set on
                    // this bean.
                    UserBean userBean = new UserBean();
                    userBean.setStatus(1);
                    userBean.setId(LOGIN_USER.getId());
                    userBean.setLoginname(name_text);
                    userBean.setBirthday(me_brityy_text);
                    userBean.setSex(getsex);
                    userBean.setEdition(LOGIN_USER.getEdition());
                    userBean.setAddress(myDate);
                    userBean.setPic(image);
                    userBean.setCode(LOGIN_USER.getCode());
                    userBean.setToken(LOGIN_USER.getToken());
                    userBean.setEdition(LOGIN_USER.getEdition());
                    userBean.setTeenagers(LOGIN_USER.getTeenagers());
                    userBean.setDayvisitor(LOGIN_USER.getDayvisitor());
                    userBean.setQq(LOGIN_USER.getQq());
                    userBean.setWx(LOGIN_USER.getWx());
                    userBean.setFriendmessage(LOGIN_USER.getFriendmessage());
                    userBean.setNearfunction(LOGIN_USER.getNearfunction());
                    userBean.setMessagealert(LOGIN_USER.getMessagealert());
                    userBean.setInvitationcode(LOGIN_USER.getInvitationcode());
                    userBean.setMedal(LOGIN_USER.getMedal());
                    userBean.setGradeid(LOGIN_USER.getGradeid());
                    userBean.setGoldcoin(LOGIN_USER.getGoldcoin());
                    userBean.setWeixinopenid(LOGIN_USER.getWeixinopenid());
                    userBean.setQqopenid(LOGIN_USER.getQqopenid());
                    // The current mountsid is kept, and an empty or null one is stored as an empty
                    // string. The same applies to headid below.
                    if (TextUtils.isEmpty(LOGIN_USER.getMountsid())) {
                        userBean.setMountsid("");
                    } else {
                        userBean.setMountsid(LOGIN_USER.getMountsid());
                    }
                    if (TextUtils.isEmpty(LOGIN_USER.getHeadid())) {
                        userBean.setHeadid("");
                    } else {
                        userBean.setHeadid(LOGIN_USER.getHeadid());
                    }
                    // insertOrReplace overwrites any stored row with the same key.
                    userInfoDao.insertOrReplaceInTx(userBean);
                    EditdataActivity.this.finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            };
            UpdateUserPresenter updateUserPresenter = new UpdateUserPresenter(callback);
            updateUserPresenter.reqeust(jsonObject);

        } catch (JSONException e) {
            // A JSON error ends the save with loading hidden and no request sent.
            hideLoading();
            e.printStackTrace();
        }
    }

    private void sex() {
        // Option index 0 gives the male label and 1 the female label, which preserve later
        // converts to "1" and "2".
        final OptionsPickerView<String> mOptionsPickerView = new OptionsPickerView<>(this);
        final ArrayList<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        mOptionsPickerView.setPicker(list);
        mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                String sex = list.get(option1);
                me_sex.setText(sex);
            }
        });
        mOptionsPickerView.show();
    }

    @OnClick(R2.id.name_linyout)
    public void name_linyout() {
        // Request code 1; onActivityResult reads the "name" extra only when the child also returns
        // result code 1.
        Intent intent = new Intent(this, NameActivity.class);
        startActivityForResult(intent, 1);

    }

    @OnClick(R2.id.individuation)
    public void individuation() {
        // Request code 2; the result is applied only with result code 2 and an "individuation"
        // extra.
        Intent intent = new Intent(this, SignatureActivity.class);
        startActivityForResult(intent, 2);

    }

    @OnClick(R2.id.brity_linyout)
    public void brity_linyout() {
        // The dialog opens with 1990-01-01 as its reference date, not the current birthday.
        showDateDialog(DateUtil.getDateForString("1990-01-01"));

    }

    private void crop(Uri uri) {
        // Asks the system crop activity for a square 250 by 250 image returned as data, under
        // request code 99.
        Intent intent = new Intent("com.android.camera.action.CROP");

        //设置数据uri和类型为图片类型
        intent.setDataAndType(uri, "image/*");
        //显示View为可裁剪的
        intent.putExtra("crop", "true");
        //裁剪的宽高的比例为1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪后的图片的宽和高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        //是否将数据保留在Bitmap中返回
        intent.putExtra("return-data", true);
        //启动Intent
        startActivityForResult(intent, 99);
    }

    private void aa(boolean caram) {
        // caram true opens the camera, false the gallery; both ask for exactly one image under
        // request code Head, so the result lands in the avatar branch of onActivityResult. The
        // gallery variant sets a circular dimmed crop layer, the camera variant a rectangular
        // frame and grid.
        if (!caram) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isGif(true)// 是否显示gif图片
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(0, 0)// 裁剪比例 如16:9 3:2 3:4 1:1
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .forResult(Head);//结果回调onActivityResult code
        } else {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isGif(true)// 是否显示gif图片
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(0, 0)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .forResult(Head);//结果回调onActivityResult code
        }
    }

    private void commonAction(int type) {
        // Allows up to 9 minus the current count, floored at 0, so with 4 entries up to 5 more can
        // be chosen; results return under CHOOSE_REQUEST.
        PictureSelector.create(EditdataActivity.this)
                .openGallery(type)
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(Math.max(0, 9 - selectList.size()))// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isGif(true)// 是否显示gif图片
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(0, 0)// 裁剪比例 如16:9 3:2 3:4 1:1
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismisses the photo popup whatever result arrives.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Child screens report through matching request and result codes; any other result code
        // leaves the view unchanged.
        if (requestCode == 1 && resultCode == 1) {
            Serializable name = data.getSerializableExtra("name");
            me_name.setText("" + name.toString());
        }
        if (requestCode == 2 && resultCode == 2) {
            Serializable individuation = data.getSerializableExtra("individuation");
            individuation_text.setText("" + individuation.toString());
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Picked images are appended with isLocal false, marking them for upload in
                // uploadBg.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia localMedia = list.get(i);
                        SelModel m = new SelModel(localMedia, false);
                        selectList.add(m);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case Head:
                // Only the first image is used; its real path becomes the pending avatar file and
                // is shown at once.
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                // 新选的头像
                if (mediaList.size() > 0) {
                    String cp = mediaList.get(0).getRealPath();
                    file = new File(cp);
                    Helper.loadHead(this, cp, image_heard);
                }
                break;

        }
    }

    /**
     * 日期选择对话框
     */
    private void showDateDialog(List<Integer> date) {
        // date holds year, month and day in that order, and each preset is passed as one less than
        // the list value; the maximum is today's date. The chosen date is written to the birthday
        // view zero-padded, so 1995, 3, 7 becomes 1995-03-07, and preserve reads it back from
        // there.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDateSelected(int[] dates) {
                me_brityy.setText("" + dates[0] + "-" + (dates[1] > 9 ? dates[1] : ("0" + dates[1])) + "-" + (dates[2] > 9 ? dates[2] : ("0" + dates[2])));
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * Receives the storage settings requested in initView; both outcomes close the loading dialog,
     * and only success fills the five fields upImage reads.
     */
    class UpAlbum implements DataCall<UpImage> {

        @Override
        public void success(UpImage data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            bucketname = data.getBucketname();
            endpoint = data.getEndpoint();
            CanshuBean cansh = data.getCanshu();
            accessKeyId = cansh.getAccessKeyId();
            securityToken = cansh.getSecurityToken();
            accessKeySecret = cansh.getAccessKeySecret();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    public void upImage() {

        // Needs UpAlbum.success to have run and file to be set, since it reads the stored
        // credentials and the avatar's name and path.
        OssService ossService = new OssService(WDApplication.getContext(), accessKeyId, accessKeySecret, endpoint, bucketname, securityToken);
        ossService.initOSSClient();
        ossService.beginupload(this, file.getName(), file.getPath());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        image = "https://" + bucketname + "." + endpoint + "/" + file.getName();
                    }
                });
            }
        });
    }

    public String listToString(List list, char separator) {
        // Appends each element's string form followed by the separator, then drops the last
        // character, so a and b with ',' give "a,b". A null or empty list gives null rather than
        // an empty string.
        StringBuilder sb = new StringBuilder();
        if (list == null || list.size() == 0) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    public String listToString2(List<LocalMedia> list, char separator) {
        // Same join as listToString, but over each LocalMedia's path.
        StringBuilder sb = new StringBuilder();
        if (list == null || list.size() == 0) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getPath()).append(separator);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Pairs an album image with the flag uploadBg reads: true for entries from the incoming list,
     * whose paths are sent as they are, and false for newly picked images, which are uploaded
     * first.
     */
    public static class SelModel {
        LocalMedia media;
        boolean isLocal;

        public SelModel(LocalMedia media, boolean isLocal) {
            this.media = media;
            this.isLocal = isLocal;
        }

        public LocalMedia getMedia() {
            return media;
        }

        public void setMedia(LocalMedia media) {
            this.media = media;
        }

        public boolean isLocal() {
            return isLocal;
        }

        public void setLocal(boolean local) {
            isLocal = local;
        }
    }
}
