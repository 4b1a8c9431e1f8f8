/*
 * Binds BaseModel's type parameter to a list of CouponListInfo entries and adds no members.
 */
package com.welraria.g2u.model.coupon;

import com.welraria.g2u.model.BaseModel;

import java.util.List;

public class CouponAllModel extends BaseModel<List<CouponListInfo>> {
}
