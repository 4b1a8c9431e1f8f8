/*
 * Exposes the fragment container FrameLayout and the TextView of activity_my_coupon as public
 * final fields, with no binding variables. The inflate and bind factories all resolve to
 * ViewDataBinding calls with R.layout.activity_my_coupon. The overloads without a component
 * argument supply DataBindingUtil's default one.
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

public abstract class ActivityMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout layoutFragmentContainer;

  @NonNull
  public final android.widget.TextView tvFailureCoupon;

  /**
   * Parameters are the views in field-name order; a subclass supplies them after finding them in
   * the inflated tree.
   */
  protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout layoutFragmentContainer
      , android.widget.TextView tvFailureCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFragmentContainer = layoutFragmentContainer;
    this.tvFailureCoupon = tvFailureCoupon;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root whose layout params are not
    // derived from a parent.
    return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, null, false, component);
  }

  public static ActivityMyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or returns the binding for a view that was already inflated from activity_my_coupon.
    return (ActivityMyCouponBinding)bind(component, view, R.layout.activity_my_coupon);
  }
}
