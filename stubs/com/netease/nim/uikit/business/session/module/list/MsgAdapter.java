// Stand-in for the NetEase NIM UIKit (not served): the UIKit's message list adapter, used only as a field type.
package com.netease.nim.uikit.business.session.module.list;

public class MsgAdapter {
}
