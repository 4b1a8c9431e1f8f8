/*
 * Abstract binding for the item_checked_media layout that exposes a cover ImageView and a delete
 * ImageView as public final fields. Its static inflate and bind methods forward to the Android
 * data binding library with the layout id, and the forms without a component supply
 * DataBindingUtil's default one; the concrete subclass finds the views and passes them to the
 * constructor.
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

public abstract class ItemCheckedMediaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCheckedCover;

  @NonNull
  public final android.widget.ImageView ivCheckedDelete;

  protected ItemCheckedMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivCheckedCover
      , android.widget.ImageView ivCheckedDelete) {
    // The two views are fixed at construction and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckedCover = ivCheckedCover;
    this.ivCheckedDelete = ivCheckedDelete;
  }

  @NonNull
  public static ItemCheckedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<ItemCheckedMediaBinding>inflateInternal(inflater, R.layout.item_checked_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckedMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemCheckedMediaBinding>inflateInternal(inflater, R.layout.item_checked_media, null, false, component);
  }

  public static ItemCheckedMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckedMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_checked_media for this cast to hold.
    return (ItemCheckedMediaBinding)bind(component, view, R.layout.item_checked_media);
  }
}
