/*
 * Gives typed access to the single search widget in the activity_search layout, and supplies
 * factories that inflate that layout or wrap an inflated view. Each component-free overload
 * forwards with DataBindingUtil's default component to the overload that calls ViewDataBinding
 * with R.layout.activity_search.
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

public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view a subclass located.
   */
  @NonNull
  public final com.welraria.g2u.widgets.SearchLayout slSearch;

  /**
   * Subclasses call this with the located view and the count of observable fields, zero in the
   * matching subclass.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.SearchLayout slSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slSearch = slSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller adds the returned root to a parent itself; the parent
    // then only supplies layout params.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the layout's root layout params are not resolved against a container.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_search view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id keys the lookup, so the result can be cast to this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
