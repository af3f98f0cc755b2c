package com.belbenia.common.util;

import java.util.Calendar;
import java.util.Date;

public class AgeUtils {

    /**
     * Full years from the birth date to today: one less when this year's birthday has not come
     * yet.
     */
    public static int getAgeFromBirthTime(Date birthDate) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
