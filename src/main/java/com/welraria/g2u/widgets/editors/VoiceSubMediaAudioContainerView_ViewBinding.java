/*
 * Binds the RecyclerView with id rv_editor_audio_list into the target's rvAudioList field on
 * construction and sets that field back to null on unbind. The target is dropped on the first
 * unbind, so unbinding twice throws.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class VoiceSubMediaAudioContainerView_ViewBinding<T extends VoiceSubMediaAudioContainerView> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceSubMediaAudioContainerView_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the source has no view with this id or that view is not a RecyclerView.
    target.rvAudioList = Utils.findRequiredViewAsType(source, R.id.rv_editor_audio_list, "field 'rvAudioList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAudioList = null;
  }
}
