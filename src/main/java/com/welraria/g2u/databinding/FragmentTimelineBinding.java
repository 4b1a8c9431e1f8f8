/*
 * Binds the fragment_timeline layout, which exposes a G2URefreshRecyclerView list and holds a
 * UserInfoModel.UserBean variable. The variable lives in mUser; subclasses write it through
 * setUser, and getUser reads it. Instances come from the inflate overloads or from bind on an
 * existing view. All of these hand R.layout.fragment_timeline to the data binding library, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;

/**
 * Abstract base that keeps the list view and the user variable. A subclass decides how setUser
 * stores the variable.
 */
public abstract class FragmentTimelineBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final G2URefreshRecyclerView rvList;

  @Bindable
  protected UserInfoModel.UserBean mUser;

  protected FragmentTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      G2URefreshRecyclerView rvList) {
    // rvList arrives from the subclass, already found in the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  public abstract void setUser(@Nullable UserInfoModel.UserBean user);

  @Nullable
  public UserInfoModel.UserBean getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates fragment_timeline under root and attaches it only when attachToRoot is true.
    return (FragmentTimelineBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and leaves the view detached.
    return (FragmentTimelineBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline, null, false, component);
  }
  public static FragmentTimelineBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentTimelineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an existing fragment_timeline view by layout id.
    return (FragmentTimelineBinding)android.databinding.ViewDataBinding.bind(component, view, R.layout.fragment_timeline);
  }
}
