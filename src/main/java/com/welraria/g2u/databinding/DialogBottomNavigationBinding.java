/*
 * Exposes the five TextViews of the dialog_bottom_navigation layout as final fields. It also
 * offers static factories that inflate that layout or wrap an inflated view. Overloads without a
 * component fetch DataBindingUtil's default and forward to the deprecated forms. Those forms call
 * ViewDataBinding with R.layout.dialog_bottom_navigation and return the binding for the result.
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

public abstract class DialogBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAlertNegative;

  @NonNull
  public final android.widget.TextView tvAlertPositive;

  @NonNull
  public final android.widget.TextView tvExit;

  @NonNull
  public final android.widget.TextView tvFeedback;

  @NonNull
  public final android.widget.TextView tvShortCut;

  /**
   * Parameters come in alphabetical field order, tvAlertNegative first through tvShortCut last.
   * The subclass super call must keep that order.
   */
  protected DialogBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvAlertNegative
      , android.widget.TextView tvAlertPositive
      , android.widget.TextView tvExit
      , android.widget.TextView tvFeedback
      , android.widget.TextView tvShortCut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlertNegative = tvAlertNegative;
    this.tvAlertPositive = tvAlertPositive;
    this.tvExit = tvExit;
    this.tvFeedback = tvFeedback;
    this.tvShortCut = tvShortCut;
  }

  /**
   * With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static DialogBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomNavigationBinding>inflateInternal(inflater, R.layout.dialog_bottom_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so the new tree is returned unattached.
   */
  @Deprecated
  @NonNull
  public static DialogBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomNavigationBinding>inflateInternal(inflater, R.layout.dialog_bottom_navigation, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static DialogBottomNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires a view inflated from R.layout.dialog_bottom_navigation.
   */
  @Deprecated
  public static DialogBottomNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomNavigationBinding)bind(component, view, R.layout.dialog_bottom_navigation);
  }
}
