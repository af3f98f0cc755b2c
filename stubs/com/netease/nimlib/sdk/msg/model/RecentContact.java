// Stand-in for the NetEase NIM SDK (not served): a recent conversation (only used as a type; nothing is kept in memory).
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
}
