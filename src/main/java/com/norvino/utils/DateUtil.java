/*
 * Formats a millisecond timestamp with any SimpleDateFormat pattern in Locale.CHINA. The two day
 * helpers format the current time as yyyy-MM-dd and append a fixed 00:00 or 23:59.
 */
package com.norvino.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String getDateFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Today's first minute, "yyyy-MM-dd 00:00". */
    public static String getYearMothDayFirst() {
        return getDateFormat(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00";
    }

    /** Today's last minute, "yyyy-MM-dd 23:59". */
    public static String getYearMothDayLatest() {
        return getDateFormat(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59";
    }
}
