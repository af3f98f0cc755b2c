package com.belbenia.common.util.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.belbenia.common.bean.LoginOut;
import com.belbenia.common.core.WDApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * The IM side of the app: where the downloaded effects package lives, the edition of that package
 * and the local IM settings (e.g. "showGift", "showEgg"), and the IM logout. The chat room and the
 * voice room themselves are entered and left by RoomActivity.
 */
public class IMManager {

    /** Folder of the unpacked effects package; a gift's file is this + gifteffects + ".svga". */
    public static final String BLACKTECH_HOT_UPDATE_FILE_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/belbenia/gift/";

    private static final String PREFERENCE_NAME = "im_manager";
    private static final String KEY_DOWN_EDITION = "downEdition";

    private static IMManager instance;

    public static synchronized IMManager getInstance() {
        if (instance == null) {
            instance = new IMManager();
        }
        return instance;
    }

    /** The application's context, so the app must have started. */
    public Context getContext() {
        return WDApplication.getContext();
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** The saved value, or null when none was saved. */
    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void saveString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /** Remembers the edition of the effects package that is now unpacked. */
    public void saveDownEdition(int edition) {
        preferences().edit().putInt(KEY_DOWN_EDITION, edition).apply();
    }

    /** The edition saved by saveDownEdition, -1 while none was saved (no package downloaded yet). */
    public int getDownEdition() {
        return preferences().getInt(KEY_DOWN_EDITION, -1);
    }

    /**
     * Logs out of IM: the room socket is closed, and LoginOut tells an open room screen to finish,
     * which leaves its chat room and voice room.
     */
    public void logout() {
        SocketHelper.getInstance().disConnect();
        EventBus.getDefault().post(new LoginOut());
    }
}
