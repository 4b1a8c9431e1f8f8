/*
 * Butter Knife binding for LoginActivity. The constructor looks up the required RecyclerView
 * rv_share_item in the source view and stores it on the target, and unbind clears that field and
 * the target. A second unbind throws IllegalStateException.
 */
package com.welraria.g2u.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_share_item = Utils.findRequiredViewAsType(source, R.id.rv_share_item, "field 'rv_share_item'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_share_item = null;

    this.target = null;
  }
}
