/*
 * Wraps the caller's JSONObject in a JSON request body and passes it to dressStartUse on the
 * request interface that WDPresenter supplies. The returned Observable goes to the base class.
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
 * 启用装扮
 */
public class DressupStartUsePresenter extends WDPresenter<IAppRequest> {

    public DressupStartUsePresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        // The caller must pass a JSONObject first; an empty params array or another type throws.
        JSONObject jsonObject = (JSONObject) params[0];
        RequestBody requestBody  = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.dressStartUse(requestBody);
    }
}
