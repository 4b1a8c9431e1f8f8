/*
 * Binds BaseModel's payload to a list of AnniversaryDayEntry items.
 */
package com.welraria.g2u.model;

import java.util.List;

public class NotificationListModel extends BaseModel<List<AnniversaryDayEntry>>{
}
