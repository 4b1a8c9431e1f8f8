/*
 * Abstract binding for the search bar layout, exposing its search-card TextView. Every inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or bind with the layout_search_bar id, so
 * the concrete instance comes from the data binding runtime. Overloads without a component
 * argument supply DataBindingUtil's default component.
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

public abstract class LayoutSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSearchCard;

  protected LayoutSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvSearchCard) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is resolved once at construction, and the final field keeps the same TextView for
    // the life of the binding.
    this.tvSearchCard = tvSearchCard;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; otherwise root is used just for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchBarBinding>inflateInternal(inflater, R.layout.layout_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached, so the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<LayoutSearchBarBinding>inflateInternal(inflater, R.layout.layout_search_bar, null, false, component);
  }

  public static LayoutSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_search_bar and casts the result to this type.
    return (LayoutSearchBarBinding)bind(component, view, R.layout.layout_search_bar);
  }
}
