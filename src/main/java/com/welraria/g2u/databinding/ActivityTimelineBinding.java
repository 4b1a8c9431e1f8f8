/*
 * Declares the typed view handles for the activity_timeline layout and the static ways to obtain
 * an instance. Each public final field is set once by the protected constructor, which a concrete
 * subclass calls with views it has located in the inflated tree. The inflate overloads create the
 * view tree from R.layout.activity_timeline and return its binding, while bind wraps a view tree
 * that already exists. The shorter overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated ones that take it explicitly.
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

public abstract class ActivityTimelineBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v4.widget.DrawerLayout dlFilter;

  @NonNull
  public final android.widget.FrameLayout flFilterPanel;

  @NonNull
  public final android.widget.LinearLayout layoutTimelineContent;

  @NonNull
  public final android.widget.RelativeLayout mainItemToolbar;

  @NonNull
  public final com.welraria.g2u.widgets.card.G2USearchView svBar;

  @NonNull
  public final android.widget.FrameLayout tagContainer;

  @NonNull
  public final android.support.design.widget.TabLayout tlIndicatorTag;

  @NonNull
  public final android.widget.TextView tvToolbarLeft;

  @NonNull
  public final android.widget.TextView tvToolbarRight;

  @NonNull
  public final android.widget.TextView tvToolbarTitle;

  @NonNull
  public final android.support.v4.view.ViewPager vpCardList;

  /**
   * The parameter order here must match the order in which the subclass passes its casts.
   * _localFieldCount is the number of observed fields, which the subclass passes as 0.
   */
  protected ActivityTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v4.widget.DrawerLayout dlFilter
      , android.widget.FrameLayout flFilterPanel
      , android.widget.LinearLayout layoutTimelineContent
      , android.widget.RelativeLayout mainItemToolbar
      , com.welraria.g2u.widgets.card.G2USearchView svBar
      , android.widget.FrameLayout tagContainer
      , android.support.design.widget.TabLayout tlIndicatorTag
      , android.widget.TextView tvToolbarLeft
      , android.widget.TextView tvToolbarRight
      , android.widget.TextView tvToolbarTitle
      , android.support.v4.view.ViewPager vpCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlFilter = dlFilter;
    this.flFilterPanel = flFilterPanel;
    this.layoutTimelineContent = layoutTimelineContent;
    this.mainItemToolbar = mainItemToolbar;
    this.svBar = svBar;
    this.tagContainer = tagContainer;
    this.tlIndicatorTag = tlIndicatorTag;
    this.tvToolbarLeft = tvToolbarLeft;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpCardList = vpCardList;
  }

  @NonNull
  public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated views to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimelineBinding>inflateInternal(inflater, R.layout.activity_timeline, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any parent.
    return ViewDataBinding.<ActivityTimelineBinding>inflateInternal(inflater, R.layout.activity_timeline, null, false, component);
  }

  public static ActivityTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_timeline tree; the result of the base bind is
    // cast to this type.
    return (ActivityTimelineBinding)bind(component, view, R.layout.activity_timeline);
  }
}
