/*
 * Pairs a list of coupon entries with a CouponListStat, and CouponListModel uses this class as its
 * BaseModel type argument.
 */
package com.welraria.g2u.model.coupon;

import java.util.List;

/**
 * Description  : 优惠券列表-数据
 */
public class CouponListData {
    private List<CouponListInfo> list;
    private CouponListStat stat;

    public List<CouponListInfo> getList() {
        return list;
    }

    public void setList(List<CouponListInfo> list) {
        this.list = list;
    }

    public CouponListStat getStat() {
        return stat;
    }

    public void setStat(CouponListStat stat) {
        this.stat = stat;
    }
}
