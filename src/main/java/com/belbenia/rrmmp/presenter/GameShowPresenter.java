/*
 * Serializes the caller's JSON object into a UTF-8 JSON body, calls iRequest.gameShow with it and
 * returns the Observable.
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
 * 砸蛋奖池展示
 */
public class GameShowPresenter extends WDPresenter<IAppRequest> {

    /**
     * The DataCall is forwarded to WDPresenter; no fields are declared here.
     */
    public GameShowPresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        JSONObject jsonObject = (JSONObject) params[0];
        // A null params[0] survives the cast, then throws NullPointerException when toString() is
        // called here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.gameShow(requestBody);
    }
}
