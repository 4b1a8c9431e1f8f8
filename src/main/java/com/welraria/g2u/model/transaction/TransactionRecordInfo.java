package com.welraria.g2u.model.transaction;

/**
 * One line of the coin ledger: type 1 income, 2 spending; created_time in seconds.
 */
public class TransactionRecordInfo {

    private int type;
    private int amount;
    private String remark;
    private long created_time;

    public int getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public long getCreated_time() {
        return created_time;
    }
}
