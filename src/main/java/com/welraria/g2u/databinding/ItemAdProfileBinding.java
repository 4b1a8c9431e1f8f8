/*
 * Gives typed, public final access to three ImageViews of the item_ad_profile layout and provides
 * static factories for the binding. Each non-deprecated inflate or bind overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The twin hands
 * R.layout.item_ad_profile to ViewDataBinding.inflateInternal or bind. The protected constructor
 * only stores the views it receives, in the order ivProfileBtn, ivProfileCover, ivProfileTag.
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

public abstract class ItemAdProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivProfileBtn;

  @NonNull
  public final android.widget.ImageView ivProfileCover;

  @NonNull
  public final android.widget.ImageView ivProfileTag;

  /**
   * Callers must pass the views in this parameter order. The subclass passes slot 3 first here, so
   * the order follows these names, not slot numbers.
   */
  protected ItemAdProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivProfileBtn
      , android.widget.ImageView ivProfileCover
      , android.widget.ImageView ivProfileTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfileBtn = ivProfileBtn;
    this.ivProfileCover = ivProfileCover;
    this.ivProfileTag = ivProfileTag;
  }

  @NonNull
  public static ItemAdProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return ViewDataBinding.<ItemAdProfileBinding>inflateInternal(inflater, R.layout.item_ad_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and lacks parent layout
    // parameters.
    return ViewDataBinding.<ItemAdProfileBinding>inflateInternal(inflater, R.layout.item_ad_profile, null, false, component);
  }

  public static ItemAdProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated item_ad_profile layout; the result is cast to
    // ItemAdProfileBinding.
    return (ItemAdProfileBinding)bind(component, view, R.layout.item_ad_profile);
  }
}
