package com.alibaba.android.arouter.launcher;

/** Reaches ARouter's package-private afterInit() (its start of the interceptor service). */
public final class RouterHost {

    public static void afterInit() {
        _ARouter.afterInit();
    }

    private RouterHost() {
    }
}
