/*
 * Gives typed access to the six id-carrying views of layout_person_action: two ImageViews, two
 * LinearLayouts and two TextViews. The inflate overloads build the view tree, and bind wraps a
 * tree that was inflated elsewhere. Overloads without a component argument read DataBindingUtil's
 * default component and delegate to the deprecated overloads, which hand
 * R.layout.layout_person_action to ViewDataBinding. All six fields are final and receive their
 * views once, in the constructor.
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

public abstract class LayoutPersonActionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIconCalendar;

  @NonNull
  public final android.widget.ImageView ivIconTrash;

  @NonNull
  public final android.widget.LinearLayout layoutToCalendar;

  @NonNull
  public final android.widget.LinearLayout layoutToTrash;

  @NonNull
  public final android.widget.TextView tvToCollection;

  @NonNull
  public final android.widget.TextView tvToWallet;

  /**
   * The parameters are grouped by widget type (images, then layouts, then texts), not by the slot
   * order of the subclass's id table. The caller has to match this order exactly.
   */
  protected LayoutPersonActionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivIconCalendar
      , android.widget.ImageView ivIconTrash
      , android.widget.LinearLayout layoutToCalendar
      , android.widget.LinearLayout layoutToTrash
      , android.widget.TextView tvToCollection
      , android.widget.TextView tvToWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconCalendar = ivIconCalendar;
    this.ivIconTrash = ivIconTrash;
    this.layoutToCalendar = layoutToCalendar;
    this.layoutToTrash = layoutToTrash;
    this.tvToCollection = tvToCollection;
    this.tvToWallet = tvToWallet;
  }

  @NonNull
  public static LayoutPersonActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, the action row takes that parent's layout params; attachToRoot true
    // also adds it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPersonActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each parent-taking inflate call reaches this overload, which fixes the layout resource for
    // the library.
    return ViewDataBinding.<LayoutPersonActionBinding>inflateInternal(inflater, R.layout.layout_person_action, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPersonActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPersonActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the caller receives a detached root and must place it
    // in a container.
    return ViewDataBinding.<LayoutPersonActionBinding>inflateInternal(inflater, R.layout.layout_person_action, null, false, component);
  }

  public static LayoutPersonActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPersonActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcasts the ViewDataBinding returned by the base bind to this layout's type.
    return (LayoutPersonActionBinding)bind(component, view, R.layout.layout_person_action);
  }
}
