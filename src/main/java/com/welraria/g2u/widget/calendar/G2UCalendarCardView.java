/*
 * Draws a scrollable-by-tap month grid and keeps two calendars: mShowMonth, always the 1st of the
 * shown month, and mSelectDate, the chosen day, which each setter in this class places inside the
 * shown month. onMeasure fixes the height to a header, a week-day row and six day rows, and onDraw
 * and onTouchEvent share the same geometry, so a tap maps back to the cell that was drawn there.
 * Events arrive per month through setMonthEvent and are read back in onDraw by the same
 * year-and-month key. A month change reports onPageChange and then onClickDate to the listener.
 */
package com.welraria.g2u.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.jeek.calendar.widget.calendar.OnCalendarChangeListener;
import com.jeek.calendar.widget.calendar.schedule.event.DayEvent;
import com.jeek.calendar.widget.calendar.schedule.event.Event;
import com.jeek.calendar.widget.calendar.schedule.event.MonthEvent;
import com.welraria.g2u.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month card: a header with the month and arrows to the months before and after, the week days,
 * and the month's days with a coloured dot per event. A tapped day becomes the selected one and is
 * reported to the listener; a month change keeps the day of month where the new month has it.
 */
public class G2UCalendarCardView extends View {

    /**
     * Six rows cover the longest layout: a 31-day month starting on Saturday has firstColumn 6, so
     * day 31 lands at index 36, in row 5.
     */
    private static final int ROWS = 6;
    private static final int MAX_DOTS = 3;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat mTitleFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    /**
     * The array is indexed by Calendar.SUNDAY..SATURDAY (1..7); index 0 is not used by onDraw.
     */
    private final String[] mWeekDays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
    /**
     * Keyed by year * 12 + zero-based month, so every year and month pair has its own key; month
     * 11 of one year sits one below month 0 of the next.
     */
    private final SparseArray<MonthEvent> mMonthEvents = new SparseArray<>();
    private final int mThemeColor;
    private final int mTextColor;
    private final int mAssistColor;
    private final float mDensity;

    /**
     * Changed in place by changeMonth; it stays on day 1, so adding months never clamps the day.
     */
    private Calendar mShowMonth;
    private Calendar mSelectDate;
    private OnCalendarChangeListener mOnCalendarChangeListener;

    public G2UCalendarCardView(Context context) {
        this(context, null);
    }

    public G2UCalendarCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public G2UCalendarCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mThemeColor = ContextCompat.getColor(context, R.color.colorTheme);
        mTextColor = ContextCompat.getColor(context, R.color.colorMainBlack);
        mAssistColor = ContextCompat.getColor(context, R.color.colorAssistBlack);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectDate = Calendar.getInstance();
        // The grid starts on the month of the selected day.
        mShowMonth = firstOfMonth(mSelectDate);
    }

    public void setOnCalendarChangeListener(OnCalendarChangeListener listener) {
        mOnCalendarChangeListener = listener;
    }

    /**
     * Shows this month with today selected, and reports today as clicked.
     */
    public void setCalendarToday() {
        mSelectDate = Calendar.getInstance();
        mShowMonth = firstOfMonth(mSelectDate);
        invalidate();
        notifyClickDate();
    }

    public Calendar getSelectDate() {
        // A copy, so callers cannot move the selection without going through this view.
        return (Calendar) mSelectDate.clone();
    }

    public int getSelectYear() {
        return mSelectDate.get(Calendar.YEAR);
    }

    /**
     * Counts from 0, as Calendar.MONTH does.
     */
    public int getSelectMonth() {
        return mSelectDate.get(Calendar.MONTH);
    }

    public int getSelectDay() {
        return mSelectDate.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The events of one month of the given year (the month is the event's own).
     */
    public void setMonthEvent(int year, MonthEvent monthEvent) {
        // Same key that onDraw reads; a second call for the same year and month replaces the
        // first.
        mMonthEvents.put(year * 12 + monthEvent.getMonth(), monthEvent);
        invalidate();
    }

    private static Calendar firstOfMonth(Calendar day) {
        Calendar first = Calendar.getInstance();
        // clear() drops the time fields, leaving only the date of the 1st.
        first.clear();
        first.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1);
        return first;
    }

    private float dp(float value) {
        return value * mDensity;
    }

    private float headerHeight() {
        return dp(44);
    }

    private float weekHeight() {
        return dp(28);
    }

    private float rowHeight() {
        return dp(44);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height never depends on the month: header, week row and all six rows plus padding,
        // then limited by the parent's spec; the width is taken from the spec as given.
        int height = (int) (headerHeight() + weekHeight() + ROWS * rowHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * The column of the 1st of the shown month, Sunday first.
     */
    private int firstColumn() {
        // DAY_OF_WEEK counts Sunday as 1, so Sunday gives column 0 and Saturday column 6.
        return mShowMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(dp(16));
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down
        // until the text is vertically centred on the header's middle.
        float headerY = top + headerHeight() / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mTitleFormat.format(mShowMonth.getTime()), getWidth() / 2f, headerY, mTextPaint);
        mTextPaint.setTextSize(dp(22));
        mTextPaint.setColor(mAssistColor);
        // The two arrows sit in the centres of the first and last columns, the same areas
        // onTouchEvent treats as previous and next.
        canvas.drawText("\u2039", left + cellWidth / 2, headerY, mTextPaint);
        canvas.drawText("\u203A", getWidth() - getPaddingRight() - cellWidth / 2, headerY, mTextPaint);

        mTextPaint.setTextSize(dp(12));
        float weekY = top + headerHeight() + weekHeight() / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(mWeekDays[Calendar.SUNDAY + i], left + cellWidth * (i + 0.5f), weekY, mTextPaint);
        }

        int year = mShowMonth.get(Calendar.YEAR);
        int month = mShowMonth.get(Calendar.MONTH);
        int days = mShowMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Null when no events were set for this month; the dot code below checks for it.
        MonthEvent monthEvent = mMonthEvents.get(year * 12 + month);
        Calendar today = Calendar.getInstance();
        boolean todayMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        boolean selectMonth = getSelectYear() == year && getSelectMonth() == month;
        float gridTop = top + headerHeight() + weekHeight();
        // 40% of the smaller cell side keeps the selection circle inside its cell in either
        // orientation.
        float radius = Math.min(cellWidth, rowHeight()) * 0.4f;

        mTextPaint.setTextSize(dp(15));
        for (int day = 1; day <= days; day++) {
            // Worked case: with the 1st on a Wednesday (firstColumn 3), day 10 gives index 12,
            // i.e. column 5 of row 1.
            int index = firstColumn() + day - 1;
            float cx = left + cellWidth * (index % 7 + 0.5f);
            float cy = gridTop + rowHeight() * (index / 7 + 0.5f);
            // Only true when the selection lies in the shown month.
            boolean selected = selectMonth && getSelectDay() == day;
            if (selected) {
                mFillPaint.setColor(mThemeColor);
                canvas.drawCircle(cx, cy, radius, mFillPaint);
                mTextPaint.setColor(Color.WHITE);
            } else {
                // Today's number is coloured with the theme colour unless it is the selected day,
                // which is already white on the filled circle.
                mTextPaint.setColor(todayMonth && today.get(Calendar.DAY_OF_MONTH) == day ? mThemeColor : mTextColor);
            }
            canvas.drawText(String.valueOf(day), cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);

            DayEvent dayEvent = monthEvent == null ? null : monthEvent.getDayEvents().get(day);
            List<Event> events = dayEvent == null ? null : dayEvent.getEvents();
            if (events != null && !events.isEmpty()) {
                int count = Math.min(MAX_DOTS, events.size());
                float dot = dp(2);
                // Dots sit near the bottom of the selection circle: one radius below the centre,
                // less two dot radii.
                float dotY = cy + radius - dot * 2;
                // Dot centres are 3 dot radii apart and centred on cx; with three dots they land
                // at cx - 3dot, cx and cx + 3dot.
                float startX = cx - (count - 1) * dot * 1.5f;
                for (int i = 0; i < count; i++) {
                    // On the theme-coloured selection circle the dots turn white so they stay
                    // visible.
                    mFillPaint.setColor(selected ? Color.WHITE : events.get(i).getColor());
                    canvas.drawCircle(startX + i * dot * 3, dotY, dot, mFillPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP, where the
        // tap is handled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Moves, cancels and other actions go to the default handling; only the release selects.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        performClick();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float x = event.getX() - getPaddingLeft();
        float y = event.getY() - getPaddingTop();
        // In the header, the first two columns go back a month and the last two forward; the
        // middle three do nothing.
        if (y < headerHeight()) {
            if (x < cellWidth * 2) {
                changeMonth(-1);
            } else if (x > cellWidth * 5) {
                changeMonth(1);
            }
            return true;
        }
        float gridY = y - headerHeight() - weekHeight();
        // Taps on the week-day row or in the left padding select nothing.
        if (gridY < 0 || x < 0) {
            return true;
        }
        // The column is capped at 6 so a tap in the right padding counts as the last column; e.g.
        // gridY of 1.5 rows and x in column 2 gives index 9.
        int index = (int) (gridY / rowHeight()) * 7 + Math.min(6, (int) (x / cellWidth));
        int day = index - firstColumn() + 1;
        // Cells before the 1st or after the month's last day give a day outside 1..max and are
        // ignored.
        if (day >= 1 && day <= mShowMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // Starting from the shown month keeps the selection inside the month that is on
            // screen.
            mSelectDate = (Calendar) mShowMonth.clone();
            mSelectDate.set(Calendar.DAY_OF_MONTH, day);
            invalidate();
            notifyClickDate();
        }
        return true;
    }

    private void changeMonth(int offset) {
        // Read before mShowMonth moves, since the selection is rebuilt from it.
        int day = getSelectDay();
        mShowMonth.add(Calendar.MONTH, offset);
        mSelectDate = (Calendar) mShowMonth.clone();
        // The day of month is kept when the new month has it; 31 moving into a 30-day month
        // becomes 30.
        mSelectDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mShowMonth.getActualMaximum(Calendar.DAY_OF_MONTH)));
        invalidate();
        if (mOnCalendarChangeListener != null) {
            // The listener gets its own copy of the shown month, and this call always comes before
            // onClickDate.
            mOnCalendarChangeListener.onPageChange((Calendar) mShowMonth.clone(), mShowMonth.get(Calendar.YEAR),
                    mShowMonth.get(Calendar.MONTH), getSelectDay());
        }
        notifyClickDate();
    }

    private void notifyClickDate() {
        if (mOnCalendarChangeListener != null) {
            // Year and zero-based month come from the shown month, which always holds the selected
            // day here.
            mOnCalendarChangeListener.onClickDate(getSelectDate(), mShowMonth.get(Calendar.YEAR),
                    mShowMonth.get(Calendar.MONTH), getSelectDay());
        }
    }
}
