package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

/**
 * Typed access to the RecyclerView of layout_editor_audio_list. The field is set at construction
 * and is never null.
 */
public abstract class LayoutEditorAudioListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEditorAudio;

  /**
   * rvEditorAudio arrives already cast to RecyclerView from the bindings array.
   */
  protected LayoutEditorAudioListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvEditorAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEditorAudio = rvEditorAudio;
  }

  @NonNull
  public static LayoutEditorAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, the view takes layout params
    // from root but is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_editor_audio_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutEditorAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot then has nothing to attach to.
    return ViewDataBinding.<LayoutEditorAudioListBinding>inflateInternal(inflater, R.layout.layout_editor_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditorAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root element's layout_ attributes get no parent to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_editor_audio_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutEditorAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorAudioListBinding>inflateInternal(inflater, R.layout.layout_editor_audio_list, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated layout_editor_audio_list.
   */
  public static LayoutEditorAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutEditorAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast holds only for views of that layout.
    return (LayoutEditorAudioListBinding)bind(component, view, R.layout.layout_editor_audio_list);
  }
}
