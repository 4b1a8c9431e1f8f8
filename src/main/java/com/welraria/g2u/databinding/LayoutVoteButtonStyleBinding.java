/*
 * Declares the views of the vote-button layout as public final fields of a data binding. These are
 * a container LinearLayout, left and right LinearLayouts, and an ImageView in each. inflate
 * creates layout_vote_button_style through ViewDataBinding.inflateInternal, attached to a parent
 * or detached, while bind wraps a view tree inflated elsewhere. Each short overload delegates to
 * its longer one with DataBindingUtil.getDefaultComponent(). The fields are set once in the
 * constructor and never change.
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

public abstract class LayoutVoteButtonStyleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivVoteButtonLeft;

  @NonNull
  public final android.widget.ImageView ivVoteButtonRight;

  @NonNull
  public final android.widget.LinearLayout layoutVoteButton;

  @NonNull
  public final android.widget.LinearLayout layoutVoteButtonLeft;

  @NonNull
  public final android.widget.LinearLayout layoutVoteButtonRight;

  /**
   * The subclass supplies the five views already cast to these types, in exactly this parameter
   * order.
   */
  protected LayoutVoteButtonStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivVoteButtonLeft
      , android.widget.ImageView ivVoteButtonRight
      , android.widget.LinearLayout layoutVoteButton
      , android.widget.LinearLayout layoutVoteButtonLeft
      , android.widget.LinearLayout layoutVoteButtonRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVoteButtonLeft = ivVoteButtonLeft;
    this.ivVoteButtonRight = ivVoteButtonRight;
    this.layoutVoteButton = layoutVoteButton;
    this.layoutVoteButtonLeft = layoutVoteButtonLeft;
    this.layoutVoteButtonRight = layoutVoteButtonRight;
  }

  @NonNull
  public static LayoutVoteButtonStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) builds the layout with layout params from parent
    // but does not add it; the caller adds binding.getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVoteButtonStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVoteButtonStyleBinding>inflateInternal(inflater, R.layout.layout_vote_button_style, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoteButtonStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVoteButtonStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<LayoutVoteButtonStyleBinding>inflateInternal(inflater, R.layout.layout_vote_button_style, null, false, component);
  }

  public static LayoutVoteButtonStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoteButtonStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to build for this view.
    return (LayoutVoteButtonStyleBinding)bind(component, view, R.layout.layout_vote_button_style);
  }
}
