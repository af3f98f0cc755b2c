/*
 * Builds a UTF-8 JSON request body from the caller's JSONObject and returns getLastTwoMessageNum's
 * Observable to the WDPresenter base.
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
 * 获取最近两条消息数量
 */
public class MessagePresenter extends WDPresenter<IAppRequest> {

    public MessagePresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        // A missing first parameter or a non-JSONObject one throws here, so callers must pass a
        // JSONObject.
        JSONObject jsonObject = (JSONObject) params[0];
        RequestBody requestBody  = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.getLastTwoMessageNum(requestBody);
    }
}
