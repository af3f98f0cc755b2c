package com.belbenia.common.core;

import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.core.http.NetworkManager;
import com.belbenia.common.core.http.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One server request: the subclass builds it in getModel, this class runs it off the main
 * thread, unwraps the envelope and hands the result or the failure to the DataCall on the main
 * thread.
 */
public abstract class WDPresenter<T> {

    protected T iRequest;
    private final DataCall dataCall;
    private Disposable disposable;

    @SuppressWarnings("unchecked")
    public WDPresenter(DataCall dataCall) {
        this.dataCall = dataCall;
        iRequest = (T) NetworkManager.instance().create(IAppRequest.class);
    }

    protected abstract Observable getModel(Object... args);

    @SuppressWarnings("unchecked")
    public void reqeust(final Object... args) {
        Observable<Result> model = getModel(args);
        disposable = model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        dataCall.success(result.getResult(), args);
                    } else {
                        dataCall.fail(new ApiException(result.getStatus(), result.getMessage()), args);
                    }
                }, e -> dataCall.fail(ApiException.handle(e), args));
    }

    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
