/*
 * Gives typed access to the RecyclerView of the bucket-list popup layout through one public final
 * field. The static inflate overloads create popup_bucket_list through
 * ViewDataBinding.inflateInternal. bind attaches a binding to a view that already holds the
 * layout. The overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class PopupBucketListBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvBucketList;

  protected PopupBucketListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.RecyclerView rvBucketList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBucketList = rvBucketList;
  }

  @NonNull
  public static PopupBucketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the layout is added to root before the
    // binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupBucketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupBucketListBinding>inflateInternal(inflater, R.layout.popup_bucket_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBucketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupBucketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is a standalone view tree with no parent
    // layout params.
    return ViewDataBinding.<PopupBucketListBinding>inflateInternal(inflater, R.layout.popup_bucket_list, null, false, component);
  }

  public static PopupBucketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBucketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view holding a popup_bucket_list layout.
    return (PopupBucketListBinding)bind(component, view, R.layout.popup_bucket_list);
  }
}
