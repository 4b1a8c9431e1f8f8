/*
 * Binds InputWordActivity's five view fields from source and attaches debounced click handlers for
 * clear_iv, cancel_tv and done_tv, then undoes both in unbind. Every lookup is required, so a
 * layout lacking any of these ids throws during construction. The three clickable views are also
 * kept here because unbind must remove their listeners, which capture target.
 */
package com.welraria.g2u.ui.activity.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class InputWordActivity_ViewBinding<T extends InputWordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds clear_iv. The next two fields hold the cancel and done views, which have no field on the
   * activity and are kept only for unbind.
   */
  private View view2131296413;

  private View view2131296369;

  private View view2131296490;

  @UiThread
  public InputWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bg_image_iv = Utils.findRequiredViewAsType(source, R.id.bg_image_iv, "field 'bg_image_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.input_layout_rl = Utils.findRequiredViewAsType(source, R.id.input_layout_rl, "field 'input_layout_rl'", RelativeLayout.class);
    target.text_input_et = Utils.findRequiredViewAsType(source, R.id.text_input_et, "field 'text_input_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clear_iv' and method 'clear_iv_click'");
    target.clear_iv = Utils.castView(view, R.id.clear_iv, "field 'clear_iv'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear_iv_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancel_tv_click'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_tv_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_tv, "method 'done_tv_click'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done_tv_click();
      }
    });
  }

  /**
   * May run only once. target is cleared first, so a second call throws IllegalStateException. The
   * activity's fields are nulled, then each stored view's listener is removed so the views no
   * longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_image_iv = null;
    target.title_tv = null;
    target.input_layout_rl = null;
    target.text_input_et = null;
    target.clear_iv = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
