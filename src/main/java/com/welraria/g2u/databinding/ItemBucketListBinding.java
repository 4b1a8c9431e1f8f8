/*
 * Exposes one ImageView and two TextViews of the item_bucket_list layout as public final fields.
 * It also provides static inflate and bind entry points for the layout. Each short overload
 * supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin
 * passes R.layout.item_bucket_list to ViewDataBinding.inflateInternal or bind. The protected
 * constructor stores the views it is given in the order ivBucketImage, tvBucketCount,
 * tvBucketName.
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

public abstract class ItemBucketListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBucketImage;

  @NonNull
  public final android.widget.TextView tvBucketCount;

  @NonNull
  public final android.widget.TextView tvBucketName;

  /**
   * The two TextView parameters share a type, so passing them in the wrong order compiles but
   * swaps the count and name fields.
   */
  protected ItemBucketListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivBucketImage
      , android.widget.TextView tvBucketCount
      , android.widget.TextView tvBucketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBucketImage = ivBucketImage;
    this.tvBucketCount = tvBucketCount;
    this.tvBucketName = tvBucketName;
  }

  @NonNull
  public static ItemBucketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root immediately; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBucketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBucketListBinding>inflateInternal(inflater, R.layout.item_bucket_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBucketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBucketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, returning a detached root view.
    return ViewDataBinding.<ItemBucketListBinding>inflateInternal(inflater, R.layout.item_bucket_list, null, false, component);
  }

  public static ItemBucketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBucketListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_bucket_list layout; the result is cast to this
    // type.
    return (ItemBucketListBinding)bind(component, view, R.layout.item_bucket_list);
  }
}
