/*
 * Binds the item_userwork_comment layout with the same four views as the comment2 variant: avatar,
 * choice image, name and comment text. It holds a CommentBean variable that the subclass stores
 * and renders. Factory methods inflate or attach through the data binding library, keyed by
 * R.layout.item_userwork_comment. The concrete class needs a binding component that offers a
 * BaseBindingAdapter, so the default component must be set when the plain overloads are used.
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

import com.welraria.g2u.R;

public abstract class ItemUserworkCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView civAvatar;

  @NonNull
  public final android.widget.ImageView ivCommentChoice;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvUserComment;

  /**
   * Observable variable slot that starts as null and is written only through setComment in the
   * subclass.
   */
  @Bindable
  protected com.welraria.g2u.model.CommentBean mComment;

  /**
   * Stores each view once. Swapping the two ImageView or the two TextView arguments would compile
   * yet bind the wrong widgets.
   */
  protected ItemUserworkCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView civAvatar
      , android.widget.ImageView ivCommentChoice
      , android.widget.TextView tvName
      , android.widget.TextView tvUserComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.ivCommentChoice = ivCommentChoice;
    this.tvName = tvName;
    this.tvUserComment = tvUserComment;
  }

  /**
   * Subclass contract: store the bean, flag it dirty and request a rebind.
   */
  public abstract void setComment(@Nullable com.welraria.g2u.model.CommentBean Comment);

  /**
   * Returns null when no comment has been stored.
   */
  @Nullable
  public com.welraria.g2u.model.CommentBean getComment() {
    return mComment;
  }

  @NonNull
  public static ItemUserworkCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Depends on DataBindingUtil's default component, which the implementation checks for null at
    // construction.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserworkCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here picks the concrete class, so a different layout would yield a different
    // binding type.
    return ViewDataBinding.<ItemUserworkCommentBinding>inflateInternal(inflater, R.layout.item_userwork_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserworkCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserworkCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<ItemUserworkCommentBinding>inflateInternal(inflater, R.layout.item_userwork_comment, null, false, component);
  }

  public static ItemUserworkCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserworkCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from item_userwork_comment for the library to return this binding type.
    return (ItemUserworkCommentBinding)bind(component, view, R.layout.item_userwork_comment);
  }
}
