/*
 * Abstract binding for the sticker group item layout: it exposes the cover image, the checked text
 * view and the name text view as public final fields, plus static factories for that layout. Each
 * short inflate or bind overload adds DataBindingUtil.getDefaultComponent() and defers to the
 * overload that takes a component. That overload gives R.layout.item_sticker_group to
 * ViewDataBinding to inflate or bind. The view fields are set once by the protected constructor,
 * which a concrete subclass calls with views taken from the inflated tree.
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

public abstract class ItemStickerGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivStickerCover;

  @NonNull
  public final android.widget.CheckedTextView tvEditorStickerChecked;

  @NonNull
  public final android.widget.TextView tvEditorStickerName;

  protected ItemStickerGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivStickerCover
      , android.widget.CheckedTextView tvEditorStickerChecked
      , android.widget.TextView tvEditorStickerName) {
    // Because the fields are final and assigned only here, each one refers to the same view for
    // the binding's whole lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStickerCover = ivStickerCover;
    this.tvEditorStickerChecked = tvEditorStickerChecked;
    this.tvEditorStickerName = tvEditorStickerName;
  }

  @NonNull
  public static ItemStickerGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only sized by root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStickerGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStickerGroupBinding>inflateInternal(inflater, R.layout.item_sticker_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStickerGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Called with a null parent and attachToRoot false, so layout parameters come only from the
    // inflated root itself.
    return ViewDataBinding.<ItemStickerGroupBinding>inflateInternal(inflater, R.layout.item_sticker_group, null, false, component);
  }

  public static ItemStickerGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_sticker_group.
    return (ItemStickerGroupBinding)bind(component, view, R.layout.item_sticker_group);
  }
}
