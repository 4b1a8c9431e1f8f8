/*
 * Empty CoordinatorLayout behavior that keeps all default Behavior handling.
 */
package com.welraria.g2u.widgets.behavior;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

public class HeaderFloatBehavior extends CoordinatorLayout.Behavior<View> {
}
