package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welraria.g2u.R;

/**
 * Typed access to the single id'd view of layout_coupon_header. The view is set at construction
 * and is never null.
 */
public abstract class LayoutCouponHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCouponHeader;

  /**
   * tvCouponHeader arrives already cast to TextView from the bindings array.
   */
  protected LayoutCouponHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCouponHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouponHeader = tvCouponHeader;
  }

  @NonNull
  public static LayoutCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, the view takes layout params
    // from root but is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_coupon_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot then has nothing to attach to.
    return ViewDataBinding.<LayoutCouponHeaderBinding>inflateInternal(inflater, R.layout.layout_coupon_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root element's layout_ attributes get no parent to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_coupon_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCouponHeaderBinding>inflateInternal(inflater, R.layout.layout_coupon_header, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated layout_coupon_header.
   */
  public static LayoutCouponHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCouponHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast holds only for views of that layout.
    return (LayoutCouponHeaderBinding)bind(component, view, R.layout.layout_coupon_header);
  }
}
