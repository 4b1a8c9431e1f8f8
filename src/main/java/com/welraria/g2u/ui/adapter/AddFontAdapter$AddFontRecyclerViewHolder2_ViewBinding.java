/*
 * Butter Knife binding for AddFontAdapter.AddFontRecyclerViewHolder2. The constructor finds four
 * views in the row by id and assigns them to the holder's fields. unbind clears those fields and
 * the stored target, so it can run only once; a second call throws IllegalStateException.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.CircleColorCoverView;

public class AddFontAdapter$AddFontRecyclerViewHolder2_ViewBinding<T extends AddFontAdapter.AddFontRecyclerViewHolder2> implements Unbinder {
  protected T target;

  @UiThread
  public AddFontAdapter$AddFontRecyclerViewHolder2_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, so the row layout must contain all four views.
    target.font_status_iv = Utils.<ImageView>findRequiredViewAsType(source, R.id.font_status_iv, "field 'font_status_iv'", ImageView.class);
    target.font_download_iv = Utils.<ImageView>findRequiredViewAsType(source, R.id.font_download_iv, "field 'font_download_iv'", ImageView.class);
    target.font_progress_iv = Utils.<ImageView>findRequiredViewAsType(source, R.id.font_progress_iv, "field 'font_progress_iv'", ImageView.class);
    target.cccv_cover_font = Utils.<CircleColorCoverView>findRequiredViewAsType(source, R.id.cccv_cover_font, "field 'cccv_cover_font'", CircleColorCoverView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;

    // A null target means unbind has already run.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.font_status_iv = null;
      target.font_download_iv = null;
      target.font_progress_iv = null;
      target.cccv_cover_font = null;
      this.target = null;
    }
  }
}
