// Stands in for jeek calendar's Event: one dated mark with the colour it is drawn in.
package com.jeek.calendar.widget.calendar.schedule.event;

import java.util.Calendar;

public class Event {

    private Calendar calendar;
    private int color;

    public Event(Calendar calendar, int color) {
        this.calendar = calendar;
        this.color = color;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public int getColor() {
        return color;
    }
}
