/*
 * Gives typed access to the two id-bearing views of activity_main_v3, a FrameLayout and a
 * MainTabLayout; no binding variables are declared. Every inflate and bind factory ends in a
 * ViewDataBinding call with that layout id, and the shorter overloads fill in DataBindingUtil's
 * default component.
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

public abstract class ActivityMainV3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentMain;

  @NonNull
  public final com.welraria.g2u.widgets.view.MainTabLayout tabMain;

  /**
   * Only a subclass calls this, after locating both views; root, component and field count are
   * kept by ViewDataBinding.
   */
  protected ActivityMainV3Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout fragmentMain
      , com.welraria.g2u.widgets.view.MainTabLayout tabMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMain = fragmentMain;
    this.tabMain = tabMain;
  }

  @NonNull
  public static ActivityMainV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only if attachToRoot is true, and returns the
    // binding built for it.
    return ViewDataBinding.<ActivityMainV3Binding>inflateInternal(inflater, R.layout.activity_main_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a root view that is not attached anywhere.
    return ViewDataBinding.<ActivityMainV3Binding>inflateInternal(inflater, R.layout.activity_main_v3, null, false, component);
  }

  public static ActivityMainV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainV3Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_main_v3 rather than inflating it again.
    return (ActivityMainV3Binding)bind(component, view, R.layout.activity_main_v3);
  }
}
