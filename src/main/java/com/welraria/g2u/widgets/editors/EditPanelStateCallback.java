/*
 * Callback for an edit panel becoming visible or gone.
 */
package com.welraria.g2u.widgets.editors;

public interface EditPanelStateCallback {

    void onVisible();

    void onGone();
}
