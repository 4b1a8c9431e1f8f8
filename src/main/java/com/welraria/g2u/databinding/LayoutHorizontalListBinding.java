/*
 * Gives typed access to the five id-carrying views of layout_horizontal_list: two RelativeLayouts,
 * a DiscreteScrollView from com.foretree.views.cyclerrv and two TextViews. Instances come from the
 * inflate overloads, which create the view tree, or from bind, which wraps a tree that already
 * exists. The overloads without a component argument use DataBindingUtil's default component. The
 * fields are public and final, so callers reach the views directly instead of searching by id.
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

public abstract class LayoutHorizontalListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlMemoryContainer;

  @NonNull
  public final android.widget.RelativeLayout rvBtn;

  @NonNull
  public final com.foretree.views.cyclerrv.DiscreteScrollView rvList;

  @NonNull
  public final android.widget.TextView tvMemoryTitle;

  @NonNull
  public final android.widget.TextView tvViewAll;

  /**
   * The parameters follow the field order, not the slot order of the subclass's id table, so a
   * subclass has to reorder its located views when calling this.
   */
  protected LayoutHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout rlMemoryContainer
      , android.widget.RelativeLayout rvBtn
      , com.foretree.views.cyclerrv.DiscreteScrollView rvList
      , android.widget.TextView tvMemoryTitle
      , android.widget.TextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMemoryContainer = rlMemoryContainer;
    this.rvBtn = rvBtn;
    this.rvList = rvList;
    this.tvMemoryTitle = tvMemoryTitle;
    this.tvViewAll = tvViewAll;
  }

  @NonNull
  public static LayoutHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. If root is null, LayoutInflater ignores attachToRoot,
    // and the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalListBinding>inflateInternal(inflater, R.layout.layout_horizontal_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives a detached root
    // LinearLayout.
    return ViewDataBinding.<LayoutHorizontalListBinding>inflateInternal(inflater, R.layout.layout_horizontal_list, null, false, component);
  }

  public static LayoutHorizontalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is typed to return a plain ViewDataBinding.
    return (LayoutHorizontalListBinding)bind(component, view, R.layout.layout_horizontal_list);
  }
}
