/*
 * Gives typed access to the two id-carrying views of layout_home_banner: a RecyclerView and an
 * UltraViewPager from the com.tmall.ultraviewpager library. The inflate and bind overloads without
 * a component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass R.layout.layout_home_banner to ViewDataBinding. Both view fields
 * are final and are assigned only in the constructor.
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

public abstract class LayoutHomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvAdRecommend;

  @NonNull
  public final com.tmall.ultraviewpager.UltraViewPager vpBanner;

  /**
   * Receives the list first and the pager second, so any subclass must pass its located views in
   * that order.
   */
  protected LayoutHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.RecyclerView rvAdRecommend
      , com.tmall.ultraviewpager.UltraViewPager vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAdRecommend = rvAdRecommend;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the new views get that parent's layout params; they are added to the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutHomeBannerBinding>inflateInternal(inflater, R.layout.layout_home_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the banner root comes back detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<LayoutHomeBannerBinding>inflateInternal(inflater, R.layout.layout_home_banner, null, false, component);
  }

  public static LayoutHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result, typed as ViewDataBinding, to this layout's binding type.
    return (LayoutHomeBannerBinding)bind(component, view, R.layout.layout_home_banner);
  }
}
