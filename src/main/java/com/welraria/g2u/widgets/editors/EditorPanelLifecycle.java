/*
 * Lets a host forward resume and pause to an editor panel.
 */
package com.welraria.g2u.widgets.editors;

public interface EditorPanelLifecycle {

    void onPanelResume();

    void onPanelPause();

}
