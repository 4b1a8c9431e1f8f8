/*
 * Specialises the generic loading view for calendar notices, adding a show callback that also
 * carries a Calendar.
 */
package com.welraria.g2u.interfaces;

import com.welraria.g2u.model.calendar.CalendarNoticeModel;

import java.util.Calendar;

public interface ICalendarLoadingView extends ILoadingView<CalendarNoticeModel> {
	void onShow(String startTime, CalendarNoticeModel value,
				Calendar calendar);

}
