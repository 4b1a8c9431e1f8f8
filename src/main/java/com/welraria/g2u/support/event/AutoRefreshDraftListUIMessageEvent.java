/*
 * Carries one flag, read through isClear and fixed at construction because there is no setter.
 */
package com.welraria.g2u.support.event;

public class AutoRefreshDraftListUIMessageEvent {
    private boolean isClear;

    public AutoRefreshDraftListUIMessageEvent(boolean isClear) {
        this.isClear = isClear;
    }

    public boolean isClear() {
        return isClear;
    }
}
