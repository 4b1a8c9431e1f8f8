/*
 * Binds the item_userwork_linear layout, which combines its own views with three included layouts.
 * Those are a recommend item, a vote button style and a vote-number row, each exposed as its own
 * binding. The constructor registers every included binding with this one, tying their rebinds to
 * this binding. Static factories inflate or attach through the data binding library using
 * R.layout.item_userwork_linear.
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

public abstract class ItemUserworkLinearBinding extends ViewDataBinding {
  /**
   * Binding of the included recommend layout. Its views are reached through this object instead of
   * directly on this class.
   */
  @NonNull
  public final com.welraria.g2u.databinding.ItemRecommendBinding itemRecommend;

  @NonNull
  public final android.widget.TextView itemUserworkPlaceholder;

  @NonNull
  public final android.widget.ImageView ivTemplateCardCover;

  @NonNull
  public final android.widget.LinearLayout layoutCardButtonContainer;

  @NonNull
  public final com.welraria.g2u.databinding.LayoutVoteButtonStyleBinding layoutVoteButton;

  /**
   * Typed only as View, so callers can rely on View methods alone without a cast.
   */
  @NonNull
  public final android.view.View linearRankingNumber;

  @NonNull
  public final com.welraria.g2u.databinding.LayoutUserworkVoteNumberLinearBinding linearVoteNumber;

  protected ItemUserworkLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.databinding.ItemRecommendBinding itemRecommend
      , android.widget.TextView itemUserworkPlaceholder
      , android.widget.ImageView ivTemplateCardCover
      , android.widget.LinearLayout layoutCardButtonContainer
      , com.welraria.g2u.databinding.LayoutVoteButtonStyleBinding layoutVoteButton
      , android.view.View linearRankingNumber
      , com.welraria.g2u.databinding.LayoutUserworkVoteNumberLinearBinding linearVoteNumber) {
    // The superclass must be set up before setContainedBinding, because registration happens on
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecommend = itemRecommend;
    // Registers the included binding with this one, so that binding's pending work runs as part of
    // this binding's pass.
    setContainedBinding(this.itemRecommend);
    this.itemUserworkPlaceholder = itemUserworkPlaceholder;
    this.ivTemplateCardCover = ivTemplateCardCover;
    this.layoutCardButtonContainer = layoutCardButtonContainer;
    this.layoutVoteButton = layoutVoteButton;
    // Same registration for the vote button include. Each include that is passed in has to be
    // registered like this.
    setContainedBinding(this.layoutVoteButton);
    this.linearRankingNumber = linearRankingNumber;
    this.linearVoteNumber = linearVoteNumber;
    // The third and last include is registered, which matches the three binding-typed fields.
    setContainedBinding(this.linearVoteNumber);
  }

  @NonNull
  public static ItemUserworkLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and leaves attachment to the attachToRoot flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserworkLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserworkLinearBinding>inflateInternal(inflater, R.layout.item_userwork_linear, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserworkLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserworkLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached. The included layouts are inflated as part of the same tree.
    return ViewDataBinding.<ItemUserworkLinearBinding>inflateInternal(inflater, R.layout.item_userwork_linear, null, false, component);
  }

  public static ItemUserworkLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserworkLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an item_userwork_linear layout for the library to map it to
    // this type.
    return (ItemUserworkLinearBinding)bind(component, view, R.layout.item_userwork_linear);
  }
}
