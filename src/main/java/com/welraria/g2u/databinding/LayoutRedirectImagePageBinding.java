/*
 * Gives typed access to the single ImageView of layout_redirect_image_page. The inflate overloads
 * create the view tree; bind wraps one that already exists. The overloads without a component
 * argument use DataBindingUtil's default component and forward to the deprecated overloads, which
 * pass this layout's resource id to ViewDataBinding.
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

public abstract class LayoutRedirectImagePageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRedirectImage;

  /**
   * Stores the image view that a subclass has located. The remaining arguments go to
   * ViewDataBinding unchanged.
   */
  protected LayoutRedirectImagePageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivRedirectImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRedirectImage = ivRedirectImage;
  }

  @NonNull
  public static LayoutRedirectImagePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null, the page takes that parent's layout params and is added to it only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRedirectImagePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRedirectImagePageBinding>inflateInternal(inflater, R.layout.layout_redirect_image_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRedirectImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRedirectImagePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parentless variant returns a detached root with no parent layout params.
    return ViewDataBinding.<LayoutRedirectImagePageBinding>inflateInternal(inflater, R.layout.layout_redirect_image_page, null, false, component);
  }

  public static LayoutRedirectImagePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRedirectImagePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is declared to return ViewDataBinding, so the result is cast to this page's
    // binding type.
    return (LayoutRedirectImagePageBinding)bind(component, view, R.layout.layout_redirect_image_page);
  }
}
