/*
 * Abstract binding for the smart-refresh recycler layout, exposing its SmartRecyclerView as
 * rvList. Callers get instances only through the static inflate and bind methods. These pass the
 * layout_smartrefresh_recycler id to the ViewDataBinding runtime and fall back to
 * DataBindingUtil's default component when none is given.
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

public abstract class LayoutSmartrefreshRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.view.SmartRecyclerView rvList;

  protected LayoutSmartrefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.SmartRecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    // rvList is final and set once from the view the subclass resolved, so callers can configure
    // the list directly through it.
    this.rvList = rvList;
  }

  @NonNull
  public static LayoutSmartrefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmartrefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds
    // getRoot() later.
    return ViewDataBinding.<LayoutSmartrefreshRecyclerBinding>inflateInternal(inflater, R.layout.layout_smartrefresh_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSmartrefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmartrefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach flag give a detached view with no parent layout parameters.
    return ViewDataBinding.<LayoutSmartrefreshRecyclerBinding>inflateInternal(inflater, R.layout.layout_smartrefresh_recycler, null, false, component);
  }

  public static LayoutSmartrefreshRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSmartrefreshRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_smartrefresh_recycler.
    return (LayoutSmartrefreshRecyclerBinding)bind(component, view, R.layout.layout_smartrefresh_recycler);
  }
}
