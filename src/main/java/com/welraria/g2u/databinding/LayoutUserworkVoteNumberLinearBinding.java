/*
 * Exposes a LinearLayout and a TextView from the vote-number layout as final public fields and
 * provides the entry points that create a binding for it. The inflate overloads create
 * layout_userwork_vote_number_linear through ViewDataBinding.inflateInternal, with or without a
 * parent. bind wraps a view inflated elsewhere. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so callers reach the views
 * only through the fields.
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

public abstract class LayoutUserworkVoteNumberLinearBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutVoteNumber;

  @NonNull
  public final android.widget.TextView tvVoteNumber;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded to
   * ViewDataBinding untouched.
   */
  protected LayoutUserworkVoteNumberLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout layoutVoteNumber
      , android.widget.TextView tvVoteNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVoteNumber = layoutVoteNumber;
    this.tvVoteNumber = tvVoteNumber;
  }

  @NonNull
  public static LayoutUserworkVoteNumberLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot has effect only with a non-null root; with true, the layout is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserworkVoteNumberLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserworkVoteNumberLinearBinding>inflateInternal(inflater, R.layout.layout_userwork_vote_number_linear, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserworkVoteNumberLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserworkVoteNumberLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the caller must add the root view to a parent itself.
    return ViewDataBinding.<LayoutUserworkVoteNumberLinearBinding>inflateInternal(inflater, R.layout.layout_userwork_vote_number_linear, null, false, component);
  }

  public static LayoutUserworkVoteNumberLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserworkVoteNumberLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already in the hierarchy, using the layout id to select this binding type.
    return (LayoutUserworkVoteNumberLinearBinding)bind(component, view, R.layout.layout_userwork_vote_number_linear);
  }
}
