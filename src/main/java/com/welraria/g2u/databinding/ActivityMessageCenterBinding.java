/*
 * Holds the MagicIndicator and ViewPager of activity_message_center as public final fields and
 * declares no binding variables. Instances come only from the static inflate and bind factories.
 * These pass R.layout.activity_message_center to ViewDataBinding, with the shorter overloads
 * supplying DataBindingUtil's default component.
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

public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator miTab;

  @NonNull
  public final android.support.v4.view.ViewPager vpMessageCenter;

  /**
   * Reached only from a subclass, which passes both views after locating them in the inflated
   * tree.
   */
  protected ActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , net.lucode.hackware.magicindicator.MagicIndicator miTab
      , android.support.v4.view.ViewPager vpMessageCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.miTab = miTab;
    this.vpMessageCenter = vpMessageCenter;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which is null unless one
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root view starts detached.
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, null, false, component);
  }

  public static ActivityMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_message_center.
    return (ActivityMessageCenterBinding)bind(component, view, R.layout.activity_message_center);
  }
}
