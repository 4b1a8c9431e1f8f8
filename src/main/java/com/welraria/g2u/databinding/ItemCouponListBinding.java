/*
 * Abstract binding for the item_coupon_list layout that exposes eleven views of a coupon row as
 * public final fields: a divider, a check image, three layouts, four CheckedTextViews and two
 * TextViews. The constructor stores each view the subclass passes. The static inflate and bind
 * methods go through the Android data binding library with this layout id, and the forms without a
 * component supply DataBindingUtil's default one. No bindable variable is declared here, so no
 * data is bound through this class.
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

public abstract class ItemCouponListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dividerItemCoupon;

  @NonNull
  public final android.widget.ImageView ivCouponChecked;

  @NonNull
  public final android.widget.LinearLayout layoutCouponInfo;

  @NonNull
  public final android.widget.LinearLayout layoutCouponText;

  @NonNull
  public final android.widget.RelativeLayout layoutItemCoupon;

  /**
   * CheckedTextView gives these four texts a checked state alongside their text.
   */
  @NonNull
  public final android.widget.CheckedTextView tvCouponDesc;

  @NonNull
  public final android.widget.CheckedTextView tvCouponFaceAmount;

  @NonNull
  public final android.widget.TextView tvCouponGoUse;

  @NonNull
  public final android.widget.CheckedTextView tvCouponRule;

  @NonNull
  public final android.widget.CheckedTextView tvCouponTitle;

  @NonNull
  public final android.widget.TextView tvCouponValidDate;

  /**
   * Parameters come in alphabetical order of field name; the subclass must pass its cast views in
   * exactly this order, since two views of the same type, such as the four CheckedTextViews, would
   * compile when swapped and land in the wrong fields.
   */
  protected ItemCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View dividerItemCoupon
      , android.widget.ImageView ivCouponChecked
      , android.widget.LinearLayout layoutCouponInfo
      , android.widget.LinearLayout layoutCouponText
      , android.widget.RelativeLayout layoutItemCoupon
      , android.widget.CheckedTextView tvCouponDesc
      , android.widget.CheckedTextView tvCouponFaceAmount
      , android.widget.TextView tvCouponGoUse
      , android.widget.CheckedTextView tvCouponRule
      , android.widget.CheckedTextView tvCouponTitle
      , android.widget.TextView tvCouponValidDate) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerItemCoupon = dividerItemCoupon;
    this.ivCouponChecked = ivCouponChecked;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutCouponText = layoutCouponText;
    this.layoutItemCoupon = layoutItemCoupon;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponFaceAmount = tvCouponFaceAmount;
    this.tvCouponGoUse = tvCouponGoUse;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponValidDate = tvCouponValidDate;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout params.
    return ViewDataBinding.<ItemCouponListBinding>inflateInternal(inflater, R.layout.item_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemCouponListBinding>inflateInternal(inflater, R.layout.item_coupon_list, null, false, component);
  }

  public static ItemCouponListBinding bind(@NonNull View view) {
    // Wraps an already inflated row instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_coupon_list for this cast to hold.
    return (ItemCouponListBinding)bind(component, view, R.layout.item_coupon_list);
  }
}
