/*
 * Base binding for the activity_anniversary_list layout. It exposes its refreshable list view as a
 * field and offers static factories that either inflate the layout or wrap a view already built
 * from it. The inflate and bind variants without a component fill in the default component from
 * DataBindingUtil and then pass the layout id to ViewDataBinding.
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

public abstract class ActivityAnniversaryListBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it keeps pointing at the same view for the life
   * of the binding.
   */
  @NonNull
  public final com.welraria.g2u.widgets.view.G2URefreshRecyclerView rvAnniversaryList;

  /**
   * The subclass passes its view, cast from the bindings array, and its count of watched
   * observable fields.
   */
  protected ActivityAnniversaryListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.G2URefreshRecyclerView rvAnniversaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnniversaryList = rvAnniversaryList;
  }

  @NonNull
  public static ActivityAnniversaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnniversaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree becomes a child of root; root may be null only
    // when attachToRoot is false.
    return ViewDataBinding.<ActivityAnniversaryListBinding>inflateInternal(inflater, R.layout.activity_anniversary_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnniversaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnniversaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityAnniversaryListBinding>inflateInternal(inflater, R.layout.activity_anniversary_list, null, false, component);
  }

  /**
   * Works on a view already inflated from activity_anniversary_list, without inflating again.
   */
  public static ActivityAnniversaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnniversaryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnniversaryListBinding)bind(component, view, R.layout.activity_anniversary_list);
  }
}
