/*
 * Abstract binding for the sticker list item layout: it exposes a single GifImageView from the
 * pl.droidsonroids.gif library as a public final field. It also has static factories for
 * R.layout.item_sticker_list. Each short inflate or bind overload adds
 * DataBindingUtil.getDefaultComponent() and defers to the overload that takes a component. That
 * overload makes ViewDataBinding inflate the layout or bind an existing view of it.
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

public abstract class ItemStickerListBinding extends ViewDataBinding {
  @NonNull
  public final pl.droidsonroids.gif.GifImageView ivStickerGif;

  protected ItemStickerListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , pl.droidsonroids.gif.GifImageView ivStickerGif) {
    // The view reference is assigned once here and then exposed for callers to configure directly,
    // since this binding writes no values into it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStickerGif = ivStickerGif;
  }

  @NonNull
  public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree joins root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStickerListBinding>inflateInternal(inflater, R.layout.item_sticker_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStickerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must place the returned root view.
    return ViewDataBinding.<ItemStickerListBinding>inflateInternal(inflater, R.layout.item_sticker_list, null, false, component);
  }

  public static ItemStickerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_sticker_list.
    return (ItemStickerListBinding)bind(component, view, R.layout.item_sticker_list);
  }
}
