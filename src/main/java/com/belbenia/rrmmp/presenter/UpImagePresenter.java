/*
 * Hands the base presenter the Observable from upImage, which takes no body here. Any params
 * passed in are ignored.
 */
package com.belbenia.rrmmp.presenter;

import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.http.IAppRequest;

import io.reactivex.Observable;

/**
 * 上传图片
 */
public class UpImagePresenter extends WDPresenter<IAppRequest> {

    public UpImagePresenter(DataCall dataCall){
        super(dataCall);
    }

    @Override
    protected Observable getModel(Object... params) {
        return iRequest.upImage();
    }
}
