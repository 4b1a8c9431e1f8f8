/*
 * Butter Knife view binding for MemoryListActivity: the constructor looks up rv_refresh_list by id
 * in the given root view and assigns it to the activity field, failing if the view is absent or of
 * the wrong type.
 */
package com.welraria.g2u.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;

public class MemoryListActivity_ViewBinding<T extends MemoryListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MemoryListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_refresh_list = Utils.findRequiredViewAsType(source, R.id.rv_refresh_list, "field 'rv_refresh_list'", G2URefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_refresh_list = null;

    this.target = null;
  }
}
