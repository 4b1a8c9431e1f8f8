/*
 * Exposes one public final ImageView from the item_add_friend_recommend_uwork layout and provides
 * static inflate and bind entry points for the binding. Calls without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those hand
 * R.layout.item_add_friend_recommend_uwork to ViewDataBinding's inflateInternal or bind. The
 * protected constructor only stores the ImageView a subclass gives it.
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

public abstract class ItemAddFriendRecommendUworkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivItemUworkCover;

  /**
   * The single view argument becomes ivItemUworkCover unchanged.
   */
  protected ItemAddFriendRecommendUworkBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivItemUworkCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemUworkCover = ivItemUworkCover;
  }

  @NonNull
  public static ItemAddFriendRecommendUworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddFriendRecommendUworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddFriendRecommendUworkBinding>inflateInternal(inflater, R.layout.item_add_friend_recommend_uwork, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddFriendRecommendUworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddFriendRecommendUworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is inflated standalone and returned detached.
    return ViewDataBinding.<ItemAddFriendRecommendUworkBinding>inflateInternal(inflater, R.layout.item_add_friend_recommend_uwork, null, false, component);
  }

  public static ItemAddFriendRecommendUworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddFriendRecommendUworkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_add_friend_recommend_uwork layout; the result is
    // cast to this type.
    return (ItemAddFriendRecommendUworkBinding)bind(component, view, R.layout.item_add_friend_recommend_uwork);
  }
}
