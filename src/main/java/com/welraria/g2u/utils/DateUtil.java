package com.welraria.g2u.utils;

import android.icu.util.ChineseCalendar;

import com.welraria.g2u.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing. "General" dates are yyyy-MM-dd and general times
 * yyyy-MM-dd HH:mm:ss, both in the device time zone. Millisecond values unless a name says
 * seconds.
 */
public class DateUtil {

    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String HH_MM_SS = "HH:mm:ss";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String format(int patternRes, long millis) {
        return format(App.getContext().getString(patternRes), millis);
    }

    public static String DateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Reformats a general date (a time part is ignored) in the given style; null when date does
     * not parse.
     */
    public static String StringToString(String date, DateStyle style) {
        try {
            return DateToString(new Date(parseDateGeneral(date)), style.getValue());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String formatDateGeneral(long millis) {
        return format(YYYY_MM_DD, millis);
    }

    public static String formatTimeGeneral(long millis) {
        return format(YYYY_MM_DD_HH_MM_SS, millis);
    }

    /**
     * Midnight of a general date; text after the date is ignored.
     *
     * @throws IllegalArgumentException when date does not start with yyyy-MM-dd
     */
    public static long parseDateGeneral(String date) {
        return parse(YYYY_MM_DD, date);
    }

    /**
     * A general time, or midnight when only a general date is given.
     *
     * @throws IllegalArgumentException when time is neither
     */
    public static long parseTimeGeneral(String time) {
        try {
            return parse(YYYY_MM_DD_HH_MM_SS, time);
        } catch (IllegalArgumentException e) {
            return parse(YYYY_MM_DD, time);
        }
    }

    private static long parse(String pattern, String text) {
        if (text == null) {
            throw new IllegalArgumentException("no date");
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim()).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("'" + text + "' is not " + pattern, e);
        }
    }

    public static boolean isValidGeneralDate(String date) {
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD, Locale.getDefault());
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * True once the release time (general time or date) has come; false when it does not parse.
     */
    public static boolean isReleaseTime(String releaseTime) {
        try {
            return System.currentTimeMillis() >= parseTimeGeneral(releaseTime);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static long second2Millis(long seconds) {
        return seconds * 1000L;
    }

    public static Calendar clearTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static boolean isToday(long millis) {
        return getIntervalDayByCurrent(millis) == 0;
    }

    /**
     * Whole days from today to the day of millis: 0 today, 1 tomorrow, -1 yesterday.
     */
    public static int getIntervalDayByCurrent(long millis) {
        long today = clearTime(System.currentTimeMillis()).getTimeInMillis();
        long day = clearTime(millis).getTimeInMillis();
        return (int) Math.round((day - today) / (double) DAY_MILLIS);
    }

    /**
     * Chinese lunar date of a day, e.g. 农历正月初一.
     */
    public static String solarToLunarText(Date date) {
        ChineseCalendar lunar = new ChineseCalendar(date);
        int month = lunar.get(ChineseCalendar.MONTH);
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return "农历" + (leap ? "闰" : "") + LUNAR_MONTHS[month] + "月" + lunarDay(day);
    }

    private static String lunarDay(int day) {
        if (day <= 10) {
            return "初" + LUNAR_DIGITS[day - 1];
        } else if (day < 20) {
            return "十" + LUNAR_DIGITS[day - 11];
        } else if (day == 20) {
            return "二十";
        } else if (day < 30) {
            return "廿" + LUNAR_DIGITS[day - 21];
        }
        return "三十";
    }

    /**
     * Age of a work from its creation time in seconds: Just now within a minute, minutes or hours
     * ago on the same day, Yesterday, then MM-dd this year or yyyy-MM-dd before.
     */
    public static String parseTimeToUworkCreate(long createSeconds) {
        long millis = second2Millis(createSeconds);
        long diff = System.currentTimeMillis() - millis;
        int days = getIntervalDayByCurrent(millis);
        if (diff < 60 * 1000L) {
            return "Just now";
        } else if (days == 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + " min ago";
        } else if (days == 0) {
            return diff / (60 * 60 * 1000L) + " h ago";
        } else if (days == -1) {
            return "Yesterday";
        }
        Calendar now = Calendar.getInstance();
        Calendar created = Calendar.getInstance();
        created.setTimeInMillis(millis);
        return format(now.get(Calendar.YEAR) == created.get(Calendar.YEAR) ? "MM-dd" : YYYY_MM_DD, millis);
    }
}
