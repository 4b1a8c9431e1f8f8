/*
 * Holds the SimpleCoverVideoView of R.layout.activity_fullscreen_player and creates the binding
 * for that layout. The binding is made either by inflating the layout through one of the four
 * inflate overloads or by wrapping an existing view tree with bind. Every route ends in
 * ViewDataBinding, which picks the concrete subclass from the layout id.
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

public abstract class ActivityFullscreenPlayerBinding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.videoview.SimpleCoverVideoView videoFullscreen;

  /**
   * The subclass looks up the video view and it is kept here as a final field.
   */
  protected ActivityFullscreenPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.videoview.SimpleCoverVideoView videoFullscreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoFullscreen = videoFullscreen;
  }

  @NonNull
  public static ActivityFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is returned
    // unattached; with true, the tree is added to root.
    return ViewDataBinding.<ActivityFullscreenPlayerBinding>inflateInternal(inflater, R.layout.activity_fullscreen_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityFullscreenPlayerBinding>inflateInternal(inflater, R.layout.activity_fullscreen_player, null, false, component);
  }

  public static ActivityFullscreenPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullscreenPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated tree instead of building a new one.
    return (ActivityFullscreenPlayerBinding)bind(component, view, R.layout.activity_fullscreen_player);
  }
}
