/*
 * Hands the base presenter the Observable from getHeadline on the inherited request interface.
 * params are ignored, so the call needs no arguments.
 */
package com.belbenia.rrmmp.presenter;

import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.http.IAppRequest;

import io.reactivex.Observable;

/**
 * 获取头条信息
 */
public class GetHeadlinePresenter extends WDPresenter<IAppRequest> {

    public GetHeadlinePresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        return iRequest.getHeadline();
    }
}
