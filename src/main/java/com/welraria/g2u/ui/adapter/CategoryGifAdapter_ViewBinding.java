/*
 * Attaches a click listener to the adapter-level category image view found in the source view,
 * routing clicks to the adapter's onClick, and detaches it again in unbind.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class CategoryGifAdapter_ViewBinding<T extends CategoryGifAdapter> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can clear its listener; a second unbind throws because target
   * is already null.
   */
  private View view2131296381;

  @UiThread
  public CategoryGifAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.category_icon_iv, "method 'onClick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296381.setOnClickListener(null);
    view2131296381 = null;

    this.target = null;
  }
}
