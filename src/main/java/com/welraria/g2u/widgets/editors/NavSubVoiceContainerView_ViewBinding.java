/*
 * Binds the three child views of NavSubVoiceContainerView by id through ButterKnife and clears
 * them on unbind, after the base binding has handled its own fields.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class NavSubVoiceContainerView_ViewBinding<T extends NavSubVoiceContainerView> extends BaseContainerView_ViewBinding<T> {
  @UiThread
  public NavSubVoiceContainerView_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type.
    target.tab_editor_panel = Utils.findRequiredViewAsType(source, R.id.tab_editor_panel, "field 'tab_editor_panel'", EditorPanelTabView.class);
    target.media_audio_vsmacv = Utils.findRequiredViewAsType(source, R.id.media_audio_vsmacv, "field 'media_audio_vsmacv'", VoiceSubMediaAudioContainerView.class);
    target.recording_vsrcv = Utils.findRequiredViewAsType(source, R.id.recording_vsrcv, "field 'recording_vsrcv'", VoiceSubRecordingContainerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Cleared after super.unbind so the target no longer holds these views.
    target.tab_editor_panel = null;
    target.media_audio_vsmacv = null;
    target.recording_vsrcv = null;
  }
}
