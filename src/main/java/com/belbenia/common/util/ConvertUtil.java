/*
 * Formats a millisecond timestamp as month, day and 24-hour time in the default time zone, with no
 * year.
 */
package com.belbenia.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConvertUtil {

    //转化时间戳 (milliseconds), e.g. "05-17 14:03:09"
    public String stampToDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(time));
    }
}
