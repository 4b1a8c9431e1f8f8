/*
 * Binds and clears the gif_giv field of an EditGifEffectView: the constructor looks up
 * R.id.gif_giv as a required GifImageView, and unbind nulls it.
 */
package com.welraria.g2u.widgets.editcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

import pl.droidsonroids.gif.GifImageView;

public class EditGifEffectView_ViewBinding<T extends EditGifEffectView> implements Unbinder {
  protected T target;

  @UiThread
  public EditGifEffectView_ViewBinding(T target, View source) {
    this.target = target;

    target.gif_giv = Utils.findRequiredViewAsType(source, R.id.gif_giv, "field 'gif_giv'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gif_giv = null;

    this.target = null;
  }
}
