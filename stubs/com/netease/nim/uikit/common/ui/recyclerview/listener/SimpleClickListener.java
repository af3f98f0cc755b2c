// Stand-in for the NetEase NIM UIKit (not served): only the log tag of the UIKit's list click listener is used.
package com.netease.nim.uikit.common.ui.recyclerview.listener;

public abstract class SimpleClickListener {

    public static String TAG = "SimpleClickListener";
}
