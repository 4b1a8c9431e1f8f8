/*
 * Gives typed access to the FrameLayout container of the activity_video_play layout and static
 * factories for the binding. inflate builds a fresh tree from the layout, and bind wraps an
 * existing one. The overloads without a component fill in DataBindingUtil's default component
 * before delegating.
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

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout layoutFragmentContainer;

  /**
   * Sets the single final field from the view the subclass found; the base constructor receives
   * the component, the root and the observed-field count.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout layoutFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFragmentContainer = layoutFragmentContainer;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned tree is not attached anywhere.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind for R.layout.activity_video_play is cast to this type.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
