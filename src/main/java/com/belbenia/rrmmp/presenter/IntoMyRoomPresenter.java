/*
 * Sends the caller's JSONObject to intoMyRoom as a UTF-8 JSON body and gives the resulting
 * Observable to the base presenter.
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
 * 我的房间
 */
public class IntoMyRoomPresenter extends WDPresenter<IAppRequest> {

    public IntoMyRoomPresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        // Only the first parameter is read; it must be a JSONObject, and extra parameters are
        // ignored.
        JSONObject jsonObject = (JSONObject) params[0];
        RequestBody requestBody  = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        return iRequest.intoMyRoom(requestBody);
    }
}
