/*
 * Exposes the EditText and the RecyclerView of the dialog_anniversary_type layout as final fields.
 * It also offers static factories that inflate that layout or wrap an inflated view. Each overload
 * without a component looks up DataBindingUtil's default and forwards to the deprecated form that
 * takes one. That form calls ViewDataBinding with R.layout.dialog_anniversary_type.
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

public abstract class DialogAnniversaryTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edAnniversaryTypeLabel;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvAnniversaryType;

  /**
   * The subclass passes the EditText first and the RecyclerView second. Its super call must keep
   * that order.
   */
  protected DialogAnniversaryTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText edAnniversaryTypeLabel
      , android.support.v7.widget.RecyclerView rvAnniversaryType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edAnniversaryTypeLabel = edAnniversaryTypeLabel;
    this.rvAnniversaryType = rvAnniversaryType;
  }

  /**
   * With attachToRoot false, root only provides layout params for the inflated tree.
   */
  @NonNull
  public static DialogAnniversaryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAnniversaryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnniversaryTypeBinding>inflateInternal(inflater, R.layout.dialog_anniversary_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnniversaryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the new tree has no parent.
   */
  @Deprecated
  @NonNull
  public static DialogAnniversaryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnniversaryTypeBinding>inflateInternal(inflater, R.layout.dialog_anniversary_type, null, false, component);
  }

  public static DialogAnniversaryTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from R.layout.dialog_anniversary_type for the cast to hold.
   */
  @Deprecated
  public static DialogAnniversaryTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnniversaryTypeBinding)bind(component, view, R.layout.dialog_anniversary_type);
  }
}
