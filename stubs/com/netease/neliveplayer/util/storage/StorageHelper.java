// Stand-in for the NetEase live player SDK (not served): the player's directories under the app's files directory.
package com.netease.neliveplayer.util.storage;

import android.content.Context;

import com.netease.neliveplayer.proxy.log.LogManager;

import java.io.File;

public final class StorageHelper {

    private static final StorageHelper INSTANCE = new StorageHelper();

    private StorageHelper() {
    }

    public static StorageHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The directory for that type, created if missing, ending with a separator. It lies under the
     * files directory of the context the player's log manager was given, or under java.io.tmpdir
     * before that.
     */
    public String getDirectoryPath(StorageType type) {
        Context context = LogManager.Holder.INSTANCE.context;
        File root = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(new File(root, "neliveplayer"), type.directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
