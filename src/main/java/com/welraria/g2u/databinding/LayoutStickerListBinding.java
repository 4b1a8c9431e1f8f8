/*
 * Abstract binding for the sticker list layout. It exposes two ImageViews, the category and
 * sticker RecyclerViews, five alert TextViews (title, message, category, positive, negative) and a
 * price label. There is no bindable variable, so the class only holds view references. All
 * instances come from the static inflate and bind factories, which pass the layout_sticker_list id
 * to ViewDataBinding; the overloads without a component use DataBindingUtil's default component.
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

public abstract class LayoutStickerListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEditMenuMarket;

  @NonNull
  public final android.widget.ImageView ivStickerBlur;

  /**
   * Separate RecyclerViews hold the category list and the sticker list; each needs its own adapter
   * and layout manager from the caller.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView rvStickerCateList;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvStickerList;

  @NonNull
  public final android.widget.TextView tvAlertCategory;

  @NonNull
  public final android.widget.TextView tvAlertMessage;

  @NonNull
  public final android.widget.TextView tvAlertNegative;

  @NonNull
  public final android.widget.TextView tvAlertPositive;

  @NonNull
  public final android.widget.TextView tvAlertTitle;

  @NonNull
  public final android.widget.TextView tvStickerPrice;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass the views
   * in this order even though their layout indices differ.
   */
  protected LayoutStickerListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivEditMenuMarket
      , android.widget.ImageView ivStickerBlur
      , android.support.v7.widget.RecyclerView rvStickerCateList
      , android.support.v7.widget.RecyclerView rvStickerList
      , android.widget.TextView tvAlertCategory
      , android.widget.TextView tvAlertMessage
      , android.widget.TextView tvAlertNegative
      , android.widget.TextView tvAlertPositive
      , android.widget.TextView tvAlertTitle
      , android.widget.TextView tvStickerPrice) {
    // The views are assigned after super so the base binding is set up before the fields are
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditMenuMarket = ivEditMenuMarket;
    this.ivStickerBlur = ivStickerBlur;
    this.rvStickerCateList = rvStickerCateList;
    this.rvStickerList = rvStickerList;
    this.tvAlertCategory = tvAlertCategory;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertNegative = tvAlertNegative;
    this.tvAlertPositive = tvAlertPositive;
    this.tvAlertTitle = tvAlertTitle;
    this.tvStickerPrice = tvStickerPrice;
  }

  @NonNull
  public static LayoutStickerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStickerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view becomes a child of root; otherwise root only
    // shapes its layout parameters.
    return ViewDataBinding.<LayoutStickerListBinding>inflateInternal(inflater, R.layout.layout_sticker_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStickerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates a detached view; the caller must add getRoot() to a parent before it is shown.
    return ViewDataBinding.<LayoutStickerListBinding>inflateInternal(inflater, R.layout.layout_sticker_list, null, false, component);
  }

  public static LayoutStickerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStickerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view inflated from layout_sticker_list instead of inflating a new one.
    return (LayoutStickerListBinding)bind(component, view, R.layout.layout_sticker_list);
  }
}
