// Stands in for jeek calendar's OnCalendarChangeListener: told of a tapped date and of a month page change.
package com.jeek.calendar.widget.calendar;

import java.util.Calendar;

public interface OnCalendarChangeListener {

    void onClickDate(Calendar day, int showYear, int showMonth, int showDay);

    void onPageChange(Calendar curDate, int showYear, int showMonth, int showDay);
}
