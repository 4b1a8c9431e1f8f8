/*
 * Base binding for the activity_base_container layout, whose root FrameLayout is exposed as the
 * field rootView. Its static methods either inflate that layout or wrap an existing view of it.
 * Every path hands R.layout.activity_base_container to ViewDataBinding, and the variants without a
 * component use the default one from DataBindingUtil.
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

public abstract class ActivityBaseContainerBinding extends ViewDataBinding {
  /**
   * Refers to the layout's root view itself; the subclass takes it from slot 0.
   */
  @NonNull
  public final android.widget.FrameLayout rootView;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ActivityBaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated tree becomes a child of root only when attachToRoot is true.
    return ViewDataBinding.<ActivityBaseContainerBinding>inflateInternal(inflater, R.layout.activity_base_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the FrameLayout gets no layout parameters from a container.
    return ViewDataBinding.<ActivityBaseContainerBinding>inflateInternal(inflater, R.layout.activity_base_container, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_base_container.
   */
  public static ActivityBaseContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseContainerBinding)bind(component, view, R.layout.activity_base_container);
  }
}
