/*
 * Receives a WeChat payment result, reports it to the app through EventBus, and then closes. The
 * SDK routes the intent from onCreate or onNewIntent into onResp, which maps the error code to a
 * WxPayEvent; onReq only logs.
 */
package com.raltevex.tech.shengpai.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.belbenia.common.bean.WxPayEvent;
import com.tencent.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // A false result means the intent is not a valid WeChat callback, so the activity closes
        // without posting anything.
        boolean handleIntent = api.handleIntent(getIntent(), this);
        if (!handleIntent) {
            Log.e("","参数不合法");
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq resp) {
        Log.e("TAG", "onReq: ");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "onResp: ");
        Log.e(TAG,"onPayFinish, errCode = " + resp.errCode);
        // Only type 5 responses post an event: code 0 posts (true,false), -1 posts (false,false)
        // and -2 posts (false,true). Any other code or type posts nothing, and finish runs in
        // every case.
        if (resp.getType()==5) {
            int code = resp.errCode;
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            if (code == 0) {
                EventBus.getDefault().post(new WxPayEvent(true,false));
            }
            if (code == -1) {

                EventBus.getDefault().post(new WxPayEvent(false,false));
            }
            if (code == -2) {

                EventBus.getDefault().post(new WxPayEvent(false,true));
            }
        }
        finish();
    }

}
