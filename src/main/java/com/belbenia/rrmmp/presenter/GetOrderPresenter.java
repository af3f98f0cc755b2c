package com.belbenia.rrmmp.presenter;

import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.http.IAppRequest;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 技能订单列表: userid, role ("1" the orders I placed, "2" the orders I received), type (the
 * state: "1" not yet taken, "2" taken, "3" finished), pageno, pagesize. Each order carries the
 * other side's loginname and pic.
 */
public class GetOrderPresenter extends WDPresenter<IAppRequest> {

    public GetOrderPresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        JSONObject jsonObject = (JSONObject) params[0];
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.getOrder(requestBody);
    }
}
