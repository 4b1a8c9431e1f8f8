/*
 * Exposes each id-bearing view of the activity_home layout as a public final field and holds one
 * @Bindable variable, a HomeActivity.Presenter. Callers get an instance only through the static
 * inflate and bind methods. These pass R.layout.activity_home to ViewDataBinding, which returns
 * the concrete subclass that fills the fields. Storing the presenter is left to that subclass's
 * setPresenter. The overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil's default component.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBgOval;

  @NonNull
  public final android.widget.ImageView ivMakeCard;

  @NonNull
  public final android.widget.ImageView ivToolbarRight;

  @NonNull
  public final android.support.design.widget.AppBarLayout layoutAppbar;

  @NonNull
  public final android.widget.RelativeLayout layoutContent;

  @NonNull
  public final com.welraria.g2u.ui.home.HomeBannerView layoutHomeHead;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout layoutHomeRefresh;

  @NonNull
  public final android.widget.TextView layoutToolbarTitle;

  @NonNull
  public final android.widget.RelativeLayout mainItemToolbar;

  @NonNull
  public final android.widget.RelativeLayout rlContainer;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvHome;

  @NonNull
  public final android.widget.TextView tvToolbarMessage;

  @Bindable
  protected com.welraria.g2u.ui.home.HomeActivity.Presenter mPresenter;

  /**
   * Called only by a subclass that has already found every view in the inflated tree.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivBgOval
      , android.widget.ImageView ivMakeCard
      , android.widget.ImageView ivToolbarRight
      , android.support.design.widget.AppBarLayout layoutAppbar
      , android.widget.RelativeLayout layoutContent
      , com.welraria.g2u.ui.home.HomeBannerView layoutHomeHead
      , com.scwang.smartrefresh.layout.SmartRefreshLayout layoutHomeRefresh
      , android.widget.TextView layoutToolbarTitle
      , android.widget.RelativeLayout mainItemToolbar
      , android.widget.RelativeLayout rlContainer
      , android.support.v7.widget.RecyclerView rvHome
      , android.widget.TextView tvToolbarMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgOval = ivBgOval;
    this.ivMakeCard = ivMakeCard;
    this.ivToolbarRight = ivToolbarRight;
    this.layoutAppbar = layoutAppbar;
    this.layoutContent = layoutContent;
    this.layoutHomeHead = layoutHomeHead;
    this.layoutHomeRefresh = layoutHomeRefresh;
    this.layoutToolbarTitle = layoutToolbarTitle;
    this.mainItemToolbar = mainItemToolbar;
    this.rlContainer = rlContainer;
    this.rvHome = rvHome;
    this.tvToolbarMessage = tvToolbarMessage;
  }

  public abstract void setPresenter(@Nullable com.welraria.g2u.ui.home.HomeActivity.Presenter Presenter);

  @Nullable
  public com.welraria.g2u.ui.home.HomeActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, and
    // null if nothing was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_home into root and attaches it only when attachToRoot is true. Returns the
    // binding that ViewDataBinding creates for that layout id.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_home instead of inflating a new one, so
    // the view should be that layout's root.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
