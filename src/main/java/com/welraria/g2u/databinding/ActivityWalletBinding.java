/*
 * Declares three typed view handles for the activity_wallet layout, a LinearLayout, a
 * SmartRefreshLayout and a TextView, plus static factories. inflate builds the tree from that
 * layout, and bind wraps an existing one. The no-component overloads pass DataBindingUtil's
 * default component to the deprecated overloads. The fields are final and are filled once through
 * the protected constructor.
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

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutWalletContent;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshWallet;

  @NonNull
  public final android.widget.TextView tvWalletBalance;

  /**
   * The subclass must pass the views in this parameter order; each is stored unchanged in the
   * matching field.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout layoutWalletContent
      , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshWallet
      , android.widget.TextView tvWalletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWalletContent = layoutWalletContent;
    this.refreshWallet = refreshWallet;
    this.tvWalletBalance = tvWalletBalance;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given the fixed R.layout.activity_wallet, so the returned binding matches
    // these fields.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the new tree detached.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for R.layout.activity_wallet to this type.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
