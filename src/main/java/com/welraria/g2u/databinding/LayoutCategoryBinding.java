/*
 * Abstract binding for the category layout, exposing its title TextView, icon ImageView and
 * container RelativeLayout as public final fields. Every inflate and bind overload resolves
 * R.layout.layout_category through ViewDataBinding, and the short forms use DataBindingUtil's
 * default component. The concrete subclass supplies the views through the protected constructor.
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

public abstract class LayoutCategoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView categoryTitleTv;

  @NonNull
  public final android.widget.ImageView ivCategory;

  @NonNull
  public final android.widget.RelativeLayout rlContainer;

  /**
   * The views arrive in field order: title, icon, then container.
   */
  protected LayoutCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView categoryTitleTv
      , android.widget.ImageView ivCategory
      , android.widget.RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitleTv = categoryTitleTv;
    this.ivCategory = ivCategory;
    this.rlContainer = rlContainer;
  }

  @NonNull
  public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutCategoryBinding>inflateInternal(inflater, R.layout.layout_category, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<LayoutCategoryBinding>inflateInternal(inflater, R.layout.layout_category, null, false, component);
  }

  public static LayoutCategoryBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that bind resolves for this layout id.
    return (LayoutCategoryBinding)bind(component, view, R.layout.layout_category);
  }
}
