/*
 * Holds the one SmartRecyclerView of the fragment_ad_history layout, and offers static factories
 * that inflate that layout or bind a view already inflated from it. Each overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and calls the overload that
 * takes an Object component. That overload passes R.layout.fragment_ad_history to
 * ViewDataBinding.inflateInternal or bind. FragmentAdHistoryBindingImpl extends this class and
 * passes in the recycler view.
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

public abstract class FragmentAdHistoryBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found in the layout.
   */
  @NonNull
  public final com.welraria.g2u.widgets.view.SmartRecyclerView rvHistory;

  protected FragmentAdHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.SmartRecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
  }

  @NonNull
  public static FragmentAdHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAdHistoryBinding>inflateInternal(inflater, R.layout.fragment_ad_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached to any view group.
    return ViewDataBinding.<FragmentAdHistoryBinding>inflateInternal(inflater, R.layout.fragment_ad_history, null, false, component);
  }

  public static FragmentAdHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_ad_history.
    return (FragmentAdHistoryBinding)bind(component, view, R.layout.fragment_ad_history);
  }
}
