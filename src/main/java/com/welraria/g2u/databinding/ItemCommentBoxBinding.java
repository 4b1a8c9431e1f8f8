/*
 * Abstract binding for the item_comment_box layout that exposes an avatar image, a
 * TextInputEditText for the message and a send text view as public final fields. Callers create it
 * through the inflate overloads or wrap an already inflated view with bind. The overloads without
 * a component pass DataBindingUtil's default to the forms that call the Android data binding
 * library with this layout id.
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

public abstract class ItemCommentBoxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCommentAvatar;

  /**
   * Edit field from the design support library; the binding only holds the view and binds no text
   * to it.
   */
  @NonNull
  public final android.support.design.widget.TextInputEditText textInputEtCommentMessage;

  @NonNull
  public final android.widget.TextView tvCommentSend;

  protected ItemCommentBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivCommentAvatar
      , android.support.design.widget.TextInputEditText textInputEtCommentMessage
      , android.widget.TextView tvCommentSend) {
    // The three views arrive already cast by the subclass and are kept for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommentAvatar = ivCommentAvatar;
    this.textInputEtCommentMessage = textInputEtCommentMessage;
    this.tvCommentSend = tvCommentSend;
  }

  @NonNull
  public static ItemCommentBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once; false uses root only for layout params.
    return ViewDataBinding.<ItemCommentBoxBinding>inflateInternal(inflater, R.layout.item_comment_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment.
    return ViewDataBinding.<ItemCommentBoxBinding>inflateInternal(inflater, R.layout.item_comment_box, null, false, component);
  }

  public static ItemCommentBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose layout is item_comment_box.
    return (ItemCommentBoxBinding)bind(component, view, R.layout.item_comment_box);
  }
}
