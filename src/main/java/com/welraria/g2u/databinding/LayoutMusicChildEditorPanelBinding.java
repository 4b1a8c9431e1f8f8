/*
 * Gives typed access to the two id-carrying views of layout_music_child_editor_panel: a
 * LinearLayout container and a RecyclerView. The inflate overloads create the view tree, while the
 * bind overloads attach to a tree that has already been inflated. Overloads that omit the
 * component argument substitute DataBindingUtil's default component and delegate to the deprecated
 * variants, which name this layout's resource to ViewDataBinding. The constructor assigns both
 * final fields once.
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

public abstract class LayoutMusicChildEditorPanelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutChildMusicContainer;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvChildMusic;

  /**
   * The container LinearLayout comes first and the RecyclerView second, matching the field
   * declarations.
   */
  protected LayoutMusicChildEditorPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout layoutChildMusicContainer
      , android.support.v7.widget.RecyclerView rvChildMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChildMusicContainer = layoutChildMusicContainer;
    this.rvChildMusic = rvChildMusic;
  }

  @NonNull
  public static LayoutMusicChildEditorPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the panel is added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMusicChildEditorPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The only place in this class that names R.layout.layout_music_child_editor_panel for
    // inflation with a parent. Both parentless inflate overloads end up in the overload below.
    return ViewDataBinding.<LayoutMusicChildEditorPanelBinding>inflateInternal(inflater, R.layout.layout_music_child_editor_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMusicChildEditorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMusicChildEditorPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent with attachToRoot false leaves the result detached, with no parent layout
    // params.
    return ViewDataBinding.<LayoutMusicChildEditorPanelBinding>inflateInternal(inflater, R.layout.layout_music_child_editor_panel, null, false, component);
  }

  public static LayoutMusicChildEditorPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMusicChildEditorPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding typed for the given layout id, hence the downcast.
    return (LayoutMusicChildEditorPanelBinding)bind(component, view, R.layout.layout_music_child_editor_panel);
  }
}
