/*
 * Holds a typed handle to the RecyclerView of the activity_use_coupon layout and offers static
 * ways to get a binding. inflate creates the tree from the layout resource, and bind attaches to
 * one already created. Each short overload passes DataBindingUtil's default component on to the
 * deprecated overload that takes it.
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

public abstract class ActivityUseCouponBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvCoupon;

  /**
   * The subclass supplies rvCoupon after locating it; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityUseCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.RecyclerView rvCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCoupon = rvCoupon;
  }

  @NonNull
  public static ActivityUseCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only sized by root's layout
    // parameters.
    return ViewDataBinding.<ActivityUseCouponBinding>inflateInternal(inflater, R.layout.activity_use_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUseCouponBinding>inflateInternal(inflater, R.layout.activity_use_coupon, null, false, component);
  }

  public static ActivityUseCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUseCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for R.layout.activity_use_coupon to this type.
    return (ActivityUseCouponBinding)bind(component, view, R.layout.activity_use_coupon);
  }
}
