/*
 * Hands the base presenter the Observable from getHomeModular on the inherited request interface.
 * No parameters are read, so callers may pass none.
 */
package com.belbenia.rrmmp.presenter;

import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.http.IAppRequest;

import io.reactivex.Observable;

/**
 * 家园模块
 */
public class GetHomeModularPresenter extends WDPresenter<IAppRequest> {

    public GetHomeModularPresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        return iRequest.getHomeModular();
    }

}
