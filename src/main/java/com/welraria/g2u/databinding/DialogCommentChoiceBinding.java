/*
 * Gives typed access to the three TextViews of the dialog_comment_choice layout. A caller either
 * inflates the layout with one of the static inflate overloads or wraps an already inflated tree
 * with bind. Both paths go through ViewDataBinding, which builds the concrete subclass, and that
 * subclass's constructor fills the final view fields. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the matching overload that takes one.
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

public abstract class DialogCommentChoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAlertNegative;

  @NonNull
  public final android.widget.TextView tvComment;

  @NonNull
  public final android.widget.TextView tvDelete;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields to track, and DialogCommentChoiceBindingImpl passes 0.
   */
  protected DialogCommentChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvAlertNegative
      , android.widget.TextView tvComment
      , android.widget.TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlertNegative = tvAlertNegative;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static DialogCommentChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With a null
    // root, LayoutInflater ignores attachToRoot and leaves the tree detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentChoiceBinding>inflateInternal(inflater, R.layout.dialog_comment_choice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and false, so the tree comes back detached and its root layout
    // params are not resolved against any parent.
    return ViewDataBinding.<DialogCommentChoiceBinding>inflateInternal(inflater, R.layout.dialog_comment_choice, null, false, component);
  }

  public static DialogCommentChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a dialog_comment_choice layout.
    return (DialogCommentChoiceBinding)bind(component, view, R.layout.dialog_comment_choice);
  }
}
