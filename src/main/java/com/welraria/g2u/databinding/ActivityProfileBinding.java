/*
 * Exposes the profile's content LinearLayout, NestedScrollView, user header, memory list and
 * anniversary view from activity_profile as public final fields, without binding variables. The
 * static inflate and bind methods are the way in. They pass R.layout.activity_profile to
 * ViewDataBinding, which returns the concrete subclass that has filled the fields. The shorter
 * overloads fill in DataBindingUtil's default component before delegating.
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

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutProfileContent;

  @NonNull
  public final com.welraria.g2u.widgets.anniversary.MemoryHorizontalListView mhvMemoryList;

  @NonNull
  public final android.support.v4.widget.NestedScrollView nsvList;

  @NonNull
  public final com.welraria.g2u.widgets.anniversary.AnniversaryView rvAnniversaryList;

  @NonNull
  public final com.welraria.g2u.widgets.UserHeaderLayout uhdUser;

  /**
   * Only a subclass calls this, passing the five views it located. ViewDataBinding keeps the
   * component, root and _localFieldCount.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout layoutProfileContent
      , com.welraria.g2u.widgets.anniversary.MemoryHorizontalListView mhvMemoryList
      , android.support.v4.widget.NestedScrollView nsvList
      , com.welraria.g2u.widgets.anniversary.AnniversaryView rvAnniversaryList
      , com.welraria.g2u.widgets.UserHeaderLayout uhdUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProfileContent = layoutProfileContent;
    this.mhvMemoryList = mhvMemoryList;
    this.nsvList = nsvList;
    this.rvAnniversaryList = rvAnniversaryList;
    this.uhdUser = uhdUser;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which is null when none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_profile into root and attaches it only if attachToRoot is true. Returns
    // the binding that ViewDataBinding creates for that layout.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller receives a root view that it must add to a
    // container itself.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view already inflated from activity_profile instead of inflating
    // another copy.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
