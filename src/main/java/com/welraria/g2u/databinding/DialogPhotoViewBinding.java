/*
 * Wraps the dialog_photo_view layout and exposes its single DragPhotoView as pvPhotoView. Callers
 * get an instance by inflating the layout or by binding an existing root. Both go through
 * ViewDataBinding, which creates the subclass that passes the located view to the constructor.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overload that
 * takes one.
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

public abstract class DialogPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.view.DragPhotoView pvPhotoView;

  /**
   * pvPhotoView arrives already found in the inflated tree, and the subclass passes 0 local
   * fields.
   */
  protected DialogPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.DragPhotoView pvPhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvPhotoView = pvPhotoView;
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root the inflated tree stays detached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoViewBinding>inflateInternal(inflater, R.layout.dialog_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add the root to a parent or a dialog.
    return ViewDataBinding.<DialogPhotoViewBinding>inflateInternal(inflater, R.layout.dialog_photo_view, null, false, component);
  }

  public static DialogPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a dialog_photo_view tree.
    return (DialogPhotoViewBinding)bind(component, view, R.layout.dialog_photo_view);
  }
}
