/*
 * Fixes BaseModel's type argument to OrderListModelData.
 */
package com.welraria.g2u.model.transaction;

import com.welraria.g2u.model.BaseModel;

public class OrderListModel extends BaseModel<OrderListModelData> {
}
