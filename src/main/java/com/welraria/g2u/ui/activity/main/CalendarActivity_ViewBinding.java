/*
 * Butter Knife style binding for CalendarActivity. The constructor looks up the toolbar, calendar
 * and anniversary list in source and writes them into the activity's fields. unbind clears those
 * fields and drops the target.
 */
package com.welraria.g2u.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widget.calendar.G2UCalendarCardView;
import com.welraria.g2u.widgets.anniversary.AnniversaryDayView;

public class CalendarActivity_ViewBinding<T extends CalendarActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CalendarActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is missing or the view has a
        // different type.
        target.ccvCalendar = Utils.findRequiredViewAsType(source, R.id.ccv_calendar, "field 'ccvCalendar'", G2UCalendarCardView.class);
        target.tb_nav = Utils.findRequiredViewAsType(source, R.id.tb_nav, "field 'tb_nav'", Toolbar.class);
        target.advList = Utils.findRequiredViewAsType(source, R.id.adv_list, "field 'advList'", AnniversaryDayView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ccvCalendar = null;
        target.tb_nav = null;
        target.advList = null;

        this.target = null;
    }
}
