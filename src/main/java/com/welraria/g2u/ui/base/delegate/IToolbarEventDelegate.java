/*
 * Receives toolbar events: left, title single and double, and right clicks.
 */
package com.welraria.g2u.ui.base.delegate;

import android.view.View;

public interface IToolbarEventDelegate {
    void clickLeft(View view);

    void clickTitle(View view);

    void doubleClickTitle(View view);

    void clickRight(View view);
}
