/*
 * Exposes ten views of the fragment_filter_panel layout as public final fields, and holds two
 * bindable values, a FilterModel and a FilterPanelFragment.Presenter. The getters return the
 * stored fields. The setters are abstract, so a subclass decides how setting a value updates the
 * fields and the views. The static factories inflate that layout or bind an existing view.
 * Overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones taking an Object component. Those call ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_filter_panel.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

public abstract class FragmentFilterPanelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout layoutToolbarTitle;

  @NonNull
  public final android.widget.RelativeLayout mainItemToolbar;

  /**
   * rbHot and rbNew are radio buttons and rgSorting is a RadioGroup; these fields only hold the
   * views, and nothing in this class links them.
   */
  @NonNull
  public final android.widget.RadioButton rbHot;

  @NonNull
  public final android.widget.RadioButton rbNew;

  @NonNull
  public final android.widget.RadioGroup rgSorting;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvNum;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvStyle;

  @NonNull
  public final android.widget.TextView tvToolbarLeft;

  @NonNull
  public final android.widget.TextView tvToolbarRight;

  @NonNull
  public final android.widget.TextView tvToolbarTitle;

  @Bindable
  protected com.welraria.g2u.model.FilterModel mModel;

  /**
   * Written by the subclass's setPresenter and read back through getPresenter; it starts as null
   * until a presenter is set.
   */
  @Bindable
  protected com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter mPresenter;

  /**
   * The views arrive already cast by the subclass, in this parameter order, and are stored only
   * after the base class has been set up.
   */
  protected FragmentFilterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout layoutToolbarTitle
      , android.widget.RelativeLayout mainItemToolbar
      , android.widget.RadioButton rbHot
      , android.widget.RadioButton rbNew
      , android.widget.RadioGroup rgSorting
      , android.support.v7.widget.RecyclerView rvNum
      , android.support.v7.widget.RecyclerView rvStyle
      , android.widget.TextView tvToolbarLeft
      , android.widget.TextView tvToolbarRight
      , android.widget.TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbarTitle = layoutToolbarTitle;
    this.mainItemToolbar = mainItemToolbar;
    this.rbHot = rbHot;
    this.rbNew = rbNew;
    this.rgSorting = rgSorting;
    this.rvNum = rvNum;
    this.rvStyle = rvStyle;
    this.tvToolbarLeft = tvToolbarLeft;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * The subclass implements this and decides how the new value reaches mModel and the views; a
   * null argument is allowed by the annotation.
   */
  public abstract void setModel(@Nullable com.welraria.g2u.model.FilterModel Model);

  @Nullable
  public com.welraria.g2u.model.FilterModel getModel() {
    return mModel;
  }

  /**
   * Abstract like setModel; the subclass handles storing and propagating the presenter, and the
   * parameter may be null.
   */
  public abstract void setPresenter(@Nullable com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter Presenter);

  @Nullable
  public com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentFilterPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing true attaches the inflated tree to root; with false, root provides only layout
    // parameters.
    return ViewDataBinding.<FragmentFilterPanelBinding>inflateInternal(inflater, R.layout.fragment_filter_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentFilterPanelBinding>inflateInternal(inflater, R.layout.fragment_filter_panel, null, false, component);
  }

  public static FragmentFilterPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_filter_panel or the cast fails.
    return (FragmentFilterPanelBinding)bind(component, view, R.layout.fragment_filter_panel);
  }
}
