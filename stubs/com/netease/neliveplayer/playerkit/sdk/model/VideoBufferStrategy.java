// Stand-in for the NetEase live player SDK (not served): the buffering choice of a player option set (kept in memory only).
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoBufferStrategy {
    LOW_LATENCY
}
