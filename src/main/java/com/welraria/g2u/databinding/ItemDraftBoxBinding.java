/*
 * Declares the typed handle for the item_draft_box layout: five public final view fields, set once
 * by the protected constructor, plus static inflate and bind factories. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms. Those forms hand
 * R.layout.item_draft_box to ViewDataBinding so the library builds the concrete binding for that
 * layout. The fields are filled by a subclass that maps the inflated views, and callers only read
 * them.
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

public abstract class ItemDraftBoxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final android.support.v7.widget.CardView cvCard;

  @NonNull
  public final android.widget.ImageView ivCoverTag;

  @NonNull
  public final android.widget.ImageView ivForeCover;

  @NonNull
  public final android.widget.ImageView ivImage;

  protected ItemDraftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout contentContainer
      , android.support.v7.widget.CardView cvCard
      , android.widget.ImageView ivCoverTag
      , android.widget.ImageView ivForeCover
      , android.widget.ImageView ivImage) {
    // The base constructor must run before the fields are assigned. _localFieldCount tells the
    // base how many observables to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.cvCard = cvCard;
    this.ivCoverTag = ivCoverTag;
    this.ivForeCover = ivForeCover;
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the new view is not added to root, but root still supplies its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDraftBoxBinding>inflateInternal(inflater, R.layout.item_draft_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without layout params from any
    // parent.
    return ViewDataBinding.<ItemDraftBoxBinding>inflateInternal(inflater, R.layout.item_draft_box, null, false, component);
  }

  public static ItemDraftBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDraftBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if view is the root of a view inflated from item_draft_box.
    return (ItemDraftBoxBinding)bind(component, view, R.layout.item_draft_box);
  }
}
