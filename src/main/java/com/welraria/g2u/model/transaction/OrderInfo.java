package com.welraria.g2u.model.transaction;

import java.util.List;

/**
 * A store order: what was bought, when (seconds) and its state (2 expired, 3 overdue).
 */
public class OrderInfo {

    private int status;
    private long created_time;
    private List<OrderItemInfo> items;

    public int getStatus() {
        return status;
    }

    public long getCreated_time() {
        return created_time;
    }

    public List<OrderItemInfo> getItems() {
        return items;
    }
}
