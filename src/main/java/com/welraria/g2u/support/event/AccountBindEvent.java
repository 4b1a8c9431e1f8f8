/*
 * Carries a bonus amount; the no-argument constructor leaves it at 0.
 */
package com.welraria.g2u.support.event;

public class AccountBindEvent {
    private int bonus;

    public AccountBindEvent() {
    }

    public AccountBindEvent(int bonus) {
        this.bonus = bonus;
    }

    public int getBonus() {
        return bonus;
    }
}
