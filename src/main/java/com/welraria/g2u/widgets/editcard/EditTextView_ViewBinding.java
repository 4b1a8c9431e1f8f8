/*
 * Finds the three views EditTextView uses (text_rl, anim_view and text_atv) in an inflated layout
 * and assigns them to its fields. unbind nulls those fields and the target, so a later unbind
 * throws.
 */
package com.welraria.g2u.widgets.editcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.autoText.AutoTextView;

public class EditTextView_ViewBinding<T extends EditTextView> implements Unbinder {
  protected T target;

  @UiThread
  public EditTextView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. anim_view is
    // only checked for presence because its field is a plain View.
    target.text_rl = Utils.findRequiredViewAsType(source, R.id.text_rl, "field 'text_rl'", RelativeLayout.class);
    target.anim_view = Utils.findRequiredView(source, R.id.anim_view, "field 'anim_view'");
    target.text_atv = Utils.findRequiredViewAsType(source, R.id.text_atv, "field 'text_atv'", AutoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the target no longer holds the view objects.
    target.text_rl = null;
    target.anim_view = null;
    target.text_atv = null;

    this.target = null;
  }
}
