/*
 * Holds typed references to the views of the activity_sign_page layout, among them a
 * SmartRefreshLayout, an RCRelativeLayout, a RecyclerView and a plain View, and offers factories
 * to inflate the layout or wrap an inflated view. The overloads without a component supply
 * DataBindingUtil's default component and forward to the variants that call ViewDataBinding with
 * R.layout.activity_sign_page. A subclass locates the views and passes them to the protected
 * constructor, which assigns each final field once.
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

public abstract class ActivitySignPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckedTextView ctvSignIn;

  @NonNull
  public final android.widget.ImageView ivSignAvatar;

  /**
   * A refresh container from an external library, exposed with its concrete type so callers reach
   * its API without casting.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout layoutHomeRefresh;

  @NonNull
  public final android.widget.LinearLayout layoutSignContent;

  /**
   * Exposed as the library's RCRelativeLayout rather than a plain layout type.
   */
  @NonNull
  public final com.gcssloop.widget.RCRelativeLayout rrlLayout;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvWelfareList;

  @NonNull
  public final android.widget.TextView tvSignMoneyNum;

  @NonNull
  public final android.widget.TextView tvSignText;

  /**
   * Typed only as View, so callers that need a subtype must cast it themselves.
   */
  @NonNull
  public final android.view.View viewIcon;

  /**
   * Parameters arrive in alphabetical field order, not layout order; a subclass must match this
   * order exactly or views land in the wrong fields.
   */
  protected ActivitySignPageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckedTextView ctvSignIn
      , android.widget.ImageView ivSignAvatar
      , com.scwang.smartrefresh.layout.SmartRefreshLayout layoutHomeRefresh
      , android.widget.LinearLayout layoutSignContent
      , com.gcssloop.widget.RCRelativeLayout rrlLayout
      , android.support.v7.widget.RecyclerView rvWelfareList
      , android.widget.TextView tvSignMoneyNum
      , android.widget.TextView tvSignText
      , android.view.View viewIcon) {
    // The superclass must be called before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvSignIn = ctvSignIn;
    this.ivSignAvatar = ivSignAvatar;
    this.layoutHomeRefresh = layoutHomeRefresh;
    this.layoutSignContent = layoutSignContent;
    this.rrlLayout = rrlLayout;
    this.rvWelfareList = rvWelfareList;
    this.tvSignMoneyNum = tvSignMoneyNum;
    this.tvSignText = tvSignText;
    this.viewIcon = viewIcon;
  }

  @NonNull
  public static ActivitySignPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params; with attachToRoot false the caller still has to add the
    // root to a hierarchy.
    return ViewDataBinding.<ActivitySignPageBinding>inflateInternal(inflater, R.layout.activity_sign_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivitySignPageBinding>inflateInternal(inflater, R.layout.activity_sign_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sign_page, using the default component.
   */
  public static ActivitySignPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id decides which binding comes back.
    return (ActivitySignPageBinding)bind(component, view, R.layout.activity_sign_page);
  }
}
