/*
 * Declares the binding for the fragment_home_attention layout: five public fields give typed
 * access to its views, and a subclass supplies setFragment. The static inflate methods inflate
 * that layout and the bind methods attach to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and end in the deprecated forms
 * that take one.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.fragment.HomeAttentionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeAttentionBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout layoutAttentionRefresh;

  @NonNull
  public final RelativeLayout layoutEmptyContainer;

  @NonNull
  public final RelativeLayout layoutGoLoginContainer;

  @NonNull
  public final RelativeLayout mainItemToolbar;

  @NonNull
  public final RecyclerView rvAttentionUwork;

  /**
   * Read through getFragment and assigned by the subclass's setFragment.
   */
  @Bindable
  protected HomeAttentionFragment mFragment;

  protected FragmentHomeAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout layoutAttentionRefresh, RelativeLayout layoutEmptyContainer,
      RelativeLayout layoutGoLoginContainer, RelativeLayout mainItemToolbar,
      RecyclerView rvAttentionUwork) {
    // _localFieldCount is the number of observed-object slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAttentionRefresh = layoutAttentionRefresh;
    this.layoutEmptyContainer = layoutEmptyContainer;
    this.layoutGoLoginContainer = layoutGoLoginContainer;
    this.mainItemToolbar = mainItemToolbar;
    this.rvAttentionUwork = rvAttentionUwork;
  }

  public abstract void setFragment(@Nullable HomeAttentionFragment Fragment);

  @Nullable
  public HomeAttentionFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentHomeAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters; the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeAttentionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_attention, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (FragmentHomeAttentionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_attention, null, false, component);
  }

  public static FragmentHomeAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_home_attention hierarchy.
    return (FragmentHomeAttentionBinding)bind(component, view, R.layout.fragment_home_attention);
  }
}
