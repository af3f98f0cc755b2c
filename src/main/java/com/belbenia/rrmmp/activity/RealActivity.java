/*
 * Runs the real-name submission screen. The user types a name and a card number and picks a front
 * and a back photo, each from the camera or the gallery through a bottom popup. The type field
 * records which side the popup was opened for, and onActivityResult uses it to put the picture in
 * the matching image view and file field. Submitting checks the inputs, uploads both files through
 * OssServiceUtil, and then sends the two returned paths with the typed text through
 * RealNameAuthentication. On success the inputs are cleared and the screen closes.
 */
package com.belbenia.rrmmp.activity;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.RotateTransformation;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.fragment.room.OssServiceUtil;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.RealNameAuthentication;
import com.belbenia.rrmmp.selectPhoto.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/RealActivity")
public class RealActivity extends WDActivity {
    @BindView(R2.id.name)
    EditText name;
    @BindView(R2.id.card)
    EditText card;
    @BindView(R2.id.front)
    public ImageView front;
    @BindView(R2.id.reverse)
    public ImageView reverse;
    /**
     * Read from LOGIN_USER in initView and sent as a string in the request.
     */
    private long user_id;
    private String card_id;
    private String namehead;
    private TextView camerapop;
    private TextView upphotopop;
    private TextView finshpopup;
    OssServiceUtil ossUtil;
    private List<LocalMedia> pathlist;
    private String pathStr;
    List<File> zhaoPianFileList;
    /**
     * Both stay null until a picture is picked for that side, and sure_text will not submit while
     * either is null.
     */
    File zhengmianFile = null;
    File fanmianFile = null;

    private PopupWindow popupWindow;
    View inflate;
    /**
     * 1 means the front image; any other value, set to 2 by reverse(), sends the result to the
     * back image.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real;
    }

    @Override
    protected void initView() {
        initTitle("实名认证", "", 0);
        user_id = LOGIN_USER.getId();
        ossUtil = new OssServiceUtil();
    }

    @OnClick(R2.id.sure_text)
    public void sure_text() {
        // The card number is checked before the name, so if both are empty only the card-number
        // toast is shown.
        card_id = card.getText().toString();
        namehead = name.getText().toString();
        if (TextUtils.isEmpty(card_id)) {
            UIUtils.showToastSafe("输入身份证");
            return;
        }
        if (TextUtils.isEmpty(namehead)) {
            UIUtils.showToastSafe("输入姓名");
            return;
        }

        if (zhengmianFile == null || fanmianFile == null) {
            UIUtils.showToastSafe("请上传身份证正反照");
        } else {

            // The loading view stays up until the upload callback fails or req's callback returns.
            showLoading();
            // Front is added before back, and the callback reads index 0 as the front path and
            // index 1 as the back path, so this order must match.
            zhaoPianFileList = new ArrayList<>();
            zhaoPianFileList.add(zhengmianFile);
            zhaoPianFileList.add(fanmianFile);
            ossUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {
                @Override
                public void getPicData(List<String> path) {
                    try {
                        // A null or empty result counts as a failed upload; otherwise both index 0
                        // and index 1 are read, so two paths are expected.
                        if (path == null || path.size() == 0) {
                            hideLoading();
                            UIUtils.showToastSafe("图片上传失败");
                            return;
                        }

                        String mover = path.get(0);
                        String rever = path.get(1);
                        if (mover.isEmpty() || rever.isEmpty()) {
                            hideLoading();
                            UIUtils.showToastSafe("图片上传失败2");
                            return;
                        }
                        req(user_id + "", card_id, namehead, mover, rever);
                        Log.e("Kai", mover + "kai" + rever);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The uploader gets its own new list holding the same two files.
            ossUtil.upload(new ArrayList<File>() {{
                addAll(zhaoPianFileList);
            }});

        }

    }


    /**
     * Posts the typed details and the two uploaded paths under the keys userid, name, idnum,
     * idnumjust and idnumback. Success clears the inputs and finishes the activity; failure shows
     * the message from the ApiException.
     */
    private void req(String userid, String cardll, String namell, String mover, String rever) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", "" + userid);
            jsonObject.put("name", namell);
            jsonObject.put("idnum", cardll);
            jsonObject.put("idnumjust", "" + mover);
            jsonObject.put("idnumback", "" + rever);

            new RealNameAuthentication(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    hideLoading();
                    card.setText("");
                    name.setText("");
                    UIUtils.showToastSafe("认证提交成功");
                    finish();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    hideLoading();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }


            }).reqeust(jsonObject);


        } catch (JSONException e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * 调用系统相机
     */
    private void takePic() {
        // The camera result comes back with the same CHOOSE_REQUEST code as the gallery, so
        // onActivityResult handles both the same way. Here there is no crop and the image is
        // compressed.
        PictureSelector.create(this)//传入当前的Activity
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style) //主题样式设置 具体参考 values/styles
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)//图片选择最大数量
                .minSelectNum(1)//图片选择最小数量
                .previewImage(true) //图片预览功能
                .enableCrop(false)//不剪切
                .compress(true)//开启图片压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void choosePic() {
        // Single selection from the gallery, with cropping and compression on, so the result may
        // carry a compressed path.
        PictureSelector.create(RealActivity.this)
                .openGallery(PictureMimeType.ofImage())//相册图片
                .theme(R.style.picture_WeChat_style) //主题样式设置 具体参考 values/styles
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)//图片选择最大数量
                .minSelectNum(1)//最小
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isPreviewImage(true) //预览
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick(R2.id.front)
    public void front() {
        // The side is recorded before the popup opens, and the picker result read later relies on
        // it. The popup sits at the bottom, anchored to the user_linyout view.
        initPopupWindow();
        type = 1;
        popupWindow.showAtLocation((View) findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R2.id.reverse)
    public void reverse() {
        initPopupWindow();
        type = 2;
        popupWindow.showAtLocation((View) findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Builds a new popup on each call. It dims the window to 0.8 alpha while shown and sets it
     * back to 1.0 when dismissed. The camera and gallery options launch the picker and then close
     * the popup.
     */
    private void initPopupWindow() {
        inflate = View.inflate(this, R.layout.updata_head, null);
        camerapop = inflate.findViewById(R.id.paizhao);
        upphotopop = inflate.findViewById(R.id.xiangce);
        finshpopup = inflate.findViewById(R.id.updata_finish);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so a tap outside the popup also dismisses it and runs
        // the alpha reset.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = .8f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        camerapop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


    @Override
    protected void destoryData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST && PictureSelector.obtainMultipleResult(data).size() >= 0) {
            try {
                pathlist = PictureSelector.obtainMultipleResult(data);
                // With single selection there is one item; if more come back, the last one sets
                // the image and the file.
                for (LocalMedia localMedia : pathlist) {
                    if (localMedia.isCompressed()) {
                        pathStr = localMedia.getCompressPath();//压缩过,求压缩图片路径
                    } else {
                        pathStr = localMedia.getPath();
                    }
                    if (type == 1) {
                        // The front image is loaded at its original size with a white placeholder
                        // and white error image. Both sides are rotated 90 degrees for display
                        // only, and the stored File points at the file that was not rotated.
                        Glide.with(this).load("file://"+pathStr).apply(new RequestOptions().override(SIZE_ORIGINAL, SIZE_ORIGINAL).placeholder(R.color.white).error(R.color.white).dontAnimate()).apply(getRotateOptions(this)).into(front);
                        zhengmianFile = new File(pathStr);
                    } else {
                        Glide.with(this).load("file://"+pathStr).apply(getRotateOptions(this)).into(reverse);
                        fanmianFile = new File(pathStr);

                    }

                }
            } catch (Exception e) {
            }
        }
    }



    /**
     * Builds Glide options that rotate the loaded bitmap by 90 degrees through
     * RotateTransformation. It is static, so it needs only a Context.
     */
    public static RequestOptions getRotateOptions(Context context) {
        return RequestOptions.bitmapTransform(new RotateTransformation(context, 90f));
    }

}
