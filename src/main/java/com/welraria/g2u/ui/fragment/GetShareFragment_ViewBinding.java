/*
 * Fills GetShareFragment's three view fields from the inflated layout and routes clicks on the
 * enter button and the change link to its onViewClicked. unbind reverses this by clearing the
 * fields and the listeners.
 */
package com.welraria.g2u.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class GetShareFragment_ViewBinding<T extends GetShareFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the enter button's click listener; view2131297486 below does the
   * same for the change link.
   */
  private View view2131296362;

  private View view2131297486;

  @UiThread
  public GetShareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivGetIcon = Utils.findRequiredViewAsType(source, R.id.iv_get_icon, "field 'ivGetIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_enter, "field 'btnGetEnter' and method 'onViewClicked'");
    target.btnGetEnter = Utils.castView(view, R.id.btn_get_enter, "field 'btnGetEnter'", TextView.class);
    view2131296362 = view;
    // Both clickable views use DebouncingOnClickListener, which ignores extra clicks that arrive
    // in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGetBottomText = Utils.findRequiredViewAsType(source, R.id.tv_get_bottom_text, "field 'tvGetBottomText'", TextView.class);
    // The change link is looked up only to attach a click listener and has no matching field.
    view = Utils.findRequiredView(source, R.id.tv_get_change, "method 'onViewClicked'");
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGetIcon = null;
    target.btnGetEnter = null;
    target.tvGetBottomText = null;

    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;

    this.target = null;
  }
}
