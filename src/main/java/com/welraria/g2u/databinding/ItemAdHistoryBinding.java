/*
 * Exposes two public final view references for the item_ad_history layout, an ImageView and a
 * TextView, and provides static ways to create a binding for that layout. Each inflate overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin. That twin passes R.layout.item_ad_history to ViewDataBinding.inflateInternal.
 * bind does the same for a view that is already inflated. A subclass supplies the views through
 * the protected constructor after mapping them from the inflated tree.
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

public abstract class ItemAdHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHistoryCover;

  @NonNull
  public final android.widget.TextView tvHistoryLabel;

  /**
   * Stores the views exactly as received; the subclass takes them from its bindings array.
   */
  protected ItemAdHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHistoryCover
      , android.widget.TextView tvHistoryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistoryCover = ivHistoryCover;
    this.tvHistoryLabel = tvHistoryLabel;
  }

  @NonNull
  public static ItemAdHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdHistoryBinding>inflateInternal(inflater, R.layout.item_ad_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view has no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<ItemAdHistoryBinding>inflateInternal(inflater, R.layout.item_ad_history, null, false, component);
  }

  public static ItemAdHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_ad_history layout; the result is cast to this
    // type.
    return (ItemAdHistoryBinding)bind(component, view, R.layout.item_ad_history);
  }
}
