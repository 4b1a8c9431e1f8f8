/*
 * Holds coupon entries split into three lists, merge, available and unavailable, plus an int
 * checkedIndex. All four are plain fields with getters and setters, and nothing here links them to
 * each other.
 */
package com.welraria.g2u.model.coupon;

import java.util.List;

public class CouponGroupModel {

    private List<CouponListInfo> merge;
    private List<CouponListInfo> available;
    private List<CouponListInfo> unavailable;
    /**
     * Nothing checks this against any list's size, and it stays 0 until setCheckedIndex is called.
     */
    private int checkedIndex;


    public List<CouponListInfo> getMerge() {
        return merge;
    }

    public void setMerge(List<CouponListInfo> merge) {
        this.merge = merge;
    }

    public List<CouponListInfo> getAvailable() {
        return available;
    }

    public void setAvailable(List<CouponListInfo> available) {
        this.available = available;
    }

    public List<CouponListInfo> getUnavailable() {
        return unavailable;
    }

    public void setUnavailable(List<CouponListInfo> unavailable) {
        this.unavailable = unavailable;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }
}
