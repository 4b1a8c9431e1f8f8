/*
 * Sets GetCalendarActivity's vpGetCalendar from the ViewPager with id vp_get_calendar in the
 * source view when constructed, and nulls it on unbind. unbind needs a live binding, because the
 * target is cleared on the first call.
 */
package com.welraria.g2u.ui.activity.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

/**
 * Butter Knife binding: the share-card pager.
 */
public class GetCalendarActivity_ViewBinding<T extends GetCalendarActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GetCalendarActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.vpGetCalendar = Utils.findRequiredViewAsType(source, R.id.vp_get_calendar, "field 'vpGetCalendar'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vpGetCalendar = null;

        this.target = null;
    }
}
