// Stands in for jeek calendar's DayEvent: the events of one day of a month.
package com.jeek.calendar.widget.calendar.schedule.event;

import java.util.List;

public class DayEvent {

    private int day;
    private List<Event> events;

    public DayEvent(int day, List<Event> events) {
        this.day = day;
        this.events = events;
    }

    public int getDay() {
        return day;
    }

    public List<Event> getEvents() {
        return events;
    }
}
