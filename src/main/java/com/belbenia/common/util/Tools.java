/*
 * Stateless static helpers: BigDecimal multiply and divide of doubles, converting loose Objects to
 * strings and numbers, date and time formatting and comparison, price and table-label formatting,
 * a mobile-number check, and two window tasks (hiding the keyboard and making the status bar
 * transparent). Each method stands alone.
 */
package com.belbenia.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Tools {

    /**
     * new BigDecimal(double) keeps the exact binary value of each operand, so the product is exact
     * until doubleValue rounds it back to the nearest double.
     */
    public static Double multi(double a, double b){
        BigDecimal bigDecimal = new BigDecimal(a);
        BigDecimal bigDecima2 = new BigDecimal(b);
        return bigDecimal.multiply(bigDecima2).doubleValue();
    }

    /**
     * Keeps two decimals, rounding half up: div(1, 8) is exactly 0.125, which becomes 0.13. A zero
     * divisor makes divide throw ArithmeticException.
     */
    public static Double div(double a, double b) {
        BigDecimal bigDecimal = new BigDecimal(a);
        BigDecimal bigDecima2 = new BigDecimal(b);
        return bigDecimal.divide(bigDecima2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the decor view's window token, so the focused view does
        // not matter.
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static boolean compireDate(Date date) {
        Calendar c = Calendar.getInstance();
        // The deprecated Date constructor takes the year minus 1900 and a 0-based month, which
        // matches Calendar.MONTH. The result is today at midnight, so any moment today or later
        // returns true.
        Date now = new Date(c.get(Calendar.YEAR) - 1900, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return date.compareTo(now) >= 0;
    }

    public static boolean compireTime(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Calendar c = Calendar.getInstance();
            // time is expected as "HH:mm" and is placed on today's date. One is added to the month
            // because Calendar months start at 0. The method returns true once that moment has
            // passed, and false if the string does not parse.
            String str = String.format("%d-%d-%d %s", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), time);
            System.out.println(str);
            Date ss = sdf.parse(str);
            return System.currentTimeMillis() > ss.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getString(String content) {
        // Null and "" both become "".
        if (content != null && !TextUtils.isEmpty(content)) {
            return content;
        }
        return "";
    }

    public static String getString(int content) {
        return content + "";
    }

    public static String obj2Str(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    public static Double obj2Double(Object obj) {
        if (obj == null) {
            return 0.00;
        }
        // The string of an object is empty only when its toString returns "". Text that is not a
        // number makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(String.valueOf(obj))) {
            return Double.valueOf(obj.toString());
        }
        return 0.00;
    }

    public static String money2String(Object obj) {
        NumberFormat nf = NumberFormat.getInstance();
        // obj must be a Number, or format throws. The default locale groups digits and keeps at
        // most three decimals; in an English locale 12345.678 gives "12,345.678", which becomes
        // "12345.678" once the commas are removed. Grouping characters other than commas remain.
        String res = nf.format(obj);
        return res.replaceAll("\\,", "");
    }

    public static String Object2String(Object obj) {
        NumberFormat nf = NumberFormat.getInstance();
        String res = nf.format(obj);
        return res.replaceAll("\\,", "");
    }

    public static boolean isMobileNO(String mobiles) {
        // matches needs the whole string to match: 11 digits, the first being 1.
        String telRegex = "1\\d{10}";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    public static int obj2Int(Object obj) {
        if (obj == null || obj.toString().trim().equals("")) {
            return 0;
        }
        // Parses through double and truncates toward zero: "3.9" gives 3 and "-3.9" gives -3.
        return Double.valueOf(obj.toString()).intValue();
    }

    public static void setTransparentStatuBar(Activity activity) {
        // setStatusBarColor exists only from API 21, so older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 布局延伸到状态栏下方并保持布局稳定
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);  //设置状态栏透明
        }
    }

    public static String formatTime(String time) {
        // Converts the form with Chinese date units to the dashed form; text that does not parse
        // gives "".
        SimpleDateFormat s1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat s2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = null;
        try {
            d = s1.parse(time);
            return s2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    public static String getCurrentDate2() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    public static String getCurrentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    /**
     * Joins with commas and no spaces: [a, b] gives "a,b". An empty list gives "", and a null list
     * throws.
     */
    public static String arrayToString(List<String> arrays) {

        if (arrays.size() <= 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < arrays.size(); i++) {

            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(arrays.get(i));
        }
        return stringBuilder.toString();
    }

    public static String formatPrice(String price) {
        if (price != null && !TextUtils.isEmpty(price)) {
            // Always two decimals: "5" gives "5.00" and "3.14159" gives "3.14". Non-numeric text
            // makes parseDouble throw.
            DecimalFormat df = new DecimalFormat("0.00");

            return df.format(Double.parseDouble(price));
        }
        return "0.00";
    }

    public static String getTableInfo(String tableName, String tableNum) {
        // With no name, the number is suffixed with 桌: ("", "8") gives "8桌"; otherwise ("A", "8")
        // gives "A8".
        if (TextUtils.isEmpty(tableName)) {
            return tableNum + "桌";
        } else {
            return tableName + tableNum;
        }
    }

    public static String getTableInfoSign(String tableName, String tableNum, String sign) {
        // The same rule with "-sign" added: ("", "8", "2") gives "8-2桌" and ("A", "8", "2") gives
        // "A8-2".
        if (TextUtils.isEmpty(tableName)) {
            return tableNum + "-" + sign + "桌";
        } else {
            return tableName + tableNum + "-" + sign;
        }
    }





}
