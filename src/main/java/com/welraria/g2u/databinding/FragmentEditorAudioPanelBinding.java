/*
 * Exposes two container views of the fragment_editor_audio_panel layout as public final fields: an
 * EditorAudioListContainerView and a VoiceSubMediaAudioContainerView. It also provides static
 * factories to inflate that layout or bind an existing view to it. Short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads taking an Object
 * component. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_editor_audio_panel. FragmentEditorAudioPanelBindingImpl extends this class and
 * passes in both containers.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

public abstract class FragmentEditorAudioPanelBinding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.editors.EditorAudioListContainerView containerAudioList;

  @NonNull
  public final com.welraria.g2u.widgets.editors.VoiceSubMediaAudioContainerView containerVoice;

  /**
   * The base class is set up first; the two containers are stored in the order they are passed.
   */
  protected FragmentEditorAudioPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.editors.EditorAudioListContainerView containerAudioList
      , com.welraria.g2u.widgets.editors.VoiceSubMediaAudioContainerView containerVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAudioList = containerAudioList;
    this.containerVoice = containerVoice;
  }

  @NonNull
  public static FragmentEditorAudioPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorAudioPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root supplies
    // only layout parameters.
    return ViewDataBinding.<FragmentEditorAudioPanelBinding>inflateInternal(inflater, R.layout.fragment_editor_audio_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorAudioPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorAudioPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the caller attaches the returned tree.
    return ViewDataBinding.<FragmentEditorAudioPanelBinding>inflateInternal(inflater, R.layout.fragment_editor_audio_panel, null, false, component);
  }

  public static FragmentEditorAudioPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorAudioPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of a fragment_editor_audio_panel layout; other views fail the
    // cast.
    return (FragmentEditorAudioPanelBinding)bind(component, view, R.layout.fragment_editor_audio_panel);
  }
}
