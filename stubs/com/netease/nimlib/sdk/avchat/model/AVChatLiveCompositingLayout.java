// Stand-in for the NetEase NIM SDK (not served): a live stream layout, recorded by the in-memory voice room.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatLiveCompositingLayout {

    private final int mode;
    private final String customLayout;

    public AVChatLiveCompositingLayout(int mode, String customLayout) {
        this.mode = mode;
        this.customLayout = customLayout;
    }

    @Override
    public String toString() {
        return "AVChatLiveCompositingLayout{mode=" + mode + ", layout=" + customLayout + "}";
    }
}
