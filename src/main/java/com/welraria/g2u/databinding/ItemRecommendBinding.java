/*
 * Abstract binding for the recommend item layout: it exposes the card, image and name views as
 * public final fields and offers static factories that inflate that layout or bind an existing
 * view of it. Each shorter inflate or bind overload supplies DataBindingUtil.getDefaultComponent()
 * and delegates to the component-taking overload. That overload passes R.layout.item_recommend to
 * ViewDataBinding. A concrete subclass fills the view fields through the protected constructor.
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

public abstract class ItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.CardView cvImage;

  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.TextView tvName;

  protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.CardView cvImage
      , android.widget.ImageView ivImage
      , android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the result is attached nowhere and gets no parent layout
    // parameters, so the caller must add it to a container.
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, null, false, component);
  }

  public static ItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_recommend and already carries, or can be
    // given, a binding of this type.
    return (ItemRecommendBinding)bind(component, view, R.layout.item_recommend);
  }
}
