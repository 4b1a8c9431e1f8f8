/*
 * Declares the typed handle for item_message_list: eleven view fields, including a FollowButton,
 * two RCRelativeLayout image frames and several text views, each assigned once in the protected
 * constructor. Static inflate overloads create the layout through ViewDataBinding with
 * R.layout.item_message_list. The bind overloads attach to a view already inflated from that
 * layout. The shorter overloads supply DataBindingUtil's default component and delegate to the
 * deprecated forms that make the library call.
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

public abstract class ItemMessageListBinding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.dear.FollowButton ctvMessageFollowAtcion;

  @NonNull
  public final android.widget.ImageView ivItemMessageAvatar;

  @NonNull
  public final android.widget.ImageView ivItemMessageImage;

  @NonNull
  public final android.widget.ImageView ivItemUworkImage;

  @NonNull
  public final com.gcssloop.widget.RCRelativeLayout layoutItemContentImage;

  @NonNull
  public final com.gcssloop.widget.RCRelativeLayout layoutItemUworkImage;

  /**
   * The row's inner LinearLayout, at slot 1. It is a different view from the binding's root at
   * slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout layoutMessageItem;

  /**
   * This field and tvItemMessageTitle are CheckedTextViews, unlike the plain TextView date and
   * detail fields, so the layout's views under these IDs must be of that type.
   */
  @NonNull
  public final android.widget.CheckedTextView tvItemMessageContent;

  @NonNull
  public final android.widget.TextView tvItemMessageDate;

  @NonNull
  public final android.widget.TextView tvItemMessageDetail;

  @NonNull
  public final android.widget.CheckedTextView tvItemMessageTitle;

  protected ItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.dear.FollowButton ctvMessageFollowAtcion
      , android.widget.ImageView ivItemMessageAvatar
      , android.widget.ImageView ivItemMessageImage
      , android.widget.ImageView ivItemUworkImage
      , com.gcssloop.widget.RCRelativeLayout layoutItemContentImage
      , com.gcssloop.widget.RCRelativeLayout layoutItemUworkImage
      , android.widget.LinearLayout layoutMessageItem
      , android.widget.CheckedTextView tvItemMessageContent
      , android.widget.TextView tvItemMessageDate
      , android.widget.TextView tvItemMessageDetail
      , android.widget.CheckedTextView tvItemMessageTitle) {
    // _localFieldCount is forwarded unchanged to the base constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvMessageFollowAtcion = ctvMessageFollowAtcion;
    this.ivItemMessageAvatar = ivItemMessageAvatar;
    this.ivItemMessageImage = ivItemMessageImage;
    this.ivItemUworkImage = ivItemUworkImage;
    this.layoutItemContentImage = layoutItemContentImage;
    this.layoutItemUworkImage = layoutItemUworkImage;
    this.layoutMessageItem = layoutMessageItem;
    this.tvItemMessageContent = tvItemMessageContent;
    this.tvItemMessageDate = tvItemMessageDate;
    this.tvItemMessageDetail = tvItemMessageDetail;
    this.tvItemMessageTitle = tvItemMessageTitle;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the new row is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, R.layout.item_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated without any parent's layout params.
    return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, R.layout.item_message_list, null, false, component);
  }

  public static ItemMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result. view should be the root of a view inflated from
    // item_message_list.
    return (ItemMessageListBinding)bind(component, view, R.layout.item_message_list);
  }
}
