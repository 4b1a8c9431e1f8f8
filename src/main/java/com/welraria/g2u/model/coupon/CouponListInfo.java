package com.welraria.g2u.model.coupon;

/**
 * One coupon the user holds. checked and unavailable are set on the device while choosing.
 */
public class CouponListInfo {

    private int id;
    private CouponInfo coupon;
    private boolean checked;
    private boolean unavailable;

    public int getId() {
        return id;
    }

    public CouponInfo getCoupon() {
        return coupon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }
}
