/*
 * Exposes the SideBar and SideBarRecyclerView of the fragment_country_code layout as public final
 * fields. It also offers static factories to inflate that layout or bind an existing view to it.
 * Each short overload adds DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload with an Object component. That overload calls ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_country_code. FragmentCountryCodeBindingImpl extends this class and
 * passes in the two views it found in the layout.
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

public abstract class FragmentCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.view.SideBar sbCountryCode;

  @NonNull
  public final com.welraria.g2u.widgets.view.SideBarRecyclerView sbrvCountryCode;

  /**
   * Stores the views only after the base class constructor has run with the component, root and
   * local field count.
   */
  protected FragmentCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.SideBar sbCountryCode
      , com.welraria.g2u.widgets.view.SideBarRecyclerView sbrvCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbCountryCode = sbCountryCode;
    this.sbrvCountryCode = sbrvCountryCode;
  }

  @NonNull
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the result is attached to root depends on attachToRoot; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentCountryCodeBinding>inflateInternal(inflater, R.layout.fragment_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned tree itself.
    return ViewDataBinding.<FragmentCountryCodeBinding>inflateInternal(inflater, R.layout.fragment_country_code, null, false, component);
  }

  public static FragmentCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails the cast if the view does not come from fragment_country_code.
    return (FragmentCountryCodeBinding)bind(component, view, R.layout.fragment_country_code);
  }
}
