/*
 * Typed view holder for an anniversary list row, carrying two string variables: the action text
 * and the anniversary name. Callers set them through the abstract setters, and the getters read
 * back the stored fields. The date section is a nested ItemAnniversaryListDateBinding from an
 * included layout and is tied to this binding at construction. Static factories inflate
 * item_anniversary_list or bind a view already inflated from it, using DataBindingUtil's default
 * component when none is given.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.gcssloop.widget.RCRelativeLayout;

public abstract class ItemAnniversaryListBinding extends ViewDataBinding {
  @NonNull
  public final RCRelativeLayout cardAnniversaryImage;

  @NonNull
  public final ImageView ivAnniversaryImage;

  @NonNull
  public final LinearLayout layoutAnniversaryInfo;

  /**
   * Binding of the included date layout, not a plain view; the date views are reached through it.
   */
  @NonNull
  public final ItemAnniversaryListDateBinding layoutAnniversaryListDate;

  @NonNull
  public final TextView tvAnniversaryAction;

  @NonNull
  public final TextView tvAnniversaryHeader;

  @NonNull
  public final TextView tvAnniversaryName;

  @Bindable
  protected String mActionName;

  @Bindable
  protected String mAnniversaryName;

  protected ItemAnniversaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout cardAnniversaryImage, ImageView ivAnniversaryImage,
      LinearLayout layoutAnniversaryInfo, ItemAnniversaryListDateBinding layoutAnniversaryListDate,
      TextView tvAnniversaryAction, TextView tvAnniversaryHeader, TextView tvAnniversaryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAnniversaryImage = cardAnniversaryImage;
    this.ivAnniversaryImage = ivAnniversaryImage;
    this.layoutAnniversaryInfo = layoutAnniversaryInfo;
    this.layoutAnniversaryListDate = layoutAnniversaryListDate;
    // Registers the included binding as contained, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.layoutAnniversaryListDate);
    this.tvAnniversaryAction = tvAnniversaryAction;
    this.tvAnniversaryHeader = tvAnniversaryHeader;
    this.tvAnniversaryName = tvAnniversaryName;
  }

  /**
   * Accepts null; the getter below returns whatever was last stored.
   */
  public abstract void setActionName(@Nullable String actionName);

  @Nullable
  public String getActionName() {
    return mActionName;
  }

  public abstract void setAnniversaryName(@Nullable String anniversaryName);

  @Nullable
  public String getAnniversaryName() {
    return mAnniversaryName;
  }

  @NonNull
  public static ItemAnniversaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller attaches
    // the returned root view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemAnniversaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnniversaryListBinding>inflateInternal(inflater, R.layout.item_anniversary_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnniversaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemAnniversaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnniversaryListBinding>inflateInternal(inflater, R.layout.item_anniversary_list, null, false, component);
  }

  public static ItemAnniversaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemAnniversaryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_anniversary_list.
    return (ItemAnniversaryListBinding)bind(component, view, R.layout.item_anniversary_list);
  }
}
