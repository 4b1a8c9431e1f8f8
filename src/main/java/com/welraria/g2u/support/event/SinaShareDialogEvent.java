/*
 * Carries whether a dialog is showing; the value is fixed at construction and has no setter.
 */
package com.welraria.g2u.support.event;

public class SinaShareDialogEvent {

    private boolean showing;

    public SinaShareDialogEvent(boolean showing) {
        this.showing = showing;
    }

    public boolean isShowing() {
        return showing;
    }
}
