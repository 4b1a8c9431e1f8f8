/*
 * Exposes a RecyclerView and a UserAttentionView from the item_add_friend_recommend layout as
 * public final fields. It also provides the static inflate and bind entry points that produce a
 * binding for that layout. The short overloads plug in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads taking a component. Those pass
 * R.layout.item_add_friend_recommend to the library. The protected constructor stores the two
 * views handed in by a subclass, the RecyclerView first.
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

public abstract class ItemAddFriendRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvFriendUwork;

  @NonNull
  public final com.welraria.g2u.widgets.view.UserAttentionView uavFriendInfo;

  /**
   * The RecyclerView parameter precedes the UserAttentionView parameter, and the subclass's
   * argument order must match it.
   */
  protected ItemAddFriendRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.RecyclerView rvFriendUwork
      , com.welraria.g2u.widgets.view.UserAttentionView uavFriendInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFriendUwork = rvFriendUwork;
    this.uavFriendInfo = uavFriendInfo;
  }

  @NonNull
  public static ItemAddFriendRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout parameters and the caller decides where
    // the view goes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddFriendRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddFriendRecommendBinding>inflateInternal(inflater, R.layout.item_add_friend_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddFriendRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the new view comes back detached.
    return ViewDataBinding.<ItemAddFriendRecommendBinding>inflateInternal(inflater, R.layout.item_add_friend_recommend, null, false, component);
  }

  public static ItemAddFriendRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddFriendRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_add_friend_recommend layout; the result is cast to
    // this type.
    return (ItemAddFriendRecommendBinding)bind(component, view, R.layout.item_add_friend_recommend);
  }
}
