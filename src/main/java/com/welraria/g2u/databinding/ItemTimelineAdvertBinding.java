/*
 * Gives typed access to the card view and advert image view of the item_timeline_advert layout. It
 * also provides static factories that inflate that layout or attach to an existing view built from
 * it. All factories go through the data binding library, which maps R.layout.item_timeline_advert
 * to the concrete class, so callers never construct the binding directly.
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

public abstract class ItemTimelineAdvertBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.CardView cvItemTimeline;

  @NonNull
  public final android.widget.ImageView ivShowAdvert;

  /**
   * The card view and image view are fixed at construction and never reassigned.
   */
  protected ItemTimelineAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.CardView cvItemTimeline
      , android.widget.ImageView ivShowAdvert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItemTimeline = cvItemTimeline;
    this.ivShowAdvert = ivShowAdvert;
  }

  /**
   * Falls back to the default binding component registered with DataBindingUtil.
   */
  @NonNull
  public static ItemTimelineAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimelineAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through untouched. With attachToRoot true the inflated view
    // becomes a child of root.
    return ViewDataBinding.<ItemTimelineAdvertBinding>inflateInternal(inflater, R.layout.item_timeline_advert, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimelineAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimelineAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view has no layout parameters until something adds it
    // to a container.
    return ViewDataBinding.<ItemTimelineAdvertBinding>inflateInternal(inflater, R.layout.item_timeline_advert, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from item_timeline_advert instead of inflating a
   * new one.
   */
  public static ItemTimelineAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimelineAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimelineAdvertBinding)bind(component, view, R.layout.item_timeline_advert);
  }
}
