/*
 * Binds and clears the text_atv field of an EditAddTextView: the constructor looks up
 * R.id.text_atv in the source view as a required AutoTextView, and unbind nulls it.
 */
package com.welraria.g2u.widgets.editcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.autoText.AutoTextView;

public class EditAddTextView_ViewBinding<T extends EditAddTextView> implements Unbinder {
  protected T target;

  @UiThread
  public EditAddTextView_ViewBinding(T target, View source) {
    this.target = target;

    target.text_atv = Utils.findRequiredViewAsType(source, R.id.text_atv, "field 'text_atv'", AutoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_atv = null;

    this.target = null;
  }
}
