/*
 * Declares the typed binding for the add-contacts screen. Six public fields expose three
 * RelativeLayouts, an AppBarLayout, a SideBar and a SideBarRecyclerView. The protected constructor
 * stores them by position, so ActivityAddContactsBindingImpl must pass the views in this order.
 * Inflate overloads build the view tree from activity_add_contacts through inflateInternal, and
 * bind overloads wrap an existing view. Overloads without a component fill in DataBindingUtil's
 * default.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.welraria.g2u.R;

public abstract class ActivityAddContactsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout layouContactsContent;
  @NonNull
  public final android.support.design.widget.AppBarLayout layoutAppbar;
  @NonNull
  public final android.widget.RelativeLayout layoutContainerLoading;
  @NonNull
  public final android.widget.RelativeLayout layoutManualAdd;
  @NonNull
  public final com.welraria.g2u.widgets.view.SideBar sbContacts;
  @NonNull
  public final com.welraria.g2u.widgets.view.SideBarRecyclerView sbrvContacts;

  protected ActivityAddContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout layouContactsContent, android.support.design.widget.AppBarLayout layoutAppbar,
      android.widget.RelativeLayout layoutContainerLoading, android.widget.RelativeLayout layoutManualAdd,
      com.welraria.g2u.widgets.view.SideBar sbContacts,
      com.welraria.g2u.widgets.view.SideBarRecyclerView sbrvContacts) {
    // The implementation passes 0 as the local field count because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.layouContactsContent = layouContactsContent;
    this.layoutAppbar = layoutAppbar;
    this.layoutContainerLoading = layoutContainerLoading;
    this.layoutManualAdd = layoutManualAdd;
    this.sbContacts = sbContacts;
    this.sbrvContacts = sbrvContacts;
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When a parent is given but attachToParent is false, the parent only supplies layout params
    // for the root and the root is not added to it.
    return (ActivityAddContactsBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.activity_add_contacts, parent,
            attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityAddContactsBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.activity_add_contacts, null, false,
            bindingComponent);
  }

  /**
   * Uses the default component. The view must have come from activity_add_contacts for the cast to
   * hold.
   */
  public static ActivityAddContactsBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddContactsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // The layout id passed here is what the library uses to choose the binding class for the view.
    return (ActivityAddContactsBinding) bind(bindingComponent, view, com.welraria.g2u.R.layout.activity_add_contacts);
  }
}
