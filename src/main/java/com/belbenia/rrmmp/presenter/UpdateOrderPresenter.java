package com.belbenia.rrmmp.presenter;

import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.http.IAppRequest;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 技能订单改状态: userid, orderid and type, the new state: "2" taken by the receiver, "3" finished
 * by the orderer, "4" cancelled by the orderer or refused by the receiver before it was taken.
 */
public class UpdateOrderPresenter extends WDPresenter<IAppRequest> {

    public UpdateOrderPresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        JSONObject jsonObject = (JSONObject) params[0];
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.updateOrder(requestBody);
    }
}
