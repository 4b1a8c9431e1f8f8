/*
 * Declares the typed handle for item_image: a card, an image view and a nested binding for an
 * included topic store layout, all fixed at construction. The constructor registers that nested
 * binding as contained, so it links back to this one. The static inflate and bind overloads route
 * to ViewDataBinding with R.layout.item_image, filling in the default component when none is
 * given.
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

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.CardView cvCard;

  @NonNull
  public final android.widget.ImageView ivImage;

  /**
   * Holds the binding of the included layout rather than a plain view, so that layout's own views
   * are reached through this field.
   */
  @NonNull
  public final com.welraria.g2u.databinding.ItemHomeTopicStoreBinding layoutTopicStore;

  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.CardView cvCard
      , android.widget.ImageView ivImage
      , com.welraria.g2u.databinding.ItemHomeTopicStoreBinding layoutTopicStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCard = cvCard;
    this.ivImage = ivImage;
    this.layoutTopicStore = layoutTopicStore;
    // Ties the included binding to this parent, so a rebind the child requests is forwarded up to
    // this binding.
    setContainedBinding(this.layoutTopicStore);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the library creates. component may be null.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
