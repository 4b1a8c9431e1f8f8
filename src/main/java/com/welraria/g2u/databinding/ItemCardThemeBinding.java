/*
 * Exposes a CheckedTextView and a TextView of the item_card_theme layout as public final fields
 * and provides static entry points that inflate or bind that layout. Calls without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those
 * hand R.layout.item_card_theme to ViewDataBinding. The protected constructor stores the two views
 * a subclass passes, the CheckedTextView first.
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

public abstract class ItemCardThemeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckedTextView cbCardTheme;

  @NonNull
  public final android.widget.TextView tvCardThemeName;

  protected ItemCardThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckedTextView cbCardTheme
      , android.widget.TextView tvCardThemeName) {
    // The local field count is passed to ViewDataBinding before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCardTheme = cbCardTheme;
    this.tvCardThemeName = tvCardThemeName;
  }

  @NonNull
  public static ItemCardThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot true then has no parent to attach to.
    return ViewDataBinding.<ItemCardThemeBinding>inflateInternal(inflater, R.layout.item_card_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned view is detached.
    return ViewDataBinding.<ItemCardThemeBinding>inflateInternal(inflater, R.layout.item_card_theme, null, false, component);
  }

  public static ItemCardThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_card_theme layout; the result is cast to this
    // type.
    return (ItemCardThemeBinding)bind(component, view, R.layout.item_card_theme);
  }
}
