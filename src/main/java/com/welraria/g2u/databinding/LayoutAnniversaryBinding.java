/*
 * Abstract binding for the anniversary layout, exposing its empty-state LinearLayout and its
 * RecyclerView as public final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_anniversary. The shorter forms
 * supply DataBindingUtil's default component. A concrete subclass passes the looked-up views in
 * through the protected constructor.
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

public abstract class LayoutAnniversaryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llEmptyView;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvList;

  /**
   * _localFieldCount passes straight to ViewDataBinding as the number of observed fields, and the
   * subclass shown passes 0.
   */
  protected LayoutAnniversaryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout llEmptyView
      , android.support.v7.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyView = llEmptyView;
    this.rvList = rvList;
  }

  @NonNull
  public static LayoutAnniversaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnniversaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only informs the inflated view's layout parameters and is
    // not its parent.
    return ViewDataBinding.<LayoutAnniversaryBinding>inflateInternal(inflater, R.layout.layout_anniversary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnniversaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root stays detached.
    return ViewDataBinding.<LayoutAnniversaryBinding>inflateInternal(inflater, R.layout.layout_anniversary, null, false, component);
  }

  public static LayoutAnniversaryBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnniversaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding resolved for the layout id.
    return (LayoutAnniversaryBinding)bind(component, view, R.layout.layout_anniversary);
  }
}
