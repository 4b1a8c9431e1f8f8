/*
 * Wraps the pop-up answer; data holds the hint and the ad.
 */
package com.welraria.g2u.model.pop;

import com.welraria.g2u.model.BaseModel;

public class PopNotificationModel extends BaseModel<PopNotificationDataBean> {
}
