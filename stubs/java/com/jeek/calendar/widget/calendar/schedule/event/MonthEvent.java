// Stands in for jeek calendar's MonthEvent: a month's day events keyed by day of month.
package com.jeek.calendar.widget.calendar.schedule.event;

import android.util.SparseArray;

public class MonthEvent {

    private int month;
    private SparseArray<DayEvent> dayEvents = new SparseArray<>();

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public SparseArray<DayEvent> getDayEvents() {
        return dayEvents;
    }

    public void setDayEvents(SparseArray<DayEvent> dayEvents) {
        this.dayEvents = dayEvents;
    }
}
