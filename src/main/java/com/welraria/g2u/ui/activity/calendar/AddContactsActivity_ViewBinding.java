/*
 * Attaches a debouncing click listener from the layout_manual_add view to clickManualAdd on the
 * target, and removes it again in unbind.
 */
package com.welraria.g2u.ui.activity.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class AddContactsActivity_ViewBinding<T extends AddContactsActivity> implements Unbinder {
  protected T target;

  private View view2131296853;

  @UiThread
  public AddContactsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.layout_manual_add, "method 'clickManualAdd'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickManualAdd(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared once only; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296853.setOnClickListener(null);
    view2131296853 = null;

    this.target = null;
  }
}
