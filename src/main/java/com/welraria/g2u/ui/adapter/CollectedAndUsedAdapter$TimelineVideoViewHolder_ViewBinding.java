/*
 * Binds the timeline video holder's cover image, corner badge and star checkbox by view id when
 * constructed, and nulls those same fields on unbind. The target reference is cleared after the
 * first unbind, so a second call throws instead of silently doing nothing.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class CollectedAndUsedAdapter$TimelineVideoViewHolder_ViewBinding<T extends CollectedAndUsedAdapter.TimelineVideoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectedAndUsedAdapter$TimelineVideoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.video_cover_iv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'video_cover_iv'", ImageView.class);
    target.corner_iv = Utils.findRequiredViewAsType(source, R.id.corner_iv, "field 'corner_iv'", ImageView.class);
    // The field is named cb_star but is looked up under the id rb_star, matching the @BindView
    // annotation on the holder.
    target.cb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'cb_star'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.video_cover_iv = null;
    target.corner_iv = null;
    target.cb_star = null;

    this.target = null;
  }
}
