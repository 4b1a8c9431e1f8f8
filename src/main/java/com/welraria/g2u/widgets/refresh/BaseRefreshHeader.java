/*
 * Declares a base refresh header whose constructors each call setup, so subclasses build their
 * views while the object is constructed. Subclasses supply the pullDown, pushUp and refreshing
 * animation hooks.
 */
package com.welraria.g2u.widgets.refresh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BaseRefreshHeader extends RelativeLayout {

    public BaseRefreshHeader(Context context) {
        super(context);
        setup(context);
    }

    public BaseRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public BaseRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Runs inside the superclass constructor, before the subclass constructor body and its field
     * initializers.
     */
    public abstract void setup(Context context);

    public abstract void pullDown();

    public abstract void pushUp();

    public abstract void refreshing();

}
