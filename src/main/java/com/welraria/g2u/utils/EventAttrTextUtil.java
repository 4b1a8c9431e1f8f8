/*
 * Turns a yyyy-MM-dd event date into styled text that says when the event falls relative to the
 * current date: today, a number of days or months ahead, or how many years it marks. Both public
 * builders parse the date and compare zero-padded month-day strings with today's. The private
 * builder also compares full date strings. Each branch gets a day count from one of two private
 * gap helpers and turns it into words with the day or month formatters. It then fills a string
 * resource and sets RelativeSizeSpan and ForegroundColorSpan ranges on the result. The only shared
 * state is the color read when the class loads; formatters are created on every call.
 */
package com.welraria.g2u.utils;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 事件文字显示辅助类
 **/
@Deprecated
public class EventAttrTextUtil {

    /**
     * Resolved once during static initialization from App.getContext(), so that context must be
     * available the first time this class is touched.
     */
    private final static int ForegroundColor = App.getContext().getResources().getColor(R.color.colorFF436F);

    /**
     * Log tag used by every debug line in this class.
     */
    private static final String DateTag = "DateTag";

    /** 提供给日历列表展示的缩放 */
    public static final float CalendarListTextScale = 2.0f;

    /** 提供给对话列表展示的缩放 */
    public static final float DialogListTextScale = 1.6f;

    /**
     * 公共面具的节日属性
     **/
    @SuppressLint("SimpleDateFormat")
    public static Spannable publicEventAttrText(float textScale, String mask_date) throws ParseException {
        SpannableStringBuilder builder = new SpannableStringBuilder("");

        // Input rejected by TextUtil.isNull yields an empty Spannable instead of an exception; a
        // non-null string that sdf.parse cannot read still throws ParseException.
        if (TextUtil.isNull(mask_date)) {
            LogUtil.d(DateTag, "日期 - 格式不正确!");
            return builder;
        }

        LogUtil.d(DateTag, "日期 - 格式:" + mask_date);

        // The full formatter reads the input and the month-day formatter drops the year for
        // comparison; SimpleDateFormat is lenient by default, so out-of-range fields roll over
        // instead of throwing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");

        Date eventDate = sdf.parse(mask_date);
        Date today = new Date();

        // MM-dd is two zero-padded fields, so plain String comparison below orders dates by
        // calendar, e.g. "03-09" sorts before "11-02".
        String eventMonth_day = monthDayFormat.format(eventDate);
        String todayMonth_day = monthDayFormat.format(today);

        LogUtil.d(DateTag, "eventMonthDay:" + eventMonth_day + ", todayMonthDay:" + todayMonth_day);

        // 今天
        if (eventMonth_day.equals(todayMonth_day)) {
            LogUtil.d(DateTag, "运营节日 - 今天");
            String s = ResourcesHelper.getString(R.string.label_today);

            builder.append(s);

            // Both spans cover the whole "today" label.
            builder.setSpan(new RelativeSizeSpan(textScale), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ForegroundColor), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            LogUtil.d(DateTag, "运营节日 - 今天 => " + s);
        }
        // 将来
        else if (eventMonth_day.compareTo(todayMonth_day) > 0) {
            LogUtil.d(DateTag, "运营节日 - 将来");
            // Same-year gap, e.g. today 05-10 and event 08-01 give 83; the year argument is
            // Date.getYear(), counted from 1900, and both dates share it.
            int delta = calculateTimeDeltaFrom(today.getYear(), eventMonth_day, todayMonth_day);

            // For 83 days this gives "2", because 30 days or more become whole 30-day months.
            String number = convertDaysToNumberString(delta); // 缩放的长度
            String value = convertDaysToStringForPublic(delta);
            String s = String.format(ResourcesHelper.getString(R.string.format_label_public_after), value);

            builder.append(s);

            // Both spans start at index 0, sized by number and value, so they land on the count
            // only when format_label_public_after begins with value.
            builder.setSpan(new RelativeSizeSpan(textScale), 0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ForegroundColor), 0, value.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            LogUtil.d(DateTag, "运营节日 - 将来 => " + s);
        }
        // 过去
        else {
            LogUtil.d(DateTag, "运营节日 - 过去");

            // The month-day has already passed this year, so the days are counted up to its date
            // next year. For example, 10 days ago gives 355, or 356 across 29 February.
            int delta = daysUntilNextYear(today.getYear(), eventMonth_day, todayMonth_day);

            // Uses the same unit thresholds and span layout as the future branch, only with the
            // wrap-around day count.
            String number = convertDaysToNumberString(delta);
            String value = convertDaysToStringForPublic(delta);
            String s = String.format(ResourcesHelper.getString(R.string.format_label_public_after), value);

            builder.append(s);

            builder.setSpan(new RelativeSizeSpan(textScale), 0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ForegroundColor), 0, value.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            LogUtil.d(DateTag, "运营节日 - 过去 => " + s);
        }

        return builder;
    }

    /**
     * 私有面具的节日属性
     */
    @SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
    public static Spannable privateEventAttrText(float textScale, boolean only_year, String eventTag,
        String mask_date) throws ParseException {
        SpannableStringBuilder builder = new SpannableStringBuilder("");

        if (TextUtil.isNull(mask_date)) {
            LogUtil.d(DateTag, "日期 - 格式不正确!");
            return builder;
        }

        LogUtil.d(DateTag, "日期 - 格式:" + mask_date + ", eventTag:" + eventTag);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");

        Date eventDate = sdf.parse(mask_date);
        Date today = new Date();

        String eventMonth_day = monthDayFormat.format(eventDate);
        String todayMonth_day = monthDayFormat.format(today);

        // yyyy-MM-dd strings with four-digit years also compare in date order, so the full-date
        // test below decides today or ahead with the year included.
        String eventMonth_day_full = sdf.format(eventDate);
        String todayMonth_day_full = sdf.format(today);

        LogUtil.d(DateTag, "eventMonthDay:" + eventMonth_day + ", todayMonthDay:" + todayMonth_day);

        // 今天 - 将来
        if (eventMonth_day_full.equals(todayMonth_day_full) || eventMonth_day_full.compareTo(todayMonth_day_full) > 0) {
            LogUtil.d(DateTag, "日期 - --- -> 将来");

            String label = eventTag;

            // only_year swaps the caller's tag for the birthday label in the upcoming branches; in
            // past branches it selects the birthday formats instead.
            if (only_year) {
                label = ResourcesHelper.getString(R.string.label_birthday);
            }

            // 今天
            if (eventMonth_day_full.equals(todayMonth_day_full)) {
                String s = String.format(ResourcesHelper.getString(R.string.format_date_today), label);

                builder.append(s);

                LogUtil.d(DateTag, "日期 - --- -> 将来 => " + s);
            }
            // 将来
            else {
                // Both values come from Date.getYear, so the 1900 offset cancels in the
                // differences below.
                int eyear = eventDate.getYear();
                int tyear = today.getYear();

                // Only the year numbers are compared, e.g. an event in 2027 seen in 2024 reads as
                // 3 years ahead regardless of month.
                if ((eyear - tyear) > 1) {
                    String s = String.format(ResourcesHelper.getString(R.string.format_date_year_after), eyear - tyear,
                        label);

                    builder.append(s);

                    LogUtil.d(DateTag, "日期 - --- -> 将来 => " + s);
                } else {
                    // 下一年
                    if (!eventMonth_day.equals(todayMonth_day) && eventMonth_day.compareTo(todayMonth_day) <= 0) {
                        int delta = daysUntilNextYear(today.getYear(), eventMonth_day, todayMonth_day);

                        String value = convertDaysToString(delta);
                        String s = String.format("%s%s", value, label);

                        builder.append(s);

                        LogUtil.d(DateTag, "日期 - --- -> 将来 => " + s);
                    }
                    // 本年
                    else {
                        // Here the month-day is on or after today's, so a gap of 1 means at least
                        // a full year away, e.g. today 2024-05-10 and event 2025-08-01, shown as
                        // one year with no day count.
                        if (eyear - tyear == 1) {
                            String s = String.format(ResourcesHelper.getString(R.string.format_date_one_year_after),
                                label);

                            builder.append(s);

                            LogUtil.d(DateTag, "日期 - --- -> 将来 => " + s);
                        } else {
                            // Gap 0 means the event is later this year; days are counted within
                            // the year.
                            int delta = calculateTimeDeltaFrom(today.getYear(), eventMonth_day, todayMonth_day);

                            String value = convertDaysToString(delta);
                            String s = String.format("%s%s", value, label);

                            builder.append(s);

                            LogUtil.d(DateTag, "日期 - --- -> 将来 => " + s);
                        }
                    }
                }
            }
        }
        // 过去
        else {
            // 生日
            if (only_year) {
                // 今天
                if (eventMonth_day.equals(todayMonth_day)) {
                    LogUtil.d(DateTag, "生日 - 今天");

                    // Age completed today, e.g. born 2000-05-10 and today 2024-05-10 give "24".
                    String years = yearDelta(false, eventDate.getYear(), today.getYear());

                    String s = String.format(ResourcesHelper.getString(R.string.format_label_today_birthday), years);

                    builder.append(s);

                    // The age is the last number in format_label_today_birthday.
                    int at = s.lastIndexOf(years);
                    builder.setSpan(new RelativeSizeSpan(textScale), at, at + years.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(ForegroundColor), at, at + years.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    LogUtil.d(DateTag, "生日 - 今天 => " + s);

                }
                // 本年
                else if (eventMonth_day.compareTo(todayMonth_day) > 0) {
                    LogUtil.d(DateTag, "生日 - 将来");

                    // The birthday is still ahead this year, so no year is added, e.g. born
                    // 2000-08-01 and today 2024-05-10 give age 24 in 83 days, shown as months.
                    String eventDate_Year = yearDelta(false, eventDate.getYear(), today.getYear());

                    int delta = calculateTimeDeltaFrom(today.getYear(), eventMonth_day, todayMonth_day);

                    String value = convertDaysToString(delta);
                    String s = String.format(ResourcesHelper.getString(R.string.format_label_age_birthday), value,
                        eventDate_Year);

                    builder.append(s);

                    // Offsets start right after value, so they fit only when
                    // format_label_age_birthday places the age directly after value; the color
                    // span reaches one character further than the size span.
                    builder.setSpan(new RelativeSizeSpan(textScale), value.length(),
                        value.length() + eventDate_Year.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(ForegroundColor), value.length(),
                        value.length() + eventDate_Year.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    LogUtil.d(DateTag, "生日 - 将来 => " + s);

                }
                // 下一年
                else {
                    LogUtil.d(DateTag, "生日 - 过去");

                    // The birthday has passed, so past=true adds one for the age reached next
                    // time, e.g. born 2000-03-01 and today 2024-05-10 give 25 in 295 days.
                    String eventDate_Year = yearDelta(true, eventDate.getYear(), today.getYear());

                    int delta = daysUntilNextYear(today.getYear(), eventMonth_day, todayMonth_day);

                    String value = convertDaysToString(delta);
                    String s = String.format(ResourcesHelper.getString(R.string.format_label_age_birthday), value,
                        eventDate_Year);

                    builder.append(s);

                    // Same offset layout as the upcoming-birthday branch.
                    builder.setSpan(new RelativeSizeSpan(textScale), value.length(),
                        value.length() + eventDate_Year.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(ForegroundColor), value.length(),
                        value.length() + eventDate_Year.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    LogUtil.d(DateTag, "生日 - 过去 => " + s);
                }
            }
            // 非生日
            else {
                // 今天
                if (eventMonth_day.equals(todayMonth_day)) {
                    LogUtil.d(DateTag, "非生日 - 今天");

                    // Years completed today, e.g. an event on 2010-05-10 seen on 2024-05-10 gives
                    // "14".
                    String years = yearDelta(false, eventDate.getYear(), today.getYear());

                    String s = String.format(ResourcesHelper.getString(R.string.format_label_today_anniversary),
                        eventTag, years);

                    builder.append(s);

                    // The year count follows the tag in format_label_today_anniversary.
                    int at = s.lastIndexOf(years);
                    builder.setSpan(new RelativeSizeSpan(textScale), at, at + years.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(ForegroundColor), at, at + years.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    LogUtil.d(DateTag, "非生日 - 今天 => " + s);
                }
                // 本年
                else if (eventMonth_day.compareTo(todayMonth_day) > 0) {
                    LogUtil.d(DateTag, "非生日 - 将来");

                    // The anniversary is still ahead this year, so the count is the plain year
                    // difference.
                    String eventDate_Year = yearDelta(false, eventDate.getYear(), today.getYear());

                    int delta = calculateTimeDeltaFrom(today.getYear(), eventMonth_day, todayMonth_day);
                    String value = convertDaysToString(delta);

                    String s = String.format(ResourcesHelper.getString(R.string.format_label_tag_anniversary), value,
                        eventTag, eventDate_Year);

                    builder.append(s);

                    // The year count follows value and eventTag in format_label_tag_anniversary.
                    int at = s.lastIndexOf(eventDate_Year);
                    builder.setSpan(new RelativeSizeSpan(textScale), at,
                        at + eventDate_Year.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(ForegroundColor), at,
                        at + eventDate_Year.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    LogUtil.d(DateTag, "非生日 - 将来 => " + s);
                }
                // 下一年
                else {
                    LogUtil.d(DateTag, "非生日 - 过去");

                    // past=true counts the anniversary reached next year, to match the wrap-around
                    // day count.
                    String eventDate_Year = yearDelta(true, eventDate.getYear(), today.getYear());

                    int delta = daysUntilNextYear(today.getYear(), eventMonth_day, todayMonth_day);
                    String value = convertDaysToString(delta);

                    String s = String.format(ResourcesHelper.getString(R.string.format_label_tag_anniversary), value,
                        eventTag, eventDate_Year);

                    builder.append(s);

                    // lastIndexOf picks the final match, so an equal digit run inside value or
                    // eventTag earlier in s is skipped.
                    int at = s.lastIndexOf(eventDate_Year);
                    builder.setSpan(new RelativeSizeSpan(textScale), at,
                        at + eventDate_Year.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(ForegroundColor), at,
                        at + eventDate_Year.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    LogUtil.d(DateTag, "非生日 - 过去 => " + s);
                }
            }
        }
        return builder;
    }

    @SuppressLint({ "DefaultLocale, SimpleDateFormat" })
    private static int calculateTimeDeltaFrom(int year, String eventMonthDay, String todayMonthDay) throws ParseException {
        // 同一年内两个月日之间相差的天数

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // Both dates are built with the same year argument, a Date.getYear value, so the formatter
        // parses that number as the year for both.
        Date target = sdf.parse(String.format("%d-%s", year, eventMonthDay));

        SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date today = todayFormat.parse(String.format("%d-%s", year, todayMonthDay));

        // The absolute millisecond gap is floored to whole days, so argument order does not
        // matter. For example, 03-01 and 05-01 in the same year give 61.
        int days = (int) (Math.abs(today.getTime() - target.getTime()) / 1000 / 60 / 60 / 24);

        return days;
    }

    @SuppressLint({ "DefaultLocale", "SimpleDateFormat" })
    private static int daysUntilNextYear(int year, String eventMonthDay, String todayMonthDay) throws ParseException {
        // 从本年的今天到下一年该月日相差的天数
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The target is placed one year after today's date, so the gap crosses the year end; there
        // is no abs here, unlike calculateTimeDeltaFrom.
        Date target = sdf.parse(String.format("%d-%s", year + 1, eventMonthDay));
        Date today = sdf.parse(String.format("%d-%s", year, todayMonthDay));
        // Integer division truncates any leftover part of a day.
        return (int) ((target.getTime() - today.getTime()) / 1000 / 60 / 60 / 24);
    }

    @SuppressLint("DefaultLocale")
    private static String convertDaysToNumberString(int delta) {
        // Returns the raw day count under 30, otherwise whole 30-day months, e.g. 29 gives "29",
        // 45 gives "1" and 83 gives "2".
        return delta < 30 ? String.format("%d", delta) : String.format("%d", delta / 30);
    }

    @SuppressLint("DefaultLocale")
    private static String convertDaysToStringForPublic(int delta) {
        // Uses the same 30-day threshold as convertDaysToNumberString, so both pick the same unit
        // and number for one delta.
        return delta < 30 ? String.format(ResourcesHelper.getString(R.string.format_day), delta)
            : String.format(ResourcesHelper.getString(R.string.format_month), delta / 30);
    }

    @SuppressLint("DefaultLocale")
    private static String convertDaysToString(int delta) {
        // Same thresholds as the public variant, but with the _after resources; only the private
        // builder uses it.
        return delta < 30 ? String.format(ResourcesHelper.getString(R.string.format_day_after), delta)
            : String.format(ResourcesHelper.getString(R.string.format_month_after), delta / 30);
    }

    @SuppressLint("DefaultLocale")
    private static String yearDelta(boolean past, int eventYear, int year) {
        // Both years are Date.getYear values, so the 1900 offset cancels; past adds one to count
        // the next occurrence, e.g. 124 and 100 give "24", or "25" when past is true.
        return String.format("%d", year - eventYear + (past ? 1 : 0));
    }

}
