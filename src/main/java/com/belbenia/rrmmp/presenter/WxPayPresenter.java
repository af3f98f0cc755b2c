package com.belbenia.rrmmp.presenter;

import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.http.IAppRequest;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 充值下单（微信支付）: userid, money (the diamonds bought), isFirst ("1" from the first-recharge
 * offer, else "0"). The order stays unpaid until WeChat reports the payment; the answer is
 * WxPayBean, the arguments of WeChat's pay request.
 */
public class WxPayPresenter extends WDPresenter<IAppRequest> {

    public WxPayPresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        JSONObject jsonObject = (JSONObject) params[0];
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.wxPay(requestBody);
    }
}
