/*
 * Turns the caller's JSONObject into a UTF-8 JSON body for searchFriend and gives that Observable
 * back to the base presenter.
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
 * 搜索好友
 */
public class SearchFriendPresenter extends WDPresenter<IAppRequest> {

    public SearchFriendPresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        // The JSONObject's toString output becomes the whole body, so every field the call needs
        // must already be in it.
        JSONObject jsonObject = (JSONObject) params[0];
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.searchFriend(requestBody);
    }
}
