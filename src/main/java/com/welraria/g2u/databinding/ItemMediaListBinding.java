/*
 * Exposes four views of a media list item, two ImageViews, a TextView and a CheckedTextView, as
 * public final fields set by the protected constructor. It also offers inflate and bind factories
 * for R.layout.item_media_list. The factories without a component fill in DataBindingUtil's
 * default component and call the matching overload. That overload hands the layout id to
 * ViewDataBinding to create the concrete binding.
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

public abstract class ItemMediaListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBackgroundCheckedMedia;

  @NonNull
  public final android.widget.ImageView ivMediaCover;

  @NonNull
  public final android.widget.TextView tvCheckedMedia;

  /**
   * The view under this ID in the layout has to be a CheckedTextView, or the subclass's cast into
   * this field fails.
   */
  @NonNull
  public final android.widget.CheckedTextView tvVideoDuration;

  protected ItemMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivBackgroundCheckedMedia
      , android.widget.ImageView ivMediaCover
      , android.widget.TextView tvCheckedMedia
      , android.widget.CheckedTextView tvVideoDuration) {
    // The base constructor runs first. The order of the field assignments after it does not
    // matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackgroundCheckedMedia = ivBackgroundCheckedMedia;
    this.ivMediaCover = ivMediaCover;
    this.tvCheckedMedia = tvCheckedMedia;
    this.tvVideoDuration = tvVideoDuration;
  }

  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMediaListBinding>inflateInternal(inflater, R.layout.item_media_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent: a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMediaListBinding>inflateInternal(inflater, R.layout.item_media_list, null, false, component);
  }

  public static ItemMediaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_media_list, without inflating it again, and casts
    // the library's result to this type.
    return (ItemMediaListBinding)bind(component, view, R.layout.item_media_list);
  }
}
