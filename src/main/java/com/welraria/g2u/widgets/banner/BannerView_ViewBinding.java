/*
 * Binds the GIF image view and the circular progress bar of a BannerView to its fields by view id,
 * failing at construction if either view is missing or of the wrong type. unbind clears both
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.welraria.g2u.widgets.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.progress.CircleProgressBar;

import pl.droidsonroids.gif.GifImageView;

public class BannerView_ViewBinding<T extends BannerView> implements Unbinder {
  protected T target;

  @UiThread
  public BannerView_ViewBinding(T target, View source) {
    this.target = target;

    target.content_giv = Utils.findRequiredViewAsType(source, R.id.gif_content_giv, "field 'content_giv'", GifImageView.class);
    target.gif_progress = Utils.findRequiredViewAsType(source, R.id.gif_progress, "field 'gif_progress'", CircleProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content_giv = null;
    target.gif_progress = null;

    this.target = null;
  }
}
