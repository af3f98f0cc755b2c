// Stand-in for the NetEase live player SDK (not served): there is no log server, so an upload is only logged.
package com.netease.neliveplayer.proxy.log;

import android.util.Log;

import org.json.JSONArray;

import java.util.Map;

public class LogUploader {

    private final String url;
    private final Map<String, String> params;
    private final String zipFilePath;
    private final JSONArray commands;

    public LogUploader(String url, Map<String, String> params, String zipFilePath, JSONArray commands) {
        this.url = url;
        this.params = params;
        this.zipFilePath = zipFilePath;
        this.commands = commands;
    }

    public void upload() {
        Log.i("NELogUploader", "no log server; not sent to " + url + ": params=" + params
                + ", file=" + zipFilePath + ", commands=" + commands);
    }
}
