/*
 * Binds TimelineView's RefreshLayout, list and empty LinearLayout to views found by id in a source
 * view, and clears them on unbind. A missing view or a wrong type makes findRequiredViewAsType
 * throw.
 */
package com.welraria.g2u.widgets.timeline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.refresh.RefreshLayout;

public class TimelineView_ViewBinding<T extends TimelineView> implements Unbinder {
  protected T target;

  @UiThread
  public TimelineView_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh_srl = Utils.findRequiredViewAsType(source, R.id.refresh_srl, "field 'refresh_srl'", RefreshLayout.class);
    target.timeline_list_rv = Utils.findRequiredViewAsType(source, R.id.timeline_list_rv, "field 'timeline_list_rv'", RecyclerView.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null below, calling unbind twice throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh_srl = null;
    target.timeline_list_rv = null;
    target.rl_empty_layout = null;

    this.target = null;
  }
}
