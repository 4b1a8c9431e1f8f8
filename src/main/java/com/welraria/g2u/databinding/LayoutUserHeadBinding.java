/*
 * Declares typed handles for the user-head layout (an ImageView and a CheckedImageView) plus a
 * bindable user bean that the implementation sets through setUser. The static inflate overloads
 * create layout_user_head through ViewDataBinding.inflateInternal, either into a given parent or
 * detached. The bind overloads wrap a view that is already inflated. The shorter overloads all
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

public abstract class LayoutUserHeadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView civIcon;

  @NonNull
  public final com.welraria.g2u.widgets.view.CheckedImageView ivBirthday;

  /**
   * Read by getUser; LayoutUserHeadBindingImpl writes it in setUser and then schedules a rebind.
   */
  @Bindable
  protected com.welraria.g2u.model.UserInfoModel.UserBean mUser;

  protected LayoutUserHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView civIcon
      , com.welraria.g2u.widgets.view.CheckedImageView ivBirthday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civIcon = civIcon;
    this.ivBirthday = ivBirthday;
  }

  /**
   * LayoutUserHeadBindingImpl stores the bean, marks it dirty and requests a rebind; null is
   * accepted.
   */
  public abstract void setUser(@Nullable com.welraria.g2u.model.UserInfoModel.UserBean User);

  @Nullable
  public com.welraria.g2u.model.UserInfoModel.UserBean getUser() {
    return mUser;
  }

  @NonNull
  public static LayoutUserHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserHeadBinding>inflateInternal(inflater, R.layout.layout_user_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is never attached and its layout_ attributes have
    // no parent to turn them into layout params.
    return ViewDataBinding.<LayoutUserHeadBinding>inflateInternal(inflater, R.layout.layout_user_head, null, false, component);
  }

  public static LayoutUserHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_user_head inflation, and the cast assumes the binding
    // found for it is of this type.
    return (LayoutUserHeadBinding)bind(component, view, R.layout.layout_user_head);
  }
}
