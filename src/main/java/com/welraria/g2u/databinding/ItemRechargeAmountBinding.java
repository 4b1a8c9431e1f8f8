/*
 * Declares the typed handle for item_recharge_amount: eight view fields, made up of an ImageView,
 * a LinearLayout, four CheckedTextViews and two TextViews, each set once by the protected
 * constructor. Static inflate overloads create the layout through ViewDataBinding with
 * R.layout.item_recharge_amount, and bind overloads wrap a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated forms,
 * which make the library call.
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

public abstract class ItemRechargeAmountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRechargeFirst;

  @NonNull
  public final android.widget.LinearLayout layoutRechargeText;

  /**
   * A CheckedTextView, unlike tvRechargeAmountBg and tvRechargePlaceholder, so it also carries a
   * checked state.
   */
  @NonNull
  public final android.widget.CheckedTextView tvRechargeAmount;

  @NonNull
  public final android.widget.TextView tvRechargeAmountBg;

  @NonNull
  public final android.widget.CheckedTextView tvRechargeDearMoney;

  @NonNull
  public final android.widget.CheckedTextView tvRechargeOriginal;

  @NonNull
  public final android.widget.TextView tvRechargePlaceholder;

  @NonNull
  public final android.widget.CheckedTextView tvRechargeRmb;

  /**
   * The parameters follow the field names in alphabetical order, from ivRechargeFirst to
   * tvRechargeRmb. A subclass must pass the views in this order, not in layout order.
   */
  protected ItemRechargeAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivRechargeFirst
      , android.widget.LinearLayout layoutRechargeText
      , android.widget.CheckedTextView tvRechargeAmount
      , android.widget.TextView tvRechargeAmountBg
      , android.widget.CheckedTextView tvRechargeDearMoney
      , android.widget.CheckedTextView tvRechargeOriginal
      , android.widget.TextView tvRechargePlaceholder
      , android.widget.CheckedTextView tvRechargeRmb) {
    // The base state is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRechargeFirst = ivRechargeFirst;
    this.layoutRechargeText = layoutRechargeText;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeAmountBg = tvRechargeAmountBg;
    this.tvRechargeDearMoney = tvRechargeDearMoney;
    this.tvRechargeOriginal = tvRechargeOriginal;
    this.tvRechargePlaceholder = tvRechargePlaceholder;
    this.tvRechargeRmb = tvRechargeRmb;
  }

  @NonNull
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeAmountBinding>inflateInternal(inflater, R.layout.item_recharge_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and does not attach the view.
    return ViewDataBinding.<ItemRechargeAmountBinding>inflateInternal(inflater, R.layout.item_recharge_amount, null, false, component);
  }

  public static ItemRechargeAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view inflated from item_recharge_amount for the cast to hold.
    return (ItemRechargeAmountBinding)bind(component, view, R.layout.item_recharge_amount);
  }
}
