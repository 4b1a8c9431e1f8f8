/*
 * Base binding for the activity_anniversary_management layout, which holds two views: a side bar
 * and a side-bar list. It exposes both as final fields and offers static factories that inflate
 * the layout or wrap an existing view of it. The variants without a component use the default from
 * DataBindingUtil, and all of them pass R.layout.activity_anniversary_management on to
 * ViewDataBinding.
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

public abstract class ActivityAnniversaryManagementBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final com.welraria.g2u.widgets.view.SideBar sbAnniversary;

  /**
   * Also final; the subclass supplies it from its own slot in the bindings array.
   */
  @NonNull
  public final com.welraria.g2u.widgets.view.SideBarRecyclerView sbrvAnniversaryList;

  /**
   * Parameter order here decides the order the subclass must pass its casts in: side bar first,
   * then the list.
   */
  protected ActivityAnniversaryManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.SideBar sbAnniversary
      , com.welraria.g2u.widgets.view.SideBarRecyclerView sbrvAnniversaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbAnniversary = sbAnniversary;
    this.sbrvAnniversaryList = sbrvAnniversaryList;
  }

  @NonNull
  public static ActivityAnniversaryManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnniversaryManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityAnniversaryManagementBinding>inflateInternal(inflater, R.layout.activity_anniversary_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnniversaryManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnniversaryManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<ActivityAnniversaryManagementBinding>inflateInternal(inflater, R.layout.activity_anniversary_management, null, false, component);
  }

  /**
   * Binds a view already built from this layout instead of inflating it again.
   */
  public static ActivityAnniversaryManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnniversaryManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnniversaryManagementBinding)bind(component, view, R.layout.activity_anniversary_management);
  }
}
