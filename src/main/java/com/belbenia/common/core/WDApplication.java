package com.belbenia.common.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.http.NetworkManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.List;

/**
 * The app: starts the server settings, ARouter, Fresco and the NIM UIKit, and keeps the
 * application context and the screen in front (for dialog()).
 */
public class WDApplication extends Application {

    private static Context context;
    private static Activity current;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        NetworkManager.init(this);
        ARouter.init(this);
        Fresco.initialize(this);
        NimUIKit.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (current == activity) {
                    current = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /** The stored logged-in user (status 1), or an empty one (id 0) when nobody is logged in. */
    public static UserBean loginUser(Context context) {
        List<UserBean> users = DaoMaster.newDevSession(context, "USER_BEAN").getUserBeanDao()
                .queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
        return users.isEmpty() ? new UserBean() : users.get(0);
    }

    /** Shows a message from the server in a dialog over the screen in front (a toast if none). */
    public static void dialog(final String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null && !current.isFinishing()) {
                new AlertDialog.Builder(current).setMessage(message).setPositiveButton("确定", null).show();
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
