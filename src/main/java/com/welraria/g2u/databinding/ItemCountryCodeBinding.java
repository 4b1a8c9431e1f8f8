/*
 * Abstract binding for the item_country_code layout that exposes two text views, one for the
 * country code and one for the name. The inflate overloads create the row from the layout and the
 * bind overloads attach to an existing view, both through the Android data binding library; the
 * component-free forms supply DataBindingUtil's default component.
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

public abstract class ItemCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCountryCode;

  @NonNull
  public final android.widget.TextView tvCountryName;

  /**
   * Arguments arrive code first and name second; the subclass must pass them in this order
   * whatever their slot numbers are.
   */
  protected ItemCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvCountryCode
      , android.widget.TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only sized against it.
    return ViewDataBinding.<ItemCountryCodeBinding>inflateInternal(inflater, R.layout.item_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, and the row is not attached.
    return ViewDataBinding.<ItemCountryCodeBinding>inflateInternal(inflater, R.layout.item_country_code, null, false, component);
  }

  public static ItemCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_country_code for this cast to hold.
    return (ItemCountryCodeBinding)bind(component, view, R.layout.item_country_code);
  }
}
