/*
 * Exposes the image view and text view of the item_third_v3 layout as typed fields. It also offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory hands off to the Android data binding library, which chooses the concrete subclass
 * from the layout id. Because of that, each inflate and bind path returns the same kind of object.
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

public abstract class ItemThirdV3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivItemThird;

  @NonNull
  public final android.widget.TextView tvItemThird;

  /**
   * The two views are stored exactly as passed in and are final, so the fields keep pointing at
   * the same views for the life of the binding.
   */
  protected ItemThirdV3Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivItemThird
      , android.widget.TextView tvItemThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemThird = ivItemThird;
    this.tvItemThird = tvItemThird;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is false, root only
   * supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemThirdV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThirdV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_third_v3 is the key the library uses to pick the matching implementation
    // class, so it must stay in step with the layout name.
    return ViewDataBinding.<ItemThirdV3Binding>inflateInternal(inflater, R.layout.item_third_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThirdV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThirdV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree whose root keeps no parent
    // layout parameters.
    return ViewDataBinding.<ItemThirdV3Binding>inflateInternal(inflater, R.layout.item_third_v3, null, false, component);
  }

  /**
   * The view should be the root of an inflated item_third_v3 layout, because the library resolves
   * the binding class from this layout id.
   */
  public static ItemThirdV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThirdV3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemThirdV3Binding)bind(component, view, R.layout.item_third_v3);
  }
}
