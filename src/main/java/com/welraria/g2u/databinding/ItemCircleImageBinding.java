/*
 * Abstract binding for the item_circle_image layout that exposes its one avatar ImageView as a
 * public final field. The static inflate and bind overloads call the Android data binding library
 * with that layout id, and the component-free forms pass DataBindingUtil's default component.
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

public abstract class ItemCircleImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView civAvatar;

  protected ItemCircleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView civAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once; the subclass supplies the view it finds in slot 1.
    this.civAvatar = civAvatar;
  }

  @NonNull
  public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ItemCircleImageBinding>inflateInternal(inflater, R.layout.item_circle_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the avatar row comes back unattached.
    return ViewDataBinding.<ItemCircleImageBinding>inflateInternal(inflater, R.layout.item_circle_image, null, false, component);
  }

  public static ItemCircleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_circle_image.
    return (ItemCircleImageBinding)bind(component, view, R.layout.item_circle_image);
  }
}
