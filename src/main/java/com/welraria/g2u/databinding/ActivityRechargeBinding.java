/*
 * Exposes the views of the activity_recharge layout as typed, final fields, and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 * That twin calls into ViewDataBinding keyed on R.layout.activity_recharge, and the library
 * returns the binding for that layout. The fields are filled once, through the protected
 * constructor, by a subclass that has located the views.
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

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; like every view field here it is marked
   * non-null, and the constructor is where that is met.
   */
  @NonNull
  public final android.widget.LinearLayout layoutRechargeContainer;

  @NonNull
  public final android.widget.RadioButton rbPaymentAlipay;

  @NonNull
  public final android.widget.RadioButton rbPaymentWechat;

  @NonNull
  public final android.widget.RadioGroup rgPaymentMethod;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvRecharge;

  @NonNull
  public final android.widget.TextView tvRechargeAmount;

  @NonNull
  public final android.widget.TextView tvRechargeBalance;

  @NonNull
  public final android.widget.TextView tvRechargeDesc;

  @NonNull
  public final android.widget.TextView tvRechargeNow;

  /**
   * Only subclasses call this, passing views already found in the inflated tree in parameter
   * order. The local field count tells the superclass how many observable fields to track, and the
   * subclass passes zero.
   */
  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout layoutRechargeContainer
      , android.widget.RadioButton rbPaymentAlipay
      , android.widget.RadioButton rbPaymentWechat
      , android.widget.RadioGroup rgPaymentMethod
      , android.support.v7.widget.RecyclerView rvRecharge
      , android.widget.TextView tvRechargeAmount
      , android.widget.TextView tvRechargeBalance
      , android.widget.TextView tvRechargeDesc
      , android.widget.TextView tvRechargeNow) {
    // Java requires the superclass call before any final field can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRechargeContainer = layoutRechargeContainer;
    this.rbPaymentAlipay = rbPaymentAlipay;
    this.rbPaymentWechat = rbPaymentWechat;
    this.rgPaymentMethod = rgPaymentMethod;
    this.rvRecharge = rvRecharge;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeBalance = tvRechargeBalance;
    this.tvRechargeDesc = tvRechargeDesc;
    this.tvRechargeNow = tvRechargeNow;
  }

  /**
   * Parent and attach flag have the usual LayoutInflater meaning: the parent supplies layout
   * params, and with attachToRoot true the inflated root is added to it.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only resolves layout params, so the caller must add the
    // root view to a hierarchy itself.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout's own root layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_recharge instead of inflating a new one.
   */
  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.activity_recharge.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
