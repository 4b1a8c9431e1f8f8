/*
 * Exposes three TextViews of the dialog_bottom_choice_pic layout as final fields. It also gives
 * static factories that inflate that layout or wrap an inflated view. Overloads without a
 * component use DataBindingUtil's default and forward to the deprecated ones, which call
 * ViewDataBinding with R.layout.dialog_bottom_choice_pic.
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

public abstract class DialogBottomChoicePicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAlbum;

  @NonNull
  public final android.widget.TextView tvAlertNegative;

  @NonNull
  public final android.widget.TextView tvPhoto;

  /**
   * Order is tvAlbum, tvAlertNegative, tvPhoto. The subclass's super call must pass the views in
   * this order.
   */
  protected DialogBottomChoicePicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvAlbum
      , android.widget.TextView tvAlertNegative
      , android.widget.TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlbum = tvAlbum;
    this.tvAlertNegative = tvAlertNegative;
    this.tvPhoto = tvPhoto;
  }

  /**
   * Forwards with the default component. The new tree joins root only when attachToRoot is true.
   */
  @NonNull
  public static DialogBottomChoicePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomChoicePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomChoicePicBinding>inflateInternal(inflater, R.layout.dialog_bottom_choice_pic, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomChoicePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and a false attach flag mean the view comes back detached.
   */
  @Deprecated
  @NonNull
  public static DialogBottomChoicePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomChoicePicBinding>inflateInternal(inflater, R.layout.dialog_bottom_choice_pic, null, false, component);
  }

  public static DialogBottomChoicePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.dialog_bottom_choice_pic for the cast to succeed.
   */
  @Deprecated
  public static DialogBottomChoicePicBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomChoicePicBinding)bind(component, view, R.layout.dialog_bottom_choice_pic);
  }
}
