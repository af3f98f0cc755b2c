package com.belbenia.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates as the screens show them: "yyyy-MM-dd" strings, [year, month, day] lists (month 1-12),
 * message times told relative to now, and countdowns.
 */
public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A message time (milliseconds since 1970) as 刚刚, N分钟前, N小时前 within a day, then 昨天 HH:mm,
     * MM-dd HH:mm in this year, else yyyy-MM-dd.
     */
    public static String descriptiveData(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * "1990-01-01" as [1990, 1, 1].
     */
    public static List<Integer> getDateForString(String date) {
        String[] parts = date.split("-");
        List<Integer> list = new ArrayList<>();
        list.add(Integer.parseInt(parts[0].trim()));
        list.add(Integer.parseInt(parts[1].trim()));
        list.add(Integer.parseInt(parts[2].trim()));
        return list;
    }

    /**
     * A birthday from the server (a date, possibly followed by a time) as "yyyy-MM-dd"; text that
     * is no date is given back as it is.
     */
    public static String getMyDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return format.format(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * A number of seconds as a countdown: 3725 gives "1小时2分5", 62 gives "1分2", 5 gives "5"; the
     * callers append "秒".
     */
    public static String secondToTime(long second) {
        long days = second / 86400;
        long hours = second % 86400 / 3600;
        long minutes = second % 3600 / 60;
        long seconds = second % 60;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            text.append(minutes).append("分");
        }
        text.append(seconds);
        return text.toString();
    }
}
