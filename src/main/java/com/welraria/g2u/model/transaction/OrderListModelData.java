package com.welraria.g2u.model.transaction;

import java.util.List;

/**
 * One page of the user's purchases.
 */
public class OrderListModelData {

    private List<OrderInfo> list;

    public List<OrderInfo> getList() {
        return list;
    }
}
