package com.belbenia.common.util;

public class ZodiacUtil {

    /** The day of each month (January first) on which the next sign starts. */
    private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private static final String[] CONSTELLATIONS = {"魔羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};

    /**
     * The sign of a date written year-month-day, with or without leading zeros, e.g. "1990-5-7"
     * gives 金牛座.
     */
    public static String date2Constellation(String date) {
        String[] parts = date.split("-");
        int month = Integer.parseInt(parts[1].trim());
        int day = Integer.parseInt(parts[2].trim());
        return day < START_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }
}
