// Stand-in for the NetEase NIM UIKit (not served): small collection checks.
package com.netease.nim.uikit.common;

import java.util.Collection;

public final class CommonUtil {

    private CommonUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
