/*
 * Serializes the caller's JSONObject into a UTF-8 JSON request body and returns the Observable
 * from findAllNotice for WDPresenter to run.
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
 * 家园公告栏
 */
public class GetHomeNoticePresenter extends WDPresenter<IAppRequest> {

    public GetHomeNoticePresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        // params[0] must exist and be a JSONObject, or this throws before any request is built.
        JSONObject jsonObject = (JSONObject) params[0];
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.findAllNotice(requestBody);
    }
}
