/*
 * Binds TimelineViewWithBanner's refresh layout, list and empty-state text to views found by id in
 * a source view, and clears them again on unbind. Utils.findRequiredViewAsType throws if a view is
 * missing or has another type.
 */
package com.welraria.g2u.widgets.timeline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class TimelineViewWithBanner_ViewBinding<T extends TimelineViewWithBanner> implements Unbinder {
    protected T target;

    @UiThread
    public TimelineViewWithBanner_ViewBinding(T target, View source) {
        this.target = target;

        target.refresh_srl = Utils.findRequiredViewAsType(source, R.id.refresh_srl, "field 'refresh_srl'", SwipeRefreshLayout.class);
        target.timeline_list_rv = Utils.findRequiredViewAsType(source, R.id.timeline_list_rv, "field 'timeline_list_rv'", RecyclerView.class);
        target.empty_list_state_tv = Utils.findRequiredViewAsType(source, R.id.empty_list_state_tv, "field 'empty_list_state_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second unbind fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refresh_srl = null;
        target.timeline_list_rv = null;
        target.empty_list_state_tv = null;

        this.target = null;
    }
}
