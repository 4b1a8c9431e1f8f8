/*
 * Binds the view fields of an AddMusicAdapterV2.GeneralMusicHolder by looking each one up by ID in
 * the given root view, and clears them again on unbind. The constructor fills seven fields with
 * required lookups, which fail at once if an ID is not found under source. unbind nulls the same
 * seven fields and then the target reference, so it can run only once per binding.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.gcssloop.widget.RCRelativeLayout;

public class AddMusicAdapterV2$GeneralMusicHolder_ViewBinding<T extends AddMusicAdapterV2.GeneralMusicHolder> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public AddMusicAdapterV2$GeneralMusicHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layout_checked_image = Utils.findRequiredViewAsType(source, R.id.layout_checked_image, "field 'layout_checked_image'", RCRelativeLayout.class);
    target.ivAddMusic = Utils.findRequiredViewAsType(source, R.id.iv_add_music, "field 'ivAddMusic'", ImageView.class);
    target.tvAddMusicText = Utils.findRequiredViewAsType(source, R.id.tv_add_music_text, "field 'tvAddMusicText'", CheckedTextView.class);
    target.tv_add_music_sub_text = Utils.findRequiredViewAsType(source, R.id.tv_add_music_sub_text, "field 'tv_add_music_sub_text'", CheckedTextView.class);
    // These three fields are typed as plain View, so no type cast is requested.
    target.ivMusicProgress = Utils.findRequiredView(source, R.id.music_progress_iv, "field 'ivMusicProgress'");
    target.ivMusicDownload = Utils.findRequiredView(source, R.id.music_download_iv, "field 'ivMusicDownload'");
    target.ivMusicDownloadBg = Utils.findRequiredView(source, R.id.iv_add_music_download_bg, "field 'ivMusicDownloadBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_checked_image = null;
    target.ivAddMusic = null;
    target.tvAddMusicText = null;
    target.tv_add_music_sub_text = null;
    target.ivMusicProgress = null;
    target.ivMusicDownload = null;
    target.ivMusicDownloadBg = null;

    this.target = null;
  }
}
