package com.welraria.g2u.model.coupon;

import com.welraria.g2u.model.BaseModel;

/**
 * Description  : 优惠券列表
 */
public class CouponListModel extends BaseModel<CouponListData> {

}
