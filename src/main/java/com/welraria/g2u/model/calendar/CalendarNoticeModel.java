/*
 * Response model binding BaseModel's type parameter to a list of AnniversaryDayEntry items.
 */
package com.welraria.g2u.model.calendar;

import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.BaseModel;

import java.util.List;

public class CalendarNoticeModel extends BaseModel<List<AnniversaryDayEntry>> {
}
