// Stand-in for the NetEase live player SDK (not served): a player option set (kept in memory only).
package com.netease.neliveplayer.playerkit.sdk.model;

public class VideoOptions {

    public boolean isPlayLongTimeBackground;

    public boolean isAutoStart;

    public long playbackTimeout;

    public boolean hardwareDecode;

    public VideoBufferStrategy bufferStrategy;
}
