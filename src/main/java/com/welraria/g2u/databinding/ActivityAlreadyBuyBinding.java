/*
 * Base binding for the activity_already_buy layout. It holds the layout's one view field and
 * offers static ways to inflate the layout or to wrap a view that is already inflated. Each entry
 * point hands R.layout.activity_already_buy to ViewDataBinding, which builds the binding for that
 * layout.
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

public abstract class ActivityAlreadyBuyBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, from the view the subclass finds in the layout.
   */
  @NonNull
  public final com.welraria.g2u.widgets.view.SmartRecyclerView rvAlreadyBuy;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ActivityAlreadyBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.SmartRecyclerView rvAlreadyBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlreadyBuy = rvAlreadyBuy;
  }

  @NonNull
  public static ActivityAlreadyBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set as default in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlreadyBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAlreadyBuyBinding>inflateInternal(inflater, R.layout.activity_already_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlreadyBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlreadyBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the inflated root stays unattached, so its layout_ attributes are not resolved
    // against any container.
    return ViewDataBinding.<ActivityAlreadyBuyBinding>inflateInternal(inflater, R.layout.activity_already_buy, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAlreadyBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlreadyBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlreadyBuyBinding)bind(component, view, R.layout.activity_already_buy);
  }
}
