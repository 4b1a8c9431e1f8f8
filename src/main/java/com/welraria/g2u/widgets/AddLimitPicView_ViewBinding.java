/*
 * Butter Knife binding for AddLimitPicView: the constructor fills the target's rvList from the
 * rv_list view under source, and unbind clears that field and forgets the target.
 */
package com.welraria.g2u.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class AddLimitPicView_ViewBinding<T extends AddLimitPicView> implements Unbinder {
  protected T target;

  @UiThread
  public AddLimitPicView_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;

    this.target = null;
  }
}
