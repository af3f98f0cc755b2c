/*
 * Sends the caller's JSON object as a UTF-8 JSON body to iRequest.getHeadwear and returns the
 * Observable it gives.
 */
package com.belbenia.rrmmp.presenter;

import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.http.IAppRequest;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 商城头饰
 */
public class GetHeadwearPresenter extends WDPresenter<IAppRequest> {

    /**
     * Only forwards the DataCall to WDPresenter; the class has no fields.
     */
    public GetHeadwearPresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        JSONObject jsonObject = (JSONObject) params[0];
        // A null first argument passes the cast but throws NullPointerException on toString()
        // here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.getHeadwear(requestBody);
    }
}
