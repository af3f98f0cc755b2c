/*
 * Keeps a single shared logger state (reached through Holder.INSTANCE) that collects device and
 * SDK fields into the JSON object params and sends log files or command arrays to config.uploadUrl
 * through LogUploader. buildInfo fills params and returns a matching plain-text header.
 * uploadPendingLogs acts only when the "key_upload_log" preference is true; it then zips every
 * file in config.logDirPath after a delay on the "NELogManager" handler. uploadWithCommand posts
 * an upload on the same handler that carries commands instead of a zip. context must be set before
 * any method that reads preferences, and config before either upload method.
 */
package com.netease.neliveplayer.proxy.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.netease.neliveplayer.proxy.device.info.DeviceInfo;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.util.file.ZipUtil;
import com.netease.neliveplayer.util.handler.HandlerManager;
import com.netease.neliveplayer.util.storage.StorageHelper;
import com.netease.neliveplayer.util.storage.StorageType;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日志管理器
 */
public final class LogManager {

    /**
     * The instance is built when Holder is first initialised, so each caller of Holder.INSTANCE
     * shares the same params, config and context.
     */
    public static final class Holder {
        public static final LogManager INSTANCE = new LogManager();
    }

    private LogManager() {
    }

    /**
     * buildInfo and uploadPendingLogs write into this object, and toParamMap reads it, so the last
     * value put for a key is the one sent.
     */
    public JSONObject params = new JSONObject();

    public boolean enabled;
    public LogConfig config;
    public Context context;

    /**
     * The header time uses colons; the file-name format below swaps them for hyphens so the text
     * can serve as a file name.
     */
    private DateFormat createTimeFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss:SSS", Locale.CHINA);
    private DateFormat fileNameFormat   = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.CHINA);

    /**
     * 构建日志头部
     */
    public final String buildInfo() {
        StringBuilder builder = new StringBuilder();
        try {
            params.put("url", "no_pull_url");
            params.put("type", 1);
            params.put("platform", 0);

            // The text header gets local formatted time, while params gets epoch milliseconds.
            builder.append("create_time" + " = " + createTimeFormat.format(new Date()) + "\n");
            params.put("create_time", System.currentTimeMillis());

            builder.append("vendor" + " = " + Build.MANUFACTURER + "\n");
            params.put("manufacturer", Build.MODEL);

            builder.append("model" + " = " + Build.MODEL + "\n");

            builder.append("cpuABI" + " = " + Build.CPU_ABI + "\n");

            builder.append("osVersion = " + Build.VERSION.RELEASE + "\n");

            String deviceId = DeviceInfo.INSTANCE.getDeviceId();
            builder.append("device_id" + " = " + deviceId + "\n");
            params.put("device_id", deviceId);

            String network = DeviceInfo.INSTANCE.getNetworkType();
            builder.append("network" + " = " + network + "\n");
            params.put("network", network);

            String isp = DeviceInfo.INSTANCE.getIsp();
            builder.append("isp" + " = " + isp + "\n");
            // The header always prints the value, but params only gets "isp" when it is non-null
            // and not the literal text "null".
            if (isp != null && !"null".equals(isp)) {
                params.put("isp", isp);
            }

            builder.append("sdk_version" + " = " + "v2.4.5-and" + "\n");
            params.put("sdk_version", "v2.4.5-and");

            params.put("third_user_id", (config != null && config.thirdUserId != null) ? config.thirdUserId : "unknown");

            builder.append("\r\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 日志上报
     */
    public final void uploadPendingLogs() {
        if (config.skipUpload) {
            return;
        }
        SharedPreferences sharedPreferences = getPrefs();

        // The flag is cleared before the upload runs, so a failed upload is not tried again by the
        // next call unless the flag is set once more.
        if (sharedPreferences.getBoolean("key_upload_log", false)) {
            try {
                setUploadLogEnabled(false);
                try {
                    // A missing saved play URL falls back to "no_pull_url", the same default that
                    // buildInfo writes.
                    params.put("url", getLastPlayUrl() == null ? "no_pull_url" : getLastPlayUrl());
                    params.put("third_user_id", (config != null && config.thirdUserId != null) ? config.thirdUserId : "unknown");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (config != null) {

                    // This local map shadows the field and is taken now, so changes to the field
                    // after this point do not reach the delayed upload.
                    Map<String, String> params = toParamMap();// 参数

                    List<String> attachments = new ArrayList<>();
                    // listFiles returns null when the path is not a readable directory; the outer
                    // catch then ends the call with nothing uploaded.
                    File[] files = new File(config.logDirPath).listFiles();

                    for (int i = 0; i < files.length; i++) {
                        // Files whose path contains "player_log_mapped" are left out of the zip.
                        if (files[i].getAbsolutePath().contains("player_log_mapped")) {
                            continue;
                        }
                        attachments.add(files[i].getAbsolutePath());
                    }
                    if (attachments.size() != 0) {
                        Handler logHandler = HandlerManager.getInstance().getHandler("NELogManager");
                        // The zipping and the upload both run on the handler thread, not on the
                        // caller's thread.
                        logHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                String zipFilePath = zipFiles(attachments);
                                new LogUploader(config.uploadUrl, params, zipFilePath, null).upload();
                            }
                        }, config.uploadDelaySeconds * 1000);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 发送命令
     *
     * @param commands 命令
     */
    public final void uploadWithCommand(final JSONArray commands) {
        HandlerManager.getInstance().getHandler("NELogManager").post(new Runnable() {
            @Override
            public void run() {
                // toParamMap runs when the task runs, so it sends params as they are at that
                // moment, with no file path and with the commands array.
                final LogUploader logUploader = new LogUploader(config.uploadUrl, toParamMap(), null, commands);
                logUploader.upload();
                Log.i("NELogManager", "upload cmd done");
            }
        });

    }

    /**
     * 将参数转换为map
     */
    private Map<String, String> toParamMap() {
        Map<String, String> map = new HashMap<>();
        Iterator iterator = params.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // Each value becomes a string through toString; for example, type 1 is sent as "1" and
            // create_time as its decimal millisecond count.
            map.put(key, params.opt(key).toString());
        }
        return map;
    }

    final String zipFiles(List<String> fileList) {
        // The name is "player-" plus a hyphenated timestamp; below, it is joined directly to the
        // log storage path and given ".zip".
        String uploadFileName = "player-" + fileNameFormat.format(new Date());


        StringBuilder zipFilePath = new StringBuilder();

        StorageType storageType = StorageType.TYPE_LOG;
        String logCache = StorageHelper.getInstance().getDirectoryPath(storageType);
        uploadFileName = logCache + uploadFileName;

        File file = new File(uploadFileName);

        if (TextUtils.isEmpty(uploadFileName)) {
            uploadFileName = null;
        } else {
            file = new File(uploadFileName);
            // The parent directory is created if it is missing, so ZipUtil can write the archive
            // there.
            File path = file.getParentFile();
            if (path != null && !path.exists()) {
                path.mkdirs();
            }
        }
        zipFilePath.append(uploadFileName).append(".zip");
        try {
            ZipUtil.zip(fileList, zipFilePath.toString());
        } catch (Exception e) {
            NELiveLog.e("NELogManager", "zip or upload error");

        }
        return zipFilePath.toString();
    }

    public final void setUploadLogEnabled(boolean uploadLogEnabled) {
        // apply saves the flag in the background without blocking the caller.
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("key_upload_log", uploadLogEnabled);
        editor.apply();
    }

    private String getLastPlayUrl() {
        return getPrefs().getString("key_last_play_url", null);
    }

    /**
     * Each call opens the private "NEPlayer_Config" preferences, which hold both the upload flag
     * and the last play URL.
     */
    public final SharedPreferences getPrefs() {
        return context.getSharedPreferences("NEPlayer_Config", Context.MODE_PRIVATE);
    }

    /**
     * 日志数据上传回调
     */
    public NELivePlayer.OnDataUploadListener uploadListener;

    /**
     * 是否正在上传
     */
    public boolean uploading;
}
