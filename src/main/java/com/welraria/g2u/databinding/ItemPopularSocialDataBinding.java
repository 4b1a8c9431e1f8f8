/*
 * Gives callers non-null references to three TextViews of the popular social data item layout:
 * tvComment, tvLike and tvLook. Static factories inflate that layout or bind an existing view to
 * it. Overloads without a component use DataBindingUtil's default component and delegate to
 * deprecated overloads that take one. Those overloads call inflateInternal or ViewDataBinding.bind
 * and cast the result to this type.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welraria.g2u.R;

public abstract class ItemPopularSocialDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLook;

  protected ItemPopularSocialDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvComment, TextView tvLike, TextView tvLook) {
    // The parent constructor runs first with the root and the local field count; the three views
    // are then fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvLook = tvLook;
  }

  @NonNull
  public static ItemPopularSocialDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static ItemPopularSocialDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root;
    // otherwise it stays detached.
    return (ItemPopularSocialDataBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_popular_social_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPopularSocialDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopularSocialDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root means no parent layout parameters are applied.
    return (ItemPopularSocialDataBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_popular_social_data, null, false, bindingComponent);
  }

  public static ItemPopularSocialDataBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularSocialDataBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemPopularSocialDataBinding)bind(bindingComponent, view, R.layout.item_popular_social_data);
  }
}
