/*
 * Exposes a RelativeLayout and a RecyclerView of the activity_welfare layout as typed fields and
 * offers static inflate and bind entry points. inflate builds a new tree from the layout, and bind
 * wraps an existing one. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated variants.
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

public abstract class ActivityWelfareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlLoadingView;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvWelfareList;

  /**
   * A subclass passes the two views in this order after finding them; both fields are final and
   * are set only here.
   */
  protected ActivityWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout rlLoadingView
      , android.support.v7.widget.RecyclerView rvWelfareList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLoadingView = rlLoadingView;
    this.rvWelfareList = rvWelfareList;
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityWelfareBinding>inflateInternal(inflater, R.layout.activity_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelfareBinding>inflateInternal(inflater, R.layout.activity_welfare, null, false, component);
  }

  public static ActivityWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for R.layout.activity_welfare to this type.
    return (ActivityWelfareBinding)bind(component, view, R.layout.activity_welfare);
  }
}
