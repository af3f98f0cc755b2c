/*
 * Screen for posting a text message with up to nine optional images and an optional location. The
 * text box drives a live character count, and the add-picture cell opens a picture selector whose
 * result replaces the selection shown in a three-column grid. A location tap toggles between
 * reading the last known position plus a city name and clearing them. Submitting first uploads the
 * selected image files through OssServiceUtil and joins the returned paths with commas. It then
 * sends the user id, formatted coordinates, images, text and city as JSON through
 * ReleaseDynamiPresester, and clickDisable blocks repeat submits until a failure restores it.
 */
package com.belbenia.rrmmp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.AndroidLocationManager;
import com.belbenia.common.util.FullyGridLayoutManager;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.adapter.GridImageAdapter;
import com.belbenia.rrmmp.event.SharedPrefrenceUtils;
import com.belbenia.rrmmp.fragment.room.LocationUtil;
import com.belbenia.rrmmp.fragment.room.OssServiceUtil;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.ReleaseDynamiPresester;
import com.belbenia.rrmmp.selectPhoto.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/ReleseMessageActivity")
public class ReleseMessageActivity extends WDActivity {
    @BindView(R.id.et_context)
    EditText et_context; //编辑

    @BindView(R.id.location_image)
    ImageView location_image;
    @BindView(R.id.location_text)
    TextView location_text;
    @BindView(R.id.find_comment_submit)
    TextView find_comment_submit;//提交
    @BindView(R.id.send_recyc)
    RecyclerView send_recyc; //展示九宫格
    @BindView(R.id.figure)
    TextView figure;
    /**
     * Limit passed to the grid adapter; the selector in commonAction uses its own literal 9.
     */
    private int maxSelectNum = 9;// 图片最大可选数量
    /**
     * Current picked media; replaced wholesale by each selector result and passed back to the
     * selector so earlier choices stay pre-selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private long user_id;//个人id

    ReleaseDynamiPresester releaseDynamiPresester;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relese_message;
    }

    /**
     * Coordinates stay 0 until a location is read and are reset to 0 when the user turns location
     * off, so a post without location sends zero values.
     */
    private double longitude;
    private double latitude;
    private String city;

    @Override
    protected void initView() {
        // Both flags start true: submit is allowed, and the next location tap will fetch rather
        // than clear.
        clickDisable = true;
        clickLocationDisable = true;
        // LOGIN_USER comes from the base activity; its id is captured once here and sent as userid
        // in every post.
        user_id = LOGIN_USER.getId();
        ossUtil = new OssServiceUtil();
        releaseDynamiPresester = new ReleaseDynamiPresester(new Relse());
        //编辑框字数
        et_context.addTextChangedListener(textWatcher);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        send_recyc.setLayoutManager(manager);
        // The adapter shows selectList plus an add cell, and onAddPicClickListener opens the
        // selector from that cell.
        adapter = new GridImageAdapter(ReleseMessageActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        send_recyc.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Keeps mCoverFile in step with the grid by dropping the file at the tapped index
                // when one exists; submit rebuilds mCoverFile from the adapter list anyway.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    PictureMimeType.getMimeType(pictureType);
                    if (position < mCoverFile.size()) {
                        mCoverFile.remove(position);
                    }
                }

            }
        });
    }

    //返回
    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    OssServiceUtil ossUtil;

    //提交
    @OnClick(R.id.find_comment_submit)
    public void find_comment_submit() {
        // clickDisable is true when a submit may start; it is set false below and only the failure
        // paths set it back, so taps during an upload or request are ignored.
        if (!clickDisable) {
            return;
        }
        final String context = et_context.getText().toString();
        // Whitespace-only text counts as empty: "  " trims to "" and is rejected before any
        // loading dialog or upload.
        if (context.trim().equals("")) {
            UIUtils.showToastSafe("动态内容不能为空哦.");
            return;
        }
        clickDisable = false;
        LoadingDialog.showLoadingDialog(this, "正在加载中，请稍后");

        //坐标格式化
        DecimalFormat df = new DecimalFormat("######0.000000", DecimalFormatSymbols.getInstance(Locale.US));
        final String lon = df.format(longitude);
        final String lat = df.format(latitude);


        // The adapter's list decides what is uploaded, so images removed from the grid are left
        // out; mCoverFile is rebuilt from it in the same order.
        List<LocalMedia> selectList = adapter.getList();
        if (selectList != null && !selectList.isEmpty()) {
            mCoverFile.clear();
            for (LocalMedia media : selectList) {
                mCoverFile.add(new File(media.getRealPath()));
            }
            ossUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {
                @Override
                public void getPicData(List<String> picData) {

                    path1 = picData;
                    if (path1 != null) {
                        req(lon, lat, listToString(path1, ','), context);
                    } else {
                        hideLoading();
                        clickDisable = true;
                        UIUtils.showToastSafe("图片上传失败");
                    }
                }
            });
            // The uploader gets a fresh copy of mCoverFile, so later changes to mCoverFile do not
            // alter the list being uploaded.
            ossUtil.upload(new ArrayList<File>() {{
                addAll(mCoverFile);
            }});
        } else {
            // Without images the post goes out directly with an empty image string.
            req(lon, lat, "", context);
        }

    }

    //判断是否有位置
    private boolean clickLocationDisable = true;

    //点击定位
    @OnClick(R.id.location_linyout)
    public void location_linyout() {

        // Both coarse and fine location must be granted. If either is missing, no location is
        // read; the user gets a toast and a dialog whose positive button calls
        // LocationUtil.openGpsSettings.
        if (!PermissionChecker
                .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)||!PermissionChecker
                .checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            UIUtils.showToastSafe("请前往设置界面打开定位权限");
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setIcon(R.mipmap.ic_launcher)//设置对话框icon
                    .setTitle("提示")//设置对话框的标题
                    .setMessage("请前往设置界面打开定位权限")//设置对话框的内容
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Skips opening settings when the activity is already finishing.
                            if (ReleseMessageActivity.this != null && !ReleseMessageActivity.this.isFinishing()) {
                                LocationUtil.openGpsSettings(ReleseMessageActivity.this);
                            }
                        }
                    }).create().show();
            return;
        }

        // Any exception from getLocation is swallowed and the flag still flips, so the next tap
        // takes the clearing branch even when no position was shown.
        if (clickLocationDisable) {
            try {
                getLocation();
            } catch (Exception e) {
            }
            clickLocationDisable = false;
        } else {
            // Clearing resets the label and icon, sets both coordinates to 0 and city to an empty
            // string, so a later post sends a blank city and zero coordinates.
            location_text.setText("打开位置");
            city = "";
            location_image.setBackgroundResource(R.mipmap.location);
            longitude = 0;
            latitude = 0;
            clickLocationDisable = true;
        }
    }

    /**
     * Starts AndroidLocationManager first, because showLocation later reads that manager's last
     * entry for the city name; the coordinates themselves come from the platform LocationManager.
     */
    public void getLocation() {
        AndroidLocationManager.getInstance(this).startLocation();
        //获取地理位置管理器
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        String locationProvider;
        // GPS is preferred over network when both are enabled; with neither, a toast is shown and
        // nothing changes.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            Toast.makeText(this, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return;
        }
        //获取Location
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            //不为空,显示地理位置经纬度
            showLocation(location);
        }
    }

    /**
     * 显示地理位置经度和纬度信息
     */
    private void showLocation(Location location) {
        // Coordinates are stored even when no city entry exists; the label and icon change only
        // when AndroidLocationManager has an entry.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        AndroidLocationManager.LocationResultEntry r = AndroidLocationManager.getInstance(this).getLastLocationEntry();
        Log.d("latitude", latitude + "");
        Log.d("longitude", longitude + "");
        if (r != null) {
            city =  r.getCity();
            location_text.setText(city);
            location_image.setBackgroundResource(R.mipmap.orientation);
        }
    }

    //转换String;
    public String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i)).append(separator);
            }
        }

        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Holds the last path list returned by OssServiceUtil.
     */
    List<String> path1;

    /**
     * Builds the post body from the given coordinates, image string and text plus the current city
     * field. city is null if no location was ever read, and org.json omits a key put with a null
     * value.
     */
    public void req(String lon, String lat, String cover, String text) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + user_id);
            jsonObject.put("lon", "" + lon);
            jsonObject.put("lat", "" + lat);
            jsonObject.put("image", cover);
            jsonObject.put("message", text);
            jsonObject.put("city", city);

            // Each request uses a new presenter with an inline callback. On success the text is
            // cleared, a "Discover" value of "1" is saved to shared preferences and the screen
            // closes; on failure submit is re-enabled and the server's message is shown.
            new ReleaseDynamiPresester(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    et_context.setText("");
                    hideLoading();
                    SharedPrefrenceUtils.saveString(ReleseMessageActivity.this, "Discover", "1");
                    UIUtils.showToastSafe("发表成功");
                    finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    hideLoading();
                    clickDisable = true;
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            // A JSON error hides the dialog but leaves clickDisable false.
            hideLoading();
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }

    /**
     * Callback handed to the releaseDynamiPresester field: success dismisses the loading dialog
     * and closes the screen, while failure only dismisses the dialog.
     */
    class Relse implements DataCall {

        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            finish();
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
        }
    }

    List<String> path = new ArrayList<>();
    private boolean clickDisable = true;

    //添加图片监听
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            commonAction(PictureMimeType.ofImage());
        }
    };

    /**
     * Opens the picture selector for up to nine images, with camera, preview and compression on
     * and cropping off. The current selectList is pre-selected, and the result returns to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void commonAction(int mimeType) {
        PictureSelector.create(this)
                .openGallery(mimeType)
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .glideOverride(160, 160)
                .withAspectRatio(0, 0)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the selection as it was.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The result replaces selectList entirely, and each item's real path is appended
                // to mCoverFile as a File.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        pathlist = localMedia
                                .getRealPath();
                        mCoverFile.add(new File(pathlist));
                    }
                }
                for (LocalMedia media : selectList) {
                    if (media.isCompressed())
                        path.add(media.getCompressPath());
                }
                // The adapter is given the new list object, since selectList now refers to a
                // different instance than the one set in initView.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private String pathlist;
    //创建立即上传对象集合
    List<File> mCoverFile = new ArrayList<>();

    //编辑框的监听;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the full text length after each change, e.g. typing a fifth
            // character shows "5".
            int i = s.length();
            figure.setText(i + "");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
