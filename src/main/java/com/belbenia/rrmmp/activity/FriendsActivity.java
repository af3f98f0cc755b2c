/*
 * Invite screen that shows a QR code of the user's invitation link and opens a bottom popup
 * offering to share the same link through the WeChat SDK, either to a chat or to the timeline.
 * initView adds an image, draws the QR code, registers the WeChat API handle and inflates the
 * popup's content once. go_wx builds a new popup around that content each time it is tapped and
 * attaches the share listeners, and wechatShare relies on wxApi having been registered in
 * initView.
 */
package com.belbenia.rrmmp.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.util.QRCodeUtil;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@Route(path = "/main/FriendsActivity")
public class FriendsActivity extends WDActivity {
    @BindView(R2.id.iv_guide_detail)
    ImageView iv_guide_detail;
    @BindView(R2.id.relatlayout)
    RelativeLayout relatlayout;
    private PopupWindow popupWindow;
    private IWXAPI wxApi;
    private View inflate;
    private LinearLayout camerapop;
    private LinearLayout upphotopop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void initView() {
        // An image is added to relatlayout in code at its natural size rather than declared in the
        // layout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.invitefriend);
        relatlayout.addView(iv, lp);

        Resources res = getResources();
        Bitmap logoBitmap = BitmapFactory.decodeResource(res,
                R.mipmap.logo_01);
        // The encoded text is the invitation link with the user's invitation code appended, the
        // same link wechatShare sends, so the two strings must change together.
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap("https://invite.example:443/tg/index.html#/?code=" + LOGIN_USER.invitationcode,
                800, 800, "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE, logoBitmap, 0.2f);

        iv_guide_detail.setImageBitmap(qrCodeBitmap);

        // The API handle is registered with the same app id it was created with before any share
        // request is sent.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");


        // The popup content is inflated once and reused by every popup go_wx creates; its two
        // option views get their click listeners in go_wx.
        inflate = View.inflate(this, R.layout.wx_head, null);
        camerapop = inflate.findViewById(R.id.paizhao);
        upphotopop = inflate.findViewById(R.id.xiangce);


    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.record)
    public void record() {
        intentByRouter("/main/InvitedrecordActivity");
    }

    @OnClick(R2.id.go_wx)
    public void go_wx() {
        popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup or the back key dismiss
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // The window is dimmed to 0.8 alpha while the popup is open, and the dismiss listener sets
        // it back to 1.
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
        // The linyout view only supplies the window to attach to; the popup sits at the bottom
        // edge with no offset.
        popupWindow.showAtLocation((View) findViewById(R.id.linyout), Gravity.BOTTOM, 0, 0);
        camerapop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatShare(0);
                // 0:微信好友
            }
        });
        upphotopop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatShare(1);
                // 1:朋友圈
            }
        });


    }

    /**
     * A flag of 0 sends to a chat session and any other value posts to the timeline.
     */
    private void wechatShare(int flag) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://invite.example:443/tg/index.html#/?code=" + LOGIN_USER.invitationcode;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = "声派";

        msg.description = "邀请好友";
        // The thumbnail comes from a separate mipmap, not the logo drawn inside the QR code.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_01_wx);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string, so the
        // SDK's response can be matched to this share.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(req);
    }
}
