/*
 * Finds the watermark holder's GifImageView and selection view by id when constructed, and clears
 * both fields in unbind. The findRequired lookups throw if an id is missing from the source view.
 * A second unbind throws IllegalStateException because target is set to null after the first.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

import pl.droidsonroids.gif.GifImageView;

public class WatermarkAdapter$WatermarkRecyclerViewHolder_ViewBinding<T extends WatermarkAdapter.WatermarkRecyclerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WatermarkAdapter$WatermarkRecyclerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.watermark_giv = Utils.findRequiredViewAsType(source, R.id.watermark_giv, "field 'watermark_giv'", GifImageView.class);
    target.select_view = Utils.findRequiredView(source, R.id.select_view, "field 'select_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.watermark_giv = null;
    target.select_view = null;

    this.target = null;
  }
}
