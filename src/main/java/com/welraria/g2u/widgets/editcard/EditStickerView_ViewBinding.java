/*
 * Connects EditStickerView's sticker_giv field to the GifImageView with id sticker_giv in an
 * inflated layout, and clears the field again on unbind.
 */
package com.welraria.g2u.widgets.editcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

import pl.droidsonroids.gif.GifImageView;

public class EditStickerView_ViewBinding<T extends EditStickerView> implements Unbinder {
  protected T target;

  @UiThread
  public EditStickerView_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the view is absent or is not a GifImageView.
    target.sticker_giv = Utils.findRequiredViewAsType(source, R.id.sticker_giv, "field 'sticker_giv'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sticker_giv = null;

    this.target = null;
  }
}
