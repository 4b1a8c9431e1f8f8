/*
 * Exposes two views of the fragment_add_anniversary_list layout, a SideBar and a
 * SideBarRecyclerView, as public final fields. It also provides static factories that inflate that
 * layout or bind an existing view to it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones taking an Object
 * component. Those ones hand R.layout.fragment_add_anniversary_list to
 * ViewDataBinding.inflateInternal or bind. The base class receives _localFieldCount from the
 * subclass that builds the instance.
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

public abstract class FragmentAddAnniversaryListBinding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.view.SideBar sbAddAnniversary;

  @NonNull
  public final com.welraria.g2u.widgets.view.SideBarRecyclerView sbrvAddAnniversaryList;

  /**
   * The subclass passes each view already cast to its type, and this constructor only stores them
   * after the base class is set up.
   */
  protected FragmentAddAnniversaryListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.SideBar sbAddAnniversary
      , com.welraria.g2u.widgets.view.SideBarRecyclerView sbrvAddAnniversaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbAddAnniversary = sbAddAnniversary;
    this.sbrvAddAnniversaryList = sbrvAddAnniversaryList;
  }

  @NonNull
  public static FragmentAddAnniversaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddAnniversaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached, using root only
    // for layout parameters.
    return ViewDataBinding.<FragmentAddAnniversaryListBinding>inflateInternal(inflater, R.layout.fragment_add_anniversary_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAnniversaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddAnniversaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent with false returns a detached tree.
    return ViewDataBinding.<FragmentAddAnniversaryListBinding>inflateInternal(inflater, R.layout.fragment_add_anniversary_list, null, false, component);
  }

  public static FragmentAddAnniversaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAnniversaryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_add_anniversary_list layout for the cast to hold.
    return (FragmentAddAnniversaryListBinding)bind(component, view, R.layout.fragment_add_anniversary_list);
  }
}
