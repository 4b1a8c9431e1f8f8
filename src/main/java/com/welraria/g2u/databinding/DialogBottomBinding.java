/*
 * Exposes the RecyclerView and the two TextViews of the dialog_bottom layout as final fields. It
 * also provides static factories to inflate that layout or wrap an inflated view as this type.
 * Overloads without a component take DataBindingUtil's default and forward to the deprecated
 * versions, which call ViewDataBinding with R.layout.dialog_bottom.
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

public abstract class DialogBottomBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvChoiceList;

  @NonNull
  public final android.widget.TextView tvAlertNegative;

  @NonNull
  public final android.widget.TextView tvAlertTitle;

  /**
   * Parameter order is rvChoiceList, tvAlertNegative, tvAlertTitle. The subclass super call must
   * match it.
   */
  protected DialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.RecyclerView rvChoiceList
      , android.widget.TextView tvAlertNegative
      , android.widget.TextView tvAlertTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChoiceList = rvChoiceList;
    this.tvAlertNegative = tvAlertNegative;
    this.tvAlertTitle = tvAlertTitle;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root.
   */
  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the tree is returned detached.
    return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_bottom, null, false, component);
  }

  public static DialogBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from R.layout.dialog_bottom, since the result is cast to this type.
   */
  @Deprecated
  public static DialogBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomBinding)bind(component, view, R.layout.dialog_bottom);
  }
}
