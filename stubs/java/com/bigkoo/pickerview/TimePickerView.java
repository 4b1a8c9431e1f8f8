// Stands in for bigkoo pickerview's TimePickerView: year/month/day/hour/minute/second wheels (solar or lunar) in a dialog shown at the bottom of the screen.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.util.ChineseCalendar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A Dialog here, whereas bigkoo's TimePickerView extends BasePickerView and by default is added to
 * the activity's decor view rather than shown as a dialog.
 */
public class TimePickerView extends Dialog {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private Integer textColorCenter;
        private boolean cyclic;
        private String[] labels = new String[6];
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /** ChineseCalendar's extended year minus the Gregorian year its new year falls in. */
    private static final int LUNAR_YEAR_OFFSET = 2637;

    private final Builder mBuilder;
    private final View mContent;
    private final WheelView[] mWheels = new WheelView[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private boolean mLunar;
    /** Values behind the items of the year, month and day wheels. */
    private final List<Integer> mYears = new ArrayList<>();
    private final List<Integer> mMonths = new ArrayList<>();
    private final List<Integer> mDays = new ArrayList<>();

    private TimePickerView(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        Context context = builder.context;
        mStart = builder.startDate != null ? builder.startDate : yearStart(1900);
        mEnd = builder.endDate != null ? builder.endDate : yearStart(2100);
        LinearLayout wheelRow;
        if (builder.layoutRes != 0) {
            mContent = LayoutInflater.from(context).inflate(builder.layoutRes, null);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View row = id == 0 ? null : mContent.findViewById(id);
            wheelRow = row instanceof LinearLayout ? (LinearLayout) row : null;
        } else {
            // The default layout is built in code with the platform's cancel and OK strings, not
            // inflated from bigkoo's own layout resource.
            mContent = defaultLayout(context);
            wheelRow = mContent.findViewWithTag("timepicker");
        }
        if (wheelRow == null) {
            throw new IllegalStateException("the picker layout needs a LinearLayout with id timepicker");
        }
        int found = 0;
        // The wheels are the WheelView children of timepicker taken in order (year, month, day,
        // hour, minute, second), and missing ones are appended, while bigkoo looks them up by the
        // ids year, month, day, hour, min and second.
        for (int i = 0; i < wheelRow.getChildCount() && found < 6; i++) {
            if (wheelRow.getChildAt(i) instanceof WheelView) {
                mWheels[found++] = (WheelView) wheelRow.getChildAt(i);
            }
        }
        for (; found < 6; found++) {
            mWheels[found] = new WheelView(context);
            wheelRow.addView(mWheels[found], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = 0; i < 6; i++) {
            WheelView wheel = mWheels[i];
            wheel.setVisibility(i < builder.type.length && builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setCyclic(builder.cyclic);
            wheel.isCenterLabel(builder.centerLabel);
            wheel.setLabel(builder.labels[i]);
            if (builder.textColorCenter != null) {
                wheel.setTextColorCenter(builder.textColorCenter);
            }
        }
        mWheels[0].setOnItemSelectedListener(index -> refill(selectedDate()));
        mWheels[1].setOnItemSelectedListener(index -> refill(selectedDate()));
        fill(mWheels[3], range(0, 23), 0);
        fill(mWheels[4], range(0, 59), 0);
        fill(mWheels[5], range(0, 59), 0);
        setDate(builder.date != null ? builder.date : Calendar.getInstance());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContent);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(mContent);
        }
    }

    private View defaultLayout(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (14 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = new TextView(context);
        confirm.setText(android.R.string.ok);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setTag("timepicker");
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static void fill(WheelView wheel, List<?> items, int selected) {
        wheel.setAdapter(new ArrayWheelAdapter<>(new ArrayList<Object>(items)));
        wheel.setCurrentItem(Math.max(0, Math.min(selected, items.size() - 1)));
    }

    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(mStart)) {
            c = (Calendar) mStart.clone();
        } else if (c.after(mEnd)) {
            c = (Calendar) mEnd.clone();
        }
        refill(c);
        mWheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setCurrentItem(c.get(Calendar.MINUTE));
        mWheels[5].setCurrentItem(c.get(Calendar.SECOND));
    }

    /** Rebuilds the year, month and day wheels around the given date. */
    private void refill(Calendar date) {
        // lunar month and day names carry their own wording
        mWheels[1].setLabel(mLunar ? null : mBuilder.labels[1]);
        mWheels[2].setLabel(mLunar ? null : mBuilder.labels[2]);
        if (mLunar) {
            refillLunar(date);
            return;
        }
        int year = date.get(Calendar.YEAR);
        int startYear = mStart.get(Calendar.YEAR);
        int endYear = mEnd.get(Calendar.YEAR);
        mYears.clear();
        mYears.addAll(range(startYear, endYear));
        fill(mWheels[0], mYears, year - startYear);
        int firstMonth = year == startYear ? mStart.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == endYear ? mEnd.get(Calendar.MONTH) + 1 : 12;
        int month = Math.max(firstMonth, Math.min(lastMonth, date.get(Calendar.MONTH) + 1));
        mMonths.clear();
        mMonths.addAll(range(firstMonth, lastMonth));
        fill(mWheels[1], mMonths, month - firstMonth);
        Calendar monthStart = yearStart(year);
        monthStart.set(Calendar.MONTH, month - 1);
        int firstDay = year == startYear && month == firstMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = year == endYear && month == lastMonth ? mEnd.get(Calendar.DAY_OF_MONTH)
                : monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.max(firstDay, Math.min(lastDay, date.get(Calendar.DAY_OF_MONTH)));
        mDays.clear();
        mDays.addAll(range(firstDay, lastDay));
        fill(mWheels[2], mDays, day - firstDay);
    }

    /**
     * Lunar dates come from Android's ICU ChineseCalendar, which needs API 24, rather than
     * bigkoo's own lunar tables.
     */
    private void refillLunar(Calendar date) {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(date.getTimeInMillis());
        int year = lunar.get(ChineseCalendar.EXTENDED_YEAR) - LUNAR_YEAR_OFFSET;
        int month = lunar.get(ChineseCalendar.MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        ChineseCalendar bound = new ChineseCalendar();
        bound.setTimeInMillis(mStart.getTimeInMillis());
        int startYear = bound.get(ChineseCalendar.EXTENDED_YEAR) - LUNAR_YEAR_OFFSET;
        bound.setTimeInMillis(mEnd.getTimeInMillis());
        int endYear = bound.get(ChineseCalendar.EXTENDED_YEAR) - LUNAR_YEAR_OFFSET;
        mYears.clear();
        mYears.addAll(range(startYear, endYear));
        fill(mWheels[0], mYears, year - startYear);
        // months of that lunar year in order, a leap month coded as -(month + 1)
        mMonths.clear();
        List<String> monthNames = new ArrayList<>();
        ChineseCalendar walk = lunarDate(year, 0, false, 1);
        int selectedMonth = 0;
        while (walk.get(ChineseCalendar.EXTENDED_YEAR) - LUNAR_YEAR_OFFSET == year) {
            int m = walk.get(ChineseCalendar.MONTH);
            boolean isLeap = walk.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
            if (m == month && isLeap == leap) {
                selectedMonth = mMonths.size();
            }
            mMonths.add(isLeap ? -(m + 1) : m);
            monthNames.add((isLeap ? "闰" : "") + LUNAR_MONTHS[m]);
            walk.add(ChineseCalendar.MONTH, 1);
        }
        mWheels[1].setAdapter(new ArrayWheelAdapter<>(monthNames));
        mWheels[1].setCurrentItem(selectedMonth);
        ChineseCalendar monthStart = lunarDate(year, month, leap, 1);
        int days = monthStart.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
        mDays.clear();
        mDays.addAll(range(1, days));
        List<String> dayNames = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            dayNames.add(d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十"
                    : LUNAR_DAY_TENS[d / 10] + LUNAR_DIGITS[d % 10]);
        }
        mWheels[2].setAdapter(new ArrayWheelAdapter<>(dayNames));
        mWheels[2].setCurrentItem(Math.min(day, days) - 1);
    }

    private static ChineseCalendar lunarDate(int year, int month, boolean leap, int day) {
        ChineseCalendar c = new ChineseCalendar();
        c.clear();
        c.set(ChineseCalendar.EXTENDED_YEAR, year + LUNAR_YEAR_OFFSET);
        c.set(ChineseCalendar.MONTH, month);
        c.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        c.set(ChineseCalendar.DAY_OF_MONTH, day);
        return c;
    }

    /** The solar date the wheels show now. */
    private Calendar selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int year = mYears.get(mWheels[0].getCurrentItem());
        int monthCode = mMonths.get(Math.min(mWheels[1].getCurrentItem(), mMonths.size() - 1));
        int day = mDays.get(Math.min(mWheels[2].getCurrentItem(), mDays.size() - 1));
        if (mLunar) {
            boolean leap = monthCode < 0;
            int month = leap ? -monthCode - 1 : monthCode;
            ChineseCalendar first = lunarDate(year, month, leap, 1);
            int days = first.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
            c.setTimeInMillis(lunarDate(year, month, leap, Math.min(day, days)).getTimeInMillis());
        } else {
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, monthCode - 1);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        c.set(Calendar.HOUR_OF_DAY, mWheels[3].getCurrentItem());
        c.set(Calendar.MINUTE, mWheels[4].getCurrentItem());
        c.set(Calendar.SECOND, mWheels[5].getCurrentItem());
        return c;
    }

    public void setLunarCalendar(boolean lunar) {
        if (mLunar == lunar) {
            return;
        }
        Calendar date = selectedDate();
        mLunar = lunar;
        refill(date);
    }

    public boolean isLunarCalendar() {
        return mLunar;
    }

    /** Hands the selected date to the listener. */
    public void returnData() {
        if (mBuilder.listener != null) {
            // The view argument is always null here, while bigkoo passes the view that was
            // clicked.
            mBuilder.listener.onTimeSelect(selectedDate().getTime(), null);
        }
    }
}
