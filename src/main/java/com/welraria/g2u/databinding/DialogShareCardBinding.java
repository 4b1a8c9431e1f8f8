/*
 * Exposes eight views of the dialog_share_card layout: the content container, the card
 * RecyclerView, a shadow View and five TextViews. inflate builds the tree from that layout id, and
 * bind wraps one that already exists. Both routes end in ViewDataBinding, which returns a subclass
 * whose constructor fills the final fields. The fields and constructor parameters are in
 * alphabetical order, and each short overload passes DataBindingUtil.getDefaultComponent() to the
 * longer one.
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

public abstract class DialogShareCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout dialogContent;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvShareCard;

  /**
   * Typed as a plain View, so it carries no widget-specific API.
   */
  @NonNull
  public final android.view.View shadowPlaceholder;

  @NonNull
  public final android.widget.TextView tvAlertNegative;

  @NonNull
  public final android.widget.TextView tvAlertPositive;

  @NonNull
  public final android.widget.TextView tvAlertTitle;

  @NonNull
  public final android.widget.TextView tvRecommendHome;

  @NonNull
  public final android.widget.TextView tvShareMemories;

  /**
   * The eight views come in alphabetical order by field name. DialogShareCardBindingImpl casts
   * each of its slots to fit this order, not the order of the layout.
   */
  protected DialogShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout dialogContent
      , android.support.v7.widget.RecyclerView rvShareCard
      , android.view.View shadowPlaceholder
      , android.widget.TextView tvAlertNegative
      , android.widget.TextView tvAlertPositive
      , android.widget.TextView tvAlertTitle
      , android.widget.TextView tvRecommendHome
      , android.widget.TextView tvShareMemories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContent = dialogContent;
    this.rvShareCard = rvShareCard;
    this.shadowPlaceholder = shadowPlaceholder;
    this.tvAlertNegative = tvAlertNegative;
    this.tvAlertPositive = tvAlertPositive;
    this.tvAlertTitle = tvAlertTitle;
    this.tvRecommendHome = tvRecommendHome;
    this.tvShareMemories = tvShareMemories;
  }

  @NonNull
  public static DialogShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is null, LayoutInflater ignores attachToRoot and returns a detached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareCardBinding>inflateInternal(inflater, R.layout.dialog_share_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<DialogShareCardBinding>inflateInternal(inflater, R.layout.dialog_share_card, null, false, component);
  }

  public static DialogShareCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_share_card tree, or the cast fails.
    return (DialogShareCardBinding)bind(component, view, R.layout.dialog_share_card);
  }
}
