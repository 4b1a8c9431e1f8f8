/*
 * Holds the one SmartRecyclerView of the fragment_coupon_list layout, and provides static
 * factories to inflate that layout or bind a view inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take an
 * Object component. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_coupon_list. FragmentCouponListBindingImpl extends this class and supplies the
 * view.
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

public abstract class FragmentCouponListBinding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.view.SmartRecyclerView rvCoupon;

  /**
   * _localFieldCount comes from the subclass and is given to the base class before the view is
   * stored.
   */
  protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.SmartRecyclerView rvCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCoupon = rvCoupon;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the tree stays detached.
    return ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, component);
  }

  public static FragmentCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_coupon_list layout; any other view fails the cast.
    return (FragmentCouponListBinding)bind(component, view, R.layout.fragment_coupon_list);
  }
}
