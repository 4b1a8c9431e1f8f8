/*
 * Fixes BaseModel's type argument to OrderInfo.
 */
package com.welraria.g2u.model.transaction;

import com.welraria.g2u.model.BaseModel;

public class OrderInfoModel extends BaseModel<OrderInfo> {
}
