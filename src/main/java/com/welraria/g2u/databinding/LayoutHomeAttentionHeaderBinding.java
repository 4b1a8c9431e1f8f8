/*
 * Gives typed access to the four id-carrying views of layout_home_attention_header: a close
 * ImageView, a LinearLayout, a RecyclerView and a TextView. A caller gets an instance in one of
 * two ways: the inflate overloads build the view tree, and bind wraps a tree that already exists.
 * Each overload without a component argument reads DataBindingUtil's default component and
 * forwards to its deprecated counterpart. That counterpart passes this layout's resource id to
 * ViewDataBinding. The view fields are final and are set once, in the constructor.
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

public abstract class LayoutHomeAttentionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeaderClose;

  @NonNull
  public final android.widget.LinearLayout layoutAttentionHeader;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvAttentionRecommend;

  @NonNull
  public final android.widget.TextView tvAddAttention;

  /**
   * Only a subclass calls this, after it has located the views. The arguments are stored as given,
   * and _localFieldCount is handed straight to ViewDataBinding.
   */
  protected LayoutHomeAttentionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHeaderClose
      , android.widget.LinearLayout layoutAttentionHeader
      , android.support.v7.widget.RecyclerView rvAttentionRecommend
      , android.widget.TextView tvAddAttention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeaderClose = ivHeaderClose;
    this.layoutAttentionHeader = layoutAttentionHeader;
    this.rvAttentionRecommend = rvAttentionRecommend;
    this.tvAddAttention = tvAddAttention;
  }

  @NonNull
  public static LayoutHomeAttentionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If root is non-null, the inflated header takes that parent's layout params, and it is added
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeAttentionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeAttentionHeaderBinding>inflateInternal(inflater, R.layout.layout_home_attention_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeAttentionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeAttentionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and gets
    // no parent layout params.
    return ViewDataBinding.<LayoutHomeAttentionHeaderBinding>inflateInternal(inflater, R.layout.layout_home_attention_header, null, false, component);
  }

  public static LayoutHomeAttentionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeAttentionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed to return ViewDataBinding for the given layout id, so the result is
    // cast to this layout's binding type.
    return (LayoutHomeAttentionHeaderBinding)bind(component, view, R.layout.layout_home_attention_header);
  }
}
