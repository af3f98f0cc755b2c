package com.raltevex.tech.shengpai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.launcher.RouterHost;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.util.im.SocketHelper;
import com.google.gson.Gson;
import com.netease.nimlib.impl.ChatRoomCenter;
import com.netease.nimlib.impl.MessageCenter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * The app's own Application with what only Robolectric lacks: ARouter's dex scan finds no route
 * classes here (no apk), so the groups that the generated roots list are loaded by hand; and
 * ARouter's static state, which outlives one test's Application, is pointed at the new one. The
 * NIM chat rooms and the backend meet in this process: what the backend sends a room reaches the
 * NIM stand-in's members of it, its broadcasts reach the NIM stand-in's broadcast observers, and
 * the private messages sent through the NIM stand-in reach the backend.
 * Requests run on the calling thread, so idling the main looper delivers their answers. Each
 * test starts with the backend stand-in back in its seeded state and what the test before it
 * left open closed.
 */
public class HostApp extends WDApplication {

    private static final String[] ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app"};
    private static boolean routesLoaded;
    /** The screens of the test running now that are not destroyed yet. */
    private static final List<Activity> OPEN = new ArrayList<>();

    @Override
    public void onCreate() {
        // what the previous test left running ends with it, as with its process: its screens
        // (with their observers of the app's static event bus and chat rooms) and the room socket
        for (Activity activity : new ArrayList<>(OPEN)) {
            new Instrumentation().callActivityOnDestroy(activity);
        }
        OPEN.clear();
        SocketHelper.getInstance().disConnect();
        // and the NIM stand-in's broadcast observers (the app's home screen never unregisters its own)
        MessageCenter messages = (MessageCenter) NIMClient.getService(MsgService.class);
        messages.forgetBroadcastObservers();
        StubServer.get().reset();
        // the backend's chat room messages reach the NIM stand-in's chat rooms, as NIM's cloud would carry them
        StubServer.get().chatRooms = (roomcode, content, extension) -> new Handler(Looper.getMainLooper()).post(() ->
                ((ChatRoomCenter) NIMClient.getService(ChatRoomService.class)).receive(roomcode, content,
                        new Gson().fromJson(extension, HashMap.class), new ChatRoomMessageExtension("系统消息", "")));
        // its broadcasts reach the NIM stand-in's broadcast observers, and the private messages sent through
        // NIM (from the logged-in user's chat account, its code) reach it, as NIM's cloud copies them
        StubServer.get().broadcasts = content -> messages.broadcast(new BroadcastMessage(content));
        messages.copies = message -> StubServer.get().privateMessage(loginUser(this).getCode(), message.getSessionId(),
                message.getContent(), message.getTime());
        // and the NIM stand-in's histories are this user's (the app never logs in to NIM itself)
        messages.login = () -> loginUser(this).getCode();
        // ARouter's scan opens the apk at sourceDir; Robolectric has none
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.sourceDir =
                getApplicationInfo().dataDir + "/base.apk";
        if (routesLoaded) {
            ARouter.getInstance().destroy();
        }
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                OPEN.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                OPEN.remove(activity);
            }
        });
        if (!routesLoaded) {
            try {
                for (String root : ROOTS) {
                    Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                    ((IRouteRoot) Class.forName(root).newInstance()).loadInto(groups);
                    for (Class<? extends IRouteGroup> group : groups.values()) {
                        ARouter.getInstance().addRouteGroup(group.newInstance());
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            RouterHost.afterInit();
            routesLoaded = true;
        }
    }
}
