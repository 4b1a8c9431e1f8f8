/*
 * Binds the RecyclerView with id text_recyclerview_rv into the target's field of the same name on
 * construction and sets it back to null on unbind. The target reference is dropped on the first
 * unbind, so a second unbind throws.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class NavSubTextContainerView_ViewBinding<T extends NavSubTextContainerView> implements Unbinder {
  protected T target;

  @UiThread
  public NavSubTextContainerView_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the source has no view with this id or that view is not a RecyclerView.
    target.text_recyclerview_rv = Utils.findRequiredViewAsType(source, R.id.text_recyclerview_rv, "field 'text_recyclerview_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_recyclerview_rv = null;
  }
}
