package com.ms.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting in the default time zone.
 */
public class TimeUtils {

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** A date as yyyy-MM-dd. */
    public static String dateMillis2String(long millis) {
        return date2String(new Date(millis), "yyyy-MM-dd");
    }

    /** A time of day as HH:mm. */
    public static String todayMillis2String(long millis) {
        return date2String(new Date(millis), "HH:mm");
    }

    /** Parses an HH:mm time of day with its pattern; 0 when it does not parse. */
    public static long string2TodayMillis(String time) {
        try {
            Date date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /** How many whole units lie between the two times. */
    public static long getTimeSpan(long millis1, long millis2, int unit) {
        return Math.abs(millis1 - millis2) / unit;
    }

    /** The weekday in Chinese, e.g. 周一. */
    public static String getChineseWeek(long millis) {
        return new SimpleDateFormat("E", Locale.CHINA).format(new Date(millis));
    }
}
