/*
 * Declares the typed handle for item_mine_memory_viewholder: a CardView, an ImageView, a
 * RelativeLayout and a date TextView, held in public final fields set by the protected
 * constructor. Static inflate overloads build the layout through ViewDataBinding with its layout
 * id, and bind overloads wrap a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones that do the work.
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

public abstract class ItemMineMemoryViewholderBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.CardView cvImage;

  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.RelativeLayout layoutImage;

  @NonNull
  public final android.widget.TextView tvMemoryDate;

  protected ItemMineMemoryViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.CardView cvImage
      , android.widget.ImageView ivImage
      , android.widget.RelativeLayout layoutImage
      , android.widget.TextView tvMemoryDate) {
    // Runs the base setup with the given observable count before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.ivImage = ivImage;
    this.layoutImage = layoutImage;
    this.tvMemoryDate = tvMemoryDate;
  }

  @NonNull
  public static ItemMineMemoryViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. With false, it only takes root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineMemoryViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineMemoryViewholderBinding>inflateInternal(inflater, R.layout.item_mine_memory_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineMemoryViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, which passes a null root and attachToRoot false through the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineMemoryViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMineMemoryViewholderBinding>inflateInternal(inflater, R.layout.item_mine_memory_viewholder, null, false, component);
  }

  public static ItemMineMemoryViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineMemoryViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated and casts the result to this type.
    return (ItemMineMemoryViewholderBinding)bind(component, view, R.layout.item_mine_memory_viewholder);
  }
}
