/*
 * Holds the chosen coupon info. The setter can replace it after the event is built, and null is
 * not rejected.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.coupon.CouponListInfo;

public class ChooseCouponEvent {

    private CouponListInfo coupon;

    public ChooseCouponEvent(CouponListInfo info) {
        this.coupon = info;
    }

    public CouponListInfo getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponListInfo coupon) {
        this.coupon = coupon;
    }
}
