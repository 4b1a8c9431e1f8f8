/*
 * Holds typed references to the notification list item's views: two rounded image containers with
 * their images, a checkable title and content, and date and detail text. It also declares one
 * bindable variable, the MessageItemModel item. Subclasses store the item through the abstract
 * setItem, and getItem reads it back; the implementation's setVariable routes the item's variable
 * id to setItem. Every static inflate and bind overload resolves to
 * R.layout.item_notification_list, using DataBindingUtil's default component unless one is passed.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.model.message.MessageItemModel;
import com.gcssloop.widget.RCRelativeLayout;

public abstract class ItemNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemMessageImage;

  @NonNull
  public final ImageView ivItemUworkImage;

  @NonNull
  public final RCRelativeLayout layoutItemMessageImage;

  @NonNull
  public final RCRelativeLayout layoutItemUworkImage;

  @NonNull
  public final CheckedTextView tvItemMessageContent;

  @NonNull
  public final TextView tvItemMessageDate;

  @NonNull
  public final TextView tvItemMessageDetail;

  @NonNull
  public final CheckedTextView tvItemMessageTitle;

  /**
   * Marked bindable so the item can be set by variable id as well as through setItem; it is null
   * until set.
   */
  @Bindable
  protected MessageItemModel mItem;

  /**
   * Parameters arrive in field order, which differs from the slot order of the view ids, so
   * subclasses must match each view to its argument.
   */
  protected ItemNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemMessageImage, ImageView ivItemUworkImage,
      RCRelativeLayout layoutItemMessageImage, RCRelativeLayout layoutItemUworkImage,
      CheckedTextView tvItemMessageContent, TextView tvItemMessageDate, TextView tvItemMessageDetail,
      CheckedTextView tvItemMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemMessageImage = ivItemMessageImage;
    this.ivItemUworkImage = ivItemUworkImage;
    this.layoutItemMessageImage = layoutItemMessageImage;
    this.layoutItemUworkImage = layoutItemUworkImage;
    this.tvItemMessageContent = tvItemMessageContent;
    this.tvItemMessageDate = tvItemMessageDate;
    this.tvItemMessageDetail = tvItemMessageDetail;
    this.tvItemMessageTitle = tvItemMessageTitle;
  }

  /**
   * Accepts null; the implementation shown stores the value in mItem, so getItem returns it.
   */
  public abstract void setItem(@Nullable MessageItemModel item);

  @Nullable
  public MessageItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot act as in LayoutInflater.inflate; the cast assumes the layout maps to
    // this binding type.
    return (ItemNotificationListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_notification_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemNotificationListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_notification_list, null, false, bindingComponent);
  }

  public static ItemNotificationListBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated item view instead of creating one.
    return (ItemNotificationListBinding)bind(bindingComponent, view, R.layout.item_notification_list);
  }
}
