/*
 * Wires each view field of an AudioListAdapter.Holder to its view in the row layout by resource
 * id, and clears those fields again in unbind. The constructor does every lookup at once. unbind
 * may run only once: it sets target to null, so a second call throws.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.editors.AudioCutSeekbar;

public class AudioListAdapter$Holder_ViewBinding<T extends AudioListAdapter.Holder> implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards is how unbind tells that bindings were already
   * cleared.
   */
  protected T target;

  @UiThread
  public AudioListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has another type;
    // the quoted field name goes into that error message.
    target.ivAudioCover = Utils.findRequiredViewAsType(source, R.id.iv_audio_cover, "field 'ivAudioCover'", ImageView.class);
    target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tvAudioName'", TextView.class);
    target.tvAudioAuthor = Utils.findRequiredViewAsType(source, R.id.tv_audio_author, "field 'tvAudioAuthor'", TextView.class);
    target.seekCutAudio = Utils.findRequiredViewAsType(source, R.id.seek_cut_audio, "field 'seekCutAudio'", AudioCutSeekbar.class);
    target.tvAddAudio = Utils.findRequiredViewAsType(source, R.id.tv_add_audio, "field 'tvAddAudio'", TextView.class);
    // These four fields are declared as plain View, so they are only looked up, with no type
    // check.
    target.ivArrowRight = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
    target.layoutSeekCut = Utils.findRequiredView(source, R.id.layout_seek_cut, "field 'layoutSeekCut'");
    target.layoutAudioInfo = Utils.findRequiredView(source, R.id.layout_audio_info, "field 'layoutAudioInfo'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAudioCover = null;
    target.tvAudioName = null;
    target.tvAudioAuthor = null;
    target.seekCutAudio = null;
    target.tvAddAudio = null;
    target.ivArrowRight = null;
    target.layoutSeekCut = null;
    target.layoutAudioInfo = null;
    target.divider = null;

    // Dropping the holder reference lets the guard above reject any later unbind call.
    this.target = null;
  }
}
