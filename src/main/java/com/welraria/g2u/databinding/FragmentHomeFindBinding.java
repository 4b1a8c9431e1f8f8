/*
 * Declares the binding for the fragment_home_find layout, exposing nine of its views as public
 * final fields, among them a HomeBannerView, an AppBarLayout, a SmartRefreshLayout and a
 * RecyclerView, plus a bindable fragment reference. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_home_find, and the ones without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass must supply setFragment.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.fragment.HomeFindFragment;
import com.welraria.g2u.ui.home.HomeBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeFindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgOval;

  @NonNull
  public final ImageView ivMessageCount;

  @NonNull
  public final ImageView ivMessageFriend;

  @NonNull
  public final ImageView ivMessageSign;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final HomeBannerView layoutHomeHead;

  @NonNull
  public final SmartRefreshLayout layoutHomeRefresh;

  @NonNull
  public final RelativeLayout layoutHomeToolbar;

  @NonNull
  public final RecyclerView rvHome;

  @Bindable
  protected HomeFindFragment mFragment;

  protected FragmentHomeFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgOval, ImageView ivMessageCount, ImageView ivMessageFriend,
      ImageView ivMessageSign, AppBarLayout layoutAppbar, HomeBannerView layoutHomeHead,
      SmartRefreshLayout layoutHomeRefresh, RelativeLayout layoutHomeToolbar,
      RecyclerView rvHome) {
    // Each view is assigned once here from what the subclass passes in; the fields are final, so
    // the views cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgOval = ivBgOval;
    this.ivMessageCount = ivMessageCount;
    this.ivMessageFriend = ivMessageFriend;
    this.ivMessageSign = ivMessageSign;
    this.layoutAppbar = layoutAppbar;
    this.layoutHomeHead = layoutHomeHead;
    this.layoutHomeRefresh = layoutHomeRefresh;
    this.layoutHomeToolbar = layoutHomeToolbar;
    this.rvHome = rvHome;
  }

  public abstract void setFragment(@Nullable HomeFindFragment Fragment);

  @Nullable
  public HomeFindFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root becomes the parent only when attachToRoot is true; otherwise it only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeFindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeFindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_find, null, false, component);
  }

  public static FragmentHomeFindBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_home_find instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeFindBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeFindBinding)bind(component, view, R.layout.fragment_home_find);
  }
}
