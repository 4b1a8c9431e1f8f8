/*
 * Exposes the title, message, positive and negative TextViews of the dialog_first_agreement
 * layout. A caller gets an instance either by inflating that layout through inflate or by wrapping
 * an already inflated root with bind. In both cases the work is done by ViewDataBinding, which
 * returns a subclass that supplies the four views to the constructor. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that accepts
 * one.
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

public abstract class DialogFirstAgreementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAlertMessage;

  @NonNull
  public final android.widget.TextView tvAlertNegative;

  @NonNull
  public final android.widget.TextView tvAlertPositive;

  @NonNull
  public final android.widget.TextView tvAlertTitle;

  /**
   * The four TextViews come in alphabetical order by field name, which is also the parameter order
   * the subclass must follow when casting its slots.
   */
  protected DialogFirstAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvAlertMessage
      , android.widget.TextView tvAlertNegative
      , android.widget.TextView tvAlertPositive
      , android.widget.TextView tvAlertTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertNegative = tvAlertNegative;
    this.tvAlertPositive = tvAlertPositive;
    this.tvAlertTitle = tvAlertTitle;
  }

  @NonNull
  public static DialogFirstAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot only matters when root is non-null; with a null root the tree is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstAgreementBinding>inflateInternal(inflater, R.layout.dialog_first_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirstAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false, so the returned tree is detached and its root keeps no parent layout
    // params.
    return ViewDataBinding.<DialogFirstAgreementBinding>inflateInternal(inflater, R.layout.dialog_first_agreement, null, false, component);
  }

  public static DialogFirstAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_first_agreement tree for the cast to succeed.
    return (DialogFirstAgreementBinding)bind(component, view, R.layout.dialog_first_agreement);
  }
}
