/*
 * Gives typed access to three views of R.layout.activity_draft_box (rlDeleteLayout, rvDraftList
 * and tvActionDelete) and turns that layout into a binding object. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view tree that was
 * already inflated. The views are handed in once through the constructor and stay final.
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

public abstract class ActivityDraftBoxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlDeleteLayout;

  @NonNull
  public final com.welraria.g2u.widgets.view.SmartRecyclerView rvDraftList;

  @NonNull
  public final android.widget.TextView tvActionDelete;

  /**
   * Subclasses pass in views they have already looked up in the layout; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ActivityDraftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout rlDeleteLayout
      , com.welraria.g2u.widgets.view.SmartRecyclerView rvDraftList
      , android.widget.TextView tvActionDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDeleteLayout = rlDeleteLayout;
    this.rvDraftList = rvDraftList;
    this.tvActionDelete = tvActionDelete;
  }

  @NonNull
  public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDraftBoxBinding>inflateInternal(inflater, R.layout.activity_draft_box, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view tree comes back detached, so the
    // caller must add binding.getRoot() to a window or parent itself.
    return ViewDataBinding.<ActivityDraftBoxBinding>inflateInternal(inflater, R.layout.activity_draft_box, null, false, component);
  }

  public static ActivityDraftBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDraftBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is how the library picks the concrete binding class for this existing view.
    return (ActivityDraftBoxBinding)bind(component, view, R.layout.activity_draft_box);
  }
}
