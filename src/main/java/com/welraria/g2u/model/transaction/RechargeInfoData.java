/*
 * Holds a list of RechargeInfo entries and an int named recharged, which is 0 until it is set.
 */
package com.welraria.g2u.model.transaction;

import java.util.List;

public class RechargeInfoData {

    private List<RechargeInfo> list;
    private int recharged;

    public List<RechargeInfo> getList() {
        return list;
    }

    public void setList(List<RechargeInfo> list) {
        this.list = list;
    }

    public int getRecharged() {
        return recharged;
    }

    public void setRecharged(int recharged) {
        this.recharged = recharged;
    }
}
