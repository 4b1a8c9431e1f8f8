/*
 * Abstract binding for the draft box toolbar layout. It exposes two LinearLayouts and three
 * TextViews labelled for cancel, manager and select-all actions. The class holds only view
 * references with no bindable variable; behaviour such as click handling is left to code holding
 * the binding. Instances come from the static factories, which pass the layout_toolbar_draft_box
 * id to ViewDataBinding and use DataBindingUtil's default component when none is given.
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

public abstract class LayoutToolbarDraftBoxBinding extends ViewDataBinding {
  /**
   * layoutOne and layoutTwo are the two LinearLayout groups of the toolbar; which one is shown is
   * decided by callers, not by this class.
   */
  @NonNull
  public final android.widget.LinearLayout layoutOne;

  @NonNull
  public final android.widget.LinearLayout layoutTwo;

  @NonNull
  public final android.widget.TextView tvToolbarCancel;

  @NonNull
  public final android.widget.TextView tvToolbarManager;

  @NonNull
  public final android.widget.TextView tvToolbarSelectAll;

  /**
   * Parameters follow the alphabetical order of the field names, so implementations must pass the
   * views in exactly this order.
   */
  protected LayoutToolbarDraftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout layoutOne
      , android.widget.LinearLayout layoutTwo
      , android.widget.TextView tvToolbarCancel
      , android.widget.TextView tvToolbarManager
      , android.widget.TextView tvToolbarSelectAll) {
    // The local field count comes from the subclass and tells the base binding how many observable
    // fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.tvToolbarCancel = tvToolbarCancel;
    this.tvToolbarManager = tvToolbarManager;
    this.tvToolbarSelectAll = tvToolbarSelectAll;
  }

  @NonNull
  public static LayoutToolbarDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short form supplies the default component and calls the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is attached to root only when attachToRoot is true; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<LayoutToolbarDraftBoxBinding>inflateInternal(inflater, R.layout.layout_toolbar_draft_box, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the view has no parent layout parameters until the caller adds it to a
    // container.
    return ViewDataBinding.<LayoutToolbarDraftBoxBinding>inflateInternal(inflater, R.layout.layout_toolbar_draft_box, null, false, component);
  }

  public static LayoutToolbarDraftBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarDraftBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from layout_toolbar_draft_box and casts the result to this
    // type.
    return (LayoutToolbarDraftBoxBinding)bind(component, view, R.layout.layout_toolbar_draft_box);
  }
}
