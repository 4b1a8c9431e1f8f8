/*
 * Declares the typed binding for the add-friend layout. It exposes an ImageView, a TabLayout, a
 * TextView and a ViewPager as public fields, set once by the protected constructor. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with activity_add_friend, and each bind
 * overload wraps an existing view under the same layout id. Overloads that take no component pass
 * DataBindingUtil's default.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.R;

public abstract class ActivityAddFriendBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView ivTabFriendIndicator;
  @NonNull
  public final android.support.design.widget.TabLayout tabFriendTag;
  @NonNull
  public final TextView tvSearchCard;
  @NonNull
  public final android.support.v4.view.ViewPager vpFriendList;

  protected ActivityAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivTabFriendIndicator, android.support.design.widget.TabLayout tabFriendTag,
      TextView tvSearchCard, android.support.v4.view.ViewPager vpFriendList) {
    // The arguments are positional, so the subclass must pass the four views in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabFriendIndicator = ivTabFriendIndicator;
    this.tabFriendTag = tabFriendTag;
    this.tvSearchCard = tvSearchCard;
    this.vpFriendList = vpFriendList;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form so the layout id and the cast live in one place.
    return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ActivityAddFriendBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.activity_add_friend, parent,
            attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and the caller must add it.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent, LayoutInflater drops the root's layout attributes from the XML, so the
    // caller supplies layout params when adding it.
    return (ActivityAddFriendBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.activity_add_friend, null, false,
            bindingComponent);
  }

  public static ActivityAddFriendBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFriendBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_add_friend, because the layout id
    // selects which binding class the library creates.
    return (ActivityAddFriendBinding) bind(bindingComponent, view, com.welraria.g2u.R.layout.activity_add_friend);
  }
}
