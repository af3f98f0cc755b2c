/*
 * Wraps the caller's JSONObject as a UTF-8 JSON request body for setFriendStar and returns the
 * Observable for the base presenter to subscribe to.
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
 * 设置好友星标
 */
public class SetFriendStarPresenter extends WDPresenter<IAppRequest> {

    public SetFriendStarPresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        // Only params[0] is used; it must be a JSONObject, or the cast throws.
        JSONObject jsonObject = (JSONObject) params[0];
        RequestBody requestBody  = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.setFriendStar(requestBody);
    }
}
