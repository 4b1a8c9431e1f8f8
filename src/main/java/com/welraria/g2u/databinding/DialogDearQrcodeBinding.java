/*
 * Exposes the ImageView and the save TextView of the dialog_dear_qrcode layout as public final
 * fields. The static inflate methods create the view tree from that layout id, and bind wraps a
 * tree that already exists. Both routes end in ViewDataBinding, which returns a subclass that
 * passes the found views to the constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking overload.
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

public abstract class DialogDearQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivQrcode;

  @NonNull
  public final android.widget.TextView tvQrcodeSave;

  /**
   * ivQrcode and tvQrcodeSave arrive already located, and the subclass passes 0 for
   * _localFieldCount.
   */
  protected DialogDearQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivQrcode
      , android.widget.TextView tvQrcodeSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
    this.tvQrcodeSave = tvQrcodeSave;
  }

  @NonNull
  public static DialogDearQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the result stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDearQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDearQrcodeBinding>inflateInternal(inflater, R.layout.dialog_dear_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDearQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDearQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the tree is returned unattached.
    return ViewDataBinding.<DialogDearQrcodeBinding>inflateInternal(inflater, R.layout.dialog_dear_qrcode, null, false, component);
  }

  public static DialogDearQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDearQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_dear_qrcode tree.
    return (DialogDearQrcodeBinding)bind(component, view, R.layout.dialog_dear_qrcode);
  }
}
