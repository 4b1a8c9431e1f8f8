/*
 * Exposes the content LinearLayout, the share-item RecyclerView and the cancel TextView of the
 * dialog_share_popular layout. The static inflate methods create the tree from that layout, and
 * bind wraps an existing root. Both delegate to ViewDataBinding, which returns a subclass that
 * passes the located views into the constructor. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take a component.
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

public abstract class DialogSharePopularBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvShareItem;

  @NonNull
  public final android.widget.TextView tvAlertNegative;

  /**
   * The three views come in alphabetical field order, already found by the subclass, which also
   * supplies _localFieldCount.
   */
  protected DialogSharePopularBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout content
      , android.support.v7.widget.RecyclerView rvShareItem
      , android.widget.TextView tvAlertNegative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.rvShareItem = rvShareItem;
    this.tvAlertNegative = tvAlertNegative;
  }

  @NonNull
  public static DialogSharePopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot is ignored and the tree is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSharePopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSharePopularBinding>inflateInternal(inflater, R.layout.dialog_share_popular, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSharePopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSharePopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false, so the caller attaches the returned root itself.
    return ViewDataBinding.<DialogSharePopularBinding>inflateInternal(inflater, R.layout.dialog_share_popular, null, false, component);
  }

  public static DialogSharePopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSharePopularBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a dialog_share_popular tree.
    return (DialogSharePopularBinding)bind(component, view, R.layout.dialog_share_popular);
  }
}
