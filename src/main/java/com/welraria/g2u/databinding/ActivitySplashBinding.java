/*
 * Gives typed access to the content container of the activity_splash layout, and supplies
 * factories that inflate the layout or wrap an inflated view. Component-free overloads pass
 * DataBindingUtil's default component on to the overloads that call ViewDataBinding with
 * R.layout.activity_splash.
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

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; this view is distinct from the layout's root view.
   */
  @NonNull
  public final android.widget.RelativeLayout contentRl;

  /**
   * Subclasses pass the located container and their count of observable fields.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout contentRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRl = contentRl;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent gives only layout params, and the caller adds the root.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_splash, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on the layout id, which makes the cast valid.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
