package com.welraria.g2u.model.transaction;

/**
 * The user's coin balance.
 */
public class BalanceInfo {

    private int amount;

    public int getAmount() {
        return amount;
    }
}
