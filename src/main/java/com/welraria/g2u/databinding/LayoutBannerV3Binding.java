/*
 * Abstract binding for the v3 banner layout. It exposes a GifImageView and holds a bindable
 * NewBannerModel.DataBean in mData. Subclasses implement setData to store the bean and flag a
 * rebind, and getData simply returns the stored field, null until set. All static inflate and bind
 * overloads resolve R.layout.layout_banner_v3 through ViewDataBinding, and the shorter ones use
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

public abstract class LayoutBannerV3Binding extends ViewDataBinding {
  @NonNull
  public final pl.droidsonroids.gif.GifImageView gifContentGiv;

  @Bindable
  protected com.welraria.g2u.model.NewBannerModel.DataBean mData;

  protected LayoutBannerV3Binding(Object _bindingComponent, View _root, int _localFieldCount
      , pl.droidsonroids.gif.GifImageView gifContentGiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifContentGiv = gifContentGiv;
  }

  /**
   * Implementations must store the bean in mData so getData returns it.
   */
  public abstract void setData(@Nullable com.welraria.g2u.model.NewBannerModel.DataBean Data);

  @Nullable
  public com.welraria.g2u.model.NewBannerModel.DataBean getData() {
    return mData;
  }

  @NonNull
  public static LayoutBannerV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBannerV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes only layout parameters.
    return ViewDataBinding.<LayoutBannerV3Binding>inflateInternal(inflater, R.layout.layout_banner_v3, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBannerV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<LayoutBannerV3Binding>inflateInternal(inflater, R.layout.layout_banner_v3, null, false, component);
  }

  public static LayoutBannerV3Binding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerV3Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that bind resolves for this layout id.
    return (LayoutBannerV3Binding)bind(component, view, R.layout.layout_banner_v3);
  }
}
