/*
 * Turns anniversary and birthday date strings into display texts. Each method parses the date with
 * DateUtil and, except isRangeDay, uses getDataInitialCalendar to set it to local midnight. The
 * date is then compared with today or with a given chat date. getAnniversaryDateAfterText gives a
 * countdown to the next yearly recurrence. getAnniversaryDateText gives a subject, an age or year
 * count, or a month-day text. getMessageAnniversaryText gives a today or tomorrow label, and
 * isRangeDay tests a window of days.
 */
package com.welraria.g2u.helper;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AnniversaryHelper {


    private static final String DateTag = "AnniversaryHelper";

    public static String getAnniversaryDateAfterText(String date) {
        // Input rejected by TextUtil.isNull is logged and returns an empty string.
        if (TextUtil.isNull(date)) {
            LogUtil.d(DateTag, "日期 - 格式不正确!");
            return "";
        }
        Calendar dataInitialCalendar;
        try {
            dataInitialCalendar = getDataInitialCalendar(date);
            Calendar currentInitialCalendar = getCurrentInitialCalendar();

            int dataMonth = dataInitialCalendar.get(Calendar.MONTH);
            int dataDay = dataInitialCalendar.get(Calendar.DAY_OF_MONTH);

            int currentMonth = currentInitialCalendar.get(Calendar.MONTH);
            int currentDay = currentInitialCalendar.get(Calendar.DAY_OF_MONTH);
            // A date that falls on today's month and day returns an empty string, so the countdown
            // never shows zero days.
            if (dataMonth == currentMonth && dataDay == currentDay) {
                return "";
            }
            int currentYear = currentInitialCalendar.get(Calendar.YEAR);
            // Moves the date into the current year to find its next recurrence. Calendar is
            // lenient by default, so Feb 29 in a non-leap year rolls to Mar 1.
            dataInitialCalendar.set(Calendar.YEAR, currentYear);
            //日期已过，顺延到下一年
            if (dataMonth < currentMonth || (dataMonth == currentMonth && dataDay < currentDay)) {
                dataInitialCalendar.set(Calendar.YEAR, currentYear + 1);
            }
            long dataMillis = dataInitialCalendar.getTimeInMillis();
            long currentMillis = currentInitialCalendar.getTimeInMillis();
            // Rounds rather than truncates, so a 23-hour gap across a daylight-saving change still
            // counts as 1 day. For example, Mar 10 to Mar 25 gives 15.
            int day = Math.round((dataMillis - currentMillis) / ((float) 24 * 60 * 60 * 1000));
            return convertDaysToString(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shared static formatter built from a resource pattern when the class loads. SimpleDateFormat
     * is not synchronized, so calls should stay on one thread.
     */
    public static SimpleDateFormat FORMAT_MMDD_CHINESE = new SimpleDateFormat(ResourcesHelper.getString(R.string.date_mm_dd_cn));


    /**
     * @param isDynamic 是否为动态的
     */
    public static String getAnniversaryDateText(boolean isDynamic, String type, String subject, String date, String chatDate) {
        if (TextUtil.isNull(date)) {
            LogUtil.d(DateTag, "日期 - 格式不正确!");
            return "";
        }
        Calendar dataInitialCalendar;
        try {
            long dataMillis;
            dataInitialCalendar = getDataInitialCalendar(date);
            // Age is measured against chatDate rather than today, so the text shows the years as
            // of that chat.
            Calendar currentInitialCalendar = getDataInitialCalendar(chatDate);
            dataMillis = dataInitialCalendar.getTimeInMillis();
            long currentMillis = currentInitialCalendar.getTimeInMillis();
            // The calendar-year difference drops by one while chatDate's month-day is before the
            // event's. Event 2015-06-10 with chat 2020-06-09 gives 5, then 4.
            int year = currentInitialCalendar.get(Calendar.YEAR) - dataInitialCalendar.get(Calendar.YEAR);
            if (currentInitialCalendar.get(Calendar.MONTH) < dataInitialCalendar.get(Calendar.MONTH)
                    || (currentInitialCalendar.get(Calendar.MONTH) == dataInitialCalendar.get(Calendar.MONTH)
                    && currentInitialCalendar.get(Calendar.DAY_OF_MONTH) < dataInitialCalendar.get(Calendar.DAY_OF_MONTH))) {
                year--;
            }
            long dateTime = DateUtil.parseDateGeneral(date);

            // type is compared ignoring case. A year count of 0 or less means no full year has
            // passed, so the plain subject is shown.
            if ("birth".equalsIgnoreCase(type)) {
                //type为生日
                if (year <= 0) {
                    return subject;
                } else {
                    return String.format(ResourcesHelper.getString(R.string.format_age_birthday), year);
                }
            } else {
                // Dynamic entries show the subject with its year count; other entries ignore the
                // count and show only the month and day.
                if (isDynamic) {
                    if (year <= 0) {
                        return subject;
                    } else {
                        return String.format(ResourcesHelper.getString(R.string.format_dynamic_anniversary), subject, year);
                    }
                } else {
                    return FORMAT_MMDD_CHINESE.format(dateTime);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Sets the parsed date to local midnight, so day comparisons ignore the time of day.
     */
    public static Calendar getDataInitialCalendar(String date) throws ParseException {
        long dataMillis = DateUtil.parseDateGeneral(date);
        Calendar dataInitialCalendar = Calendar.getInstance();
        dataInitialCalendar.setTimeInMillis(dataMillis);
        dataInitialCalendar.set(Calendar.HOUR_OF_DAY, 0);
        dataInitialCalendar.set(Calendar.MINUTE, 0);
        dataInitialCalendar.set(Calendar.SECOND, 0);
        dataInitialCalendar.set(Calendar.MILLISECOND, 0);
        return dataInitialCalendar;
    }

    /**
     * Today at local midnight in the default time zone.
     */
    public static Calendar getCurrentInitialCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }


    @SuppressLint("DefaultLocale, SimpleDateFormat")
    private static int calculateTimeDeltaFrom(int year, String high, String low) throws ParseException {
        Date highDate = new SimpleDateFormat("yyyy-MM-dd").parse(String.format("%d-%s", year, high));
        long lowMillis = new SimpleDateFormat("yyyy-MM-dd").parse(String.format("%d-%s", year, low)).getTime();
        return (int) (Math.abs(lowMillis - highDate.getTime()) / 1000 / 60 / 60 / 24);
    }


    @SuppressLint("DefaultLocale")
    private static String convertDaysToNumberString(int days) {
        // Below 30, returns the day count; otherwise it returns whole 30-day months, so 45 gives
        // "1".
        if (days < 30) {
            return String.format("%d", days);
        }
        return String.format("%d", days / 30);
    }

    @SuppressLint("DefaultLocale")
    private static String convertDaysToStringForPublic(int days) {
        if (days < 30) {
            return String.format(ResourcesHelper.getString(R.string.format_day), days);
        }
        return String.format(ResourcesHelper.getString(R.string.format_month), days / 30);
    }

    @SuppressLint("DefaultLocale")
    private static String convertDaysToString(int days) {
        // Treats a month as 30 days and a year as 12 such months. 45 days gives 1 month; 400 days
        // gives 13 months, so the year text with 1 is used.
        int month = days / 30;
        //小于1个月显示天数
        if (days < 30) {
            return String.format(ResourcesHelper.getString(R.string.format_day_after), days);
        }
        if (month < 12) {
            return String.format(ResourcesHelper.getString(R.string.format_month_after), month);
        } else {
            return String.format(ResourcesHelper.getString(R.string.format_year_after), month / 12);
        }
    }

    @SuppressLint("DefaultLocale")
    private static String yearDelta(boolean ceil, int high, int low) {
        // high 2010 and low 2020 give "10", or "11" when ceil is set.
        int years = low - high;
        years += ceil ? 1 : 0;
        return String.format("%d", years);
    }


    /**
     * 是否在 days 天之内
     *
     * @param time 时间
     * @param days 天数
     * @return true 为 days 天内 ，否则为 false
     */
    public static boolean isRangeDay(String time, int days) {
        // Both ends are set to midnight, so the division counts whole days. For non-negative days,
        // any past date gives a negative count and so counts as in range.
        long now = DateUtil.clearTime(System.currentTimeMillis()).getTimeInMillis();
        Calendar remind = DateUtil.clearTime(DateUtil.parseDateGeneral(time));
        return ((int) ((remind.getTimeInMillis() - now) / DateUtils.DAY_IN_MILLIS)) < days;
    }

    public static String getMessageAnniversaryText(String date, boolean isYear) {
        if (TextUtil.isNull(date)) {
            LogUtil.d(DateTag, "日期 - 格式不正确!");
            return "";
        }
        try {
            Calendar dataInitialCalendar = getDataInitialCalendar(date);
            int intervalDayByCurrent = DateUtil.getIntervalDayByCurrent(dataInitialCalendar.getTimeInMillis());
            // Years are added until the date is no longer in the past.
            while (intervalDayByCurrent < 0) {
                dataInitialCalendar.set(Calendar.YEAR, dataInitialCalendar.get(Calendar.YEAR) + 1);
                intervalDayByCurrent = DateUtil.getIntervalDayByCurrent(dataInitialCalendar.getTimeInMillis());
            }
            intervalDayByCurrent = DateUtil.getIntervalDayByCurrent(dataInitialCalendar.getTimeInMillis());
            // An interval of 0 gives the today label and 1 gives tomorrow. Otherwise the month-day
            // text is shown only when isYear is set, and an empty string when it is not.
            if (intervalDayByCurrent == 0) {
                return ResourcesHelper.getString(R.string.label_today);
            } else if (intervalDayByCurrent == 1) {
                return ResourcesHelper.getString(R.string.label_tomorrow);
            } else {
                if (isYear) {
                    return FORMAT_MMDD_CHINESE.format(dataInitialCalendar.getTimeInMillis());
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, in which case the raw input is returned.
        return date;
    }
}
