/*
 * Carries one count, total, which outside code can read but not set.
 */
package com.welraria.g2u.model.coupon;

public class CouponListStat {

    private int total;

    public int getTotal() {
        return total;
    }
}
