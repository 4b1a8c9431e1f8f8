/*
 * Gives typed access to the single id-carrying view of layout_normal_refresh_recyclrer_view, a
 * G2URefreshRecyclerView. Callers either inflate the layout through an inflate overload or wrap an
 * existing view with bind. The overloads that take no component use DataBindingUtil's default
 * component and forward to the deprecated ones, which pass this layout's resource id to
 * ViewDataBinding. The one view field is final and set in the constructor.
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

public abstract class LayoutNormalRefreshRecyclrerViewBinding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.view.G2URefreshRecyclerView rvRefreshList;

  /**
   * Stores the refresh list that the subclass has already located and passes the other arguments
   * to ViewDataBinding unchanged.
   */
  protected LayoutNormalRefreshRecyclrerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.G2URefreshRecyclerView rvRefreshList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRefreshList = rvRefreshList;
  }

  @NonNull
  public static LayoutNormalRefreshRecyclrerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given, it supplies layout params, and attachToRoot decides whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNormalRefreshRecyclrerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNormalRefreshRecyclrerViewBinding>inflateInternal(inflater, R.layout.layout_normal_refresh_recyclrer_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNormalRefreshRecyclrerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNormalRefreshRecyclrerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent and no parent layout params.
    return ViewDataBinding.<LayoutNormalRefreshRecyclrerViewBinding>inflateInternal(inflater, R.layout.layout_normal_refresh_recyclrer_view, null, false, component);
  }

  public static LayoutNormalRefreshRecyclrerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNormalRefreshRecyclrerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this layout's binding type because bind is declared to return
    // ViewDataBinding.
    return (LayoutNormalRefreshRecyclrerViewBinding)bind(component, view, R.layout.layout_normal_refresh_recyclrer_view);
  }
}
