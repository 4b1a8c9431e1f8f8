/*
 * Declares final, non-null references to the four views of the museum card item layout, plus
 * static factories that produce this binding. Every inflate overload ends in inflateInternal with
 * R.layout.item_museum_view. Both bind overloads go through ViewDataBinding.bind with the same
 * layout id and cast the result to this type. Overloads without a component argument use
 * DataBindingUtil's default component. The view fields are set once, in the constructor that
 * subclasses call after locating the views.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

public abstract class ItemMuseumViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMuseumCard;

  @NonNull
  public final ImageView ivMuseumPage;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvTitle;

  protected ItemMuseumViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvMuseumCard, ImageView ivMuseumPage, RelativeLayout rlContainer, TextView tvTitle) {
    // _localFieldCount tells the parent how many observable fields to track; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMuseumCard = cvMuseumCard;
    this.ivMuseumPage = ivMuseumPage;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMuseumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static ItemMuseumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When root is non-null and attachToRoot is true, the new view is added to root; otherwise
    // root only supplies layout parameters.
    return (ItemMuseumViewBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_museum_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMuseumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMuseumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the view is not attached and gets no parent layout parameters.
    return (ItemMuseumViewBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_museum_view, null, false, bindingComponent);
  }

  public static ItemMuseumViewBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMuseumViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemMuseumViewBinding)bind(bindingComponent, view, R.layout.item_museum_view);
  }
}
