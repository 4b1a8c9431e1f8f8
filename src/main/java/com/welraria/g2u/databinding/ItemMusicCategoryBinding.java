/*
 * Exposes the music category item's cover image, add-icon container and checkable label as final,
 * non-null fields. Static factories either inflate R.layout.item_music_category or bind an
 * existing view to it. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads that take one explicitly. Those overloads do the work
 * through inflateInternal or ViewDataBinding.bind and cast the result to this type.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.CheckedImageView;

public abstract class ItemMusicCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CheckedImageView ivMusicCategoryCover;

  @NonNull
  public final RelativeLayout layoutAddMusicIcon;

  @NonNull
  public final CheckedTextView tvAddMusicText;

  protected ItemMusicCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedImageView ivMusicCategoryCover, RelativeLayout layoutAddMusicIcon,
      CheckedTextView tvAddMusicText) {
    // Java requires the parent constructor to run first; after that, the view fields stay fixed
    // for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMusicCategoryCover = ivMusicCategoryCover;
    this.layoutAddMusicIcon = layoutAddMusicIcon;
    this.tvAddMusicText = tvAddMusicText;
  }

  @NonNull
  public static ItemMusicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static ItemMusicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot act as in LayoutInflater.inflate: the view joins root only when root
    // is non-null and attachToRoot is true.
    return (ItemMusicCategoryBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_music_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMusicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMusicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemMusicCategoryBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_music_category, null, false, bindingComponent);
  }

  public static ItemMusicCategoryBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from item_music_category instead of inflating a new one.
    return (ItemMusicCategoryBinding)bind(bindingComponent, view, R.layout.item_music_category);
  }
}
