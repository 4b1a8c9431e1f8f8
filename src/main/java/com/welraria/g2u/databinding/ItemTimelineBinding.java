/*
 * Binds the item_timeline card layout, exposing eight views, including a checked text view, a
 * price frame and four image views. It also holds a CardDataBean variable for the layout's
 * expressions. The subclass stores the variable through setDataBean, and getDataBean reads the
 * same field back. The static inflate and bind factories route through the data binding library
 * using R.layout.item_timeline, and the library returns the matching concrete binding.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

public abstract class ItemTimelineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckedTextView cbStar;

  @NonNull
  public final android.support.v7.widget.CardView cvItemTimeline;

  @NonNull
  public final android.widget.FrameLayout flPriceLayout;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivCoverTag;

  @NonNull
  public final android.widget.ImageView ivInner;

  @NonNull
  public final android.widget.ImageView ivLimitTag;

  @NonNull
  public final android.widget.TextView tvPriceTag;

  @Bindable
  protected com.welraria.g2u.model.CardDataBean mDataBean;

  /**
   * Each view argument is assigned to its final field in declaration order, and none is looked up
   * again later.
   */
  protected ItemTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckedTextView cbStar
      , android.support.v7.widget.CardView cvItemTimeline
      , android.widget.FrameLayout flPriceLayout
      , android.widget.ImageView ivCover
      , android.widget.ImageView ivCoverTag
      , android.widget.ImageView ivInner
      , android.widget.ImageView ivLimitTag
      , android.widget.TextView tvPriceTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbStar = cbStar;
    this.cvItemTimeline = cvItemTimeline;
    this.flPriceLayout = flPriceLayout;
    this.ivCover = ivCover;
    this.ivCoverTag = ivCoverTag;
    this.ivInner = ivInner;
    this.ivLimitTag = ivLimitTag;
    this.tvPriceTag = tvPriceTag;
  }

  /**
   * The concrete subclass decides how storing the bean marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setDataBean(@Nullable com.welraria.g2u.model.CardDataBean DataBean);

  /**
   * Returns whatever was last stored, which may be null before any bean is set.
   */
  @Nullable
  public com.welraria.g2u.model.CardDataBean getDataBean() {
    return mDataBean;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is what the library uses to find the implementation class for this binding.
    return ViewDataBinding.<ItemTimelineBinding>inflateInternal(inflater, R.layout.item_timeline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the root has no parent layout
    // parameters.
    return ViewDataBinding.<ItemTimelineBinding>inflateInternal(inflater, R.layout.item_timeline, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_timeline, using the default component.
   */
  public static ItemTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimelineBinding)bind(component, view, R.layout.item_timeline);
  }
}
