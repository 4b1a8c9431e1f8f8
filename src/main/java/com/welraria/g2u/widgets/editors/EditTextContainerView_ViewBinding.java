/*
 * Looks up EditTextContainerView's annotated fields by id in the source view and wires clicks on
 * three of them to the container's handler methods; unbind reverses all of it. Utils throws if a
 * required id is missing or has the wrong type, and the description string names the field and
 * method involved. Clicks go through debouncing listeners, and the three clickable views are kept
 * so unbind can detach them.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class EditTextContainerView_ViewBinding<T extends EditTextContainerView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener and drop the reference.
   */
  private View switchKeyboardStyleLayoutView;

  private View clearTextIvView;

  private View confirmRlView;

  @UiThread
  public EditTextContainerView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switch_keyboard_style_layout, "field 'switch_keyboard_style_layout' and method 'switch_keyboard_style_layout_click'");
    target.switch_keyboard_style_layout = Utils.castView(view, R.id.switch_keyboard_style_layout, "field 'switch_keyboard_style_layout'", RelativeLayout.class);
    switchKeyboardStyleLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switch_keyboard_style_layout_click();
      }
    });
    target.switch_keyboard_style_iv = Utils.findRequiredViewAsType(source, R.id.switch_keyboard_style_iv, "field 'switch_keyboard_style_iv'", ImageView.class);
    target.text_input_rl = Utils.findRequiredViewAsType(source, R.id.text_input_rl, "field 'text_input_rl'", RelativeLayout.class);
    target.text_input_et = Utils.findRequiredViewAsType(source, R.id.text_input_et, "field 'text_input_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_text_iv, "field 'clear_text_iv' and method 'clear_text_iv_click'");
    target.clear_text_iv = Utils.castView(view, R.id.clear_text_iv, "field 'clear_text_iv'", ImageView.class);
    clearTextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear_text_iv_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirm_rl' and method 'confirm_rl_click'");
    target.confirm_rl = Utils.castView(view, R.id.confirm_rl, "field 'confirm_rl'", RelativeLayout.class);
    confirmRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm_rl_click();
      }
    });
    target.iv_confirm_ok = Utils.findRequiredViewAsType(source, R.id.iv_confirm_ok, "field 'iv_confirm_ok'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switch_keyboard_style_layout = null;
    target.switch_keyboard_style_iv = null;
    target.text_input_rl = null;
    target.text_input_et = null;
    target.clear_text_iv = null;
    target.confirm_rl = null;
    target.iv_confirm_ok = null;

    // Detaching the listeners drops their references to the target.
    switchKeyboardStyleLayoutView.setOnClickListener(null);
    switchKeyboardStyleLayoutView = null;
    clearTextIvView.setOnClickListener(null);
    clearTextIvView = null;
    confirmRlView.setOnClickListener(null);
    confirmRlView = null;

    this.target = null;
  }
}
