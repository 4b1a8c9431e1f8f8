/*
 * Butter Knife binding for WatermarkActivity. The constructor finds the required RecyclerView
 * watermark_list_rv in the source view and assigns it to the target. unbind nulls that field and
 * the target, so calling it twice throws IllegalStateException.
 */
package com.welraria.g2u.ui.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class WatermarkActivity_ViewBinding<T extends WatermarkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WatermarkActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.watermark_list_rv = Utils.findRequiredViewAsType(source, R.id.watermark_list_rv, "field 'watermark_list_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.watermark_list_rv = null;

    this.target = null;
  }
}
