/*
 * Binds a purchased-item row layout to seven typed view references, so callers can reach its
 * image, name, tag and time views without looking each one up by id. Each static factory either
 * inflates item_already_buy_info or wraps a view already inflated from it. Both paths return the
 * concrete binding the data binding library creates for that layout. Overloads without a component
 * fill in DataBindingUtil's default component and then reach the same library call. The references
 * are final and set once in the constructor.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.gcssloop.widget.RCRelativeLayout;

public abstract class ItemAlreadyBuyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCommodityImage;

  @NonNull
  public final RCRelativeLayout layoutCommodityImage;

  @NonNull
  public final RelativeLayout layoutCommodityInfo;

  @NonNull
  public final LinearLayout layoutCommodityName;

  @NonNull
  public final CheckedTextView tvCommodityName;

  @NonNull
  public final TextView tvLayoutBuyTime;

  @NonNull
  public final CheckedTextView tvTagTimeLimit;

  /**
   * Receives views already resolved by the subclass; the local field count goes straight to the
   * library for change tracking.
   */
  protected ItemAlreadyBuyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCommodityImage, RCRelativeLayout layoutCommodityImage,
      RelativeLayout layoutCommodityInfo, LinearLayout layoutCommodityName,
      CheckedTextView tvCommodityName, TextView tvLayoutBuyTime, CheckedTextView tvTagTimeLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommodityImage = ivCommodityImage;
    this.layoutCommodityImage = layoutCommodityImage;
    this.layoutCommodityInfo = layoutCommodityInfo;
    this.layoutCommodityName = layoutCommodityName;
    this.tvCommodityName = tvCommodityName;
    this.tvLayoutBuyTime = tvLayoutBuyTime;
    this.tvTagTimeLimit = tvTagTimeLimit;
  }

  @NonNull
  public static ItemAlreadyBuyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the same route as the four-argument overload; with attachToRoot false, the parent only
    // supplies layout parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemAlreadyBuyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlreadyBuyInfoBinding>inflateInternal(inflater, R.layout.item_already_buy_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlreadyBuyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemAlreadyBuyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlreadyBuyInfoBinding>inflateInternal(inflater, R.layout.item_already_buy_info, null, false, component);
  }

  public static ItemAlreadyBuyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemAlreadyBuyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_already_buy_info, since the result is cast to this layout's
    // binding type.
    return (ItemAlreadyBuyInfoBinding)bind(component, view, R.layout.item_already_buy_info);
  }
}
