/*
 * Holds a single int, require_amount, with plain accessors, and it defaults to 0 until set.
 */
package com.welraria.g2u.model.coupon;

/**
 * Description  : 优惠券-满减信息
 */
public class CouponRuleInfo {
    // 满xx可用
    private int require_amount;

    public int getRequire_amount() {
        return require_amount;
    }

    public void setRequire_amount(int require_amount) {
        this.require_amount = require_amount;
    }
}
