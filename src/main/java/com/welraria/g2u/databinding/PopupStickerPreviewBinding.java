/*
 * Gives typed access to the GifImageView of the sticker preview popup layout. inflate creates
 * popup_sticker_preview through ViewDataBinding.inflateInternal, attached to a parent or detached.
 * bind wraps a view that already holds that layout. Short overloads delegate with
 * DataBindingUtil.getDefaultComponent(). The view type comes from the pl.droidsonroids.gif
 * library.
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

public abstract class PopupStickerPreviewBinding extends ViewDataBinding {
  @NonNull
  public final pl.droidsonroids.gif.GifImageView ivStickerPreview;

  protected PopupStickerPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , pl.droidsonroids.gif.GifImageView ivStickerPreview) {
    // The count of observable fields is passed through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStickerPreview = ivStickerPreview;
  }

  @NonNull
  public static PopupStickerPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupStickerPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Example: inflate(inflater, parent, true) adds the preview to parent before the binding is
    // returned.
    return ViewDataBinding.<PopupStickerPreviewBinding>inflateInternal(inflater, R.layout.popup_sticker_preview, root, attachToRoot, component);
  }

  @NonNull
  public static PopupStickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupStickerPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent nothing is attached; the caller places binding.getRoot() itself.
    return ViewDataBinding.<PopupStickerPreviewBinding>inflateInternal(inflater, R.layout.popup_sticker_preview, null, false, component);
  }

  public static PopupStickerPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupStickerPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view tree inflated from popup_sticker_preview.
    return (PopupStickerPreviewBinding)bind(component, view, R.layout.popup_sticker_preview);
  }
}
