/*
 * Abstract binding for the anniversary notify-action layout, exposing its close and setting
 * TextViews as public final fields. Every inflate and bind overload resolves
 * R.layout.layout_anniversary_notify_action through ViewDataBinding, and the forms without a
 * component use DataBindingUtil's default. The concrete subclass supplies both views through the
 * protected constructor.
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

public abstract class LayoutAnniversaryNotifyActionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvNotifyClose;

  @NonNull
  public final android.widget.TextView tvNotifySetting;

  /**
   * The view parameters arrive in declaration order: close first, then setting.
   */
  protected LayoutAnniversaryNotifyActionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvNotifyClose
      , android.widget.TextView tvNotifySetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotifyClose = tvNotifyClose;
    this.tvNotifySetting = tvNotifySetting;
  }

  @NonNull
  public static LayoutAnniversaryNotifyActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnniversaryNotifyActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters of the inflated view.
    return ViewDataBinding.<LayoutAnniversaryNotifyActionBinding>inflateInternal(inflater, R.layout.layout_anniversary_notify_action, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnniversaryNotifyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnniversaryNotifyActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<LayoutAnniversaryNotifyActionBinding>inflateInternal(inflater, R.layout.layout_anniversary_notify_action, null, false, component);
  }

  public static LayoutAnniversaryNotifyActionBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnniversaryNotifyActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved from the view and layout id.
    return (LayoutAnniversaryNotifyActionBinding)bind(component, view, R.layout.layout_anniversary_notify_action);
  }
}
