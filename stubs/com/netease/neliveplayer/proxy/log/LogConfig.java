// Stand-in for the NetEase live player SDK (not served): the settings of the player's log manager, kept in memory.
package com.netease.neliveplayer.proxy.log;

public class LogConfig {

    public String logDirPath;

    public boolean skipUpload;

    public String thirdUserId;

    public int uploadDelaySeconds;

    public String uploadUrl;
}
