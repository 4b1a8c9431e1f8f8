/*
 * Assigns the three view fields of an AutoTextViewHolder from the inflated row by id when
 * constructed, and sets them back to null in unbind. A second unbind throws because target is
 * already null.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.autoText.AutoTextView;

public class AutoTextAdapter$AutoTextViewHolder_ViewBinding<T extends AutoTextAdapter.AutoTextViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AutoTextAdapter$AutoTextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not of the given type.
    target.font_name_tv = Utils.findRequiredViewAsType(source, R.id.font_name_tv, "field 'font_name_tv'", TextView.class);
    target.font_btn = Utils.findRequiredViewAsType(source, R.id.font_btn, "field 'font_btn'", Button.class);
    target.autotext_atv = Utils.findRequiredViewAsType(source, R.id.autotext_atv, "field 'autotext_atv'", AutoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.font_name_tv = null;
    target.font_btn = null;
    target.autotext_atv = null;

    // Null target marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
