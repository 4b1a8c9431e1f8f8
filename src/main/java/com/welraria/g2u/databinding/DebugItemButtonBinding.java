/*
 * Holds the single TextView of the debug_item_button layout. It also gives static ways to inflate
 * that layout or to wrap an inflated view as this binding. Overloads without a component fetch the
 * default from DataBindingUtil and forward to the deprecated ones, which reach ViewDataBinding
 * with R.layout.debug_item_button.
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

public abstract class DebugItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvItemDebug;

  /**
   * Stores the view a subclass extracted from the layout. It stays fixed for the binding's life.
   */
  protected DebugItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvItemDebug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemDebug = tvItemDebug;
  }

  /**
   * Forwards with the default component. attachToRoot decides whether the new tree joins root.
   */
  @NonNull
  public static DebugItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebugItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DebugItemButtonBinding>inflateInternal(inflater, R.layout.debug_item_button, root, attachToRoot, component);
  }

  @NonNull
  public static DebugItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebugItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DebugItemButtonBinding>inflateInternal(inflater, R.layout.debug_item_button, null, false, component);
  }

  public static DebugItemButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view inflated from R.layout.debug_item_button.
   */
  @Deprecated
  public static DebugItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (DebugItemButtonBinding)bind(component, view, R.layout.debug_item_button);
  }
}
