/*
 * Abstract binding for the text item layout: it exposes one action TextView as a public final
 * field and static factories for R.layout.item_text. Each short inflate or bind overload adds
 * DataBindingUtil.getDefaultComponent() and delegates to the component-taking overload. That
 * overload has ViewDataBinding inflate the layout or bind an existing view.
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

public abstract class ItemTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAction;

  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is assigned once, from the view the subclass found by id.
    this.tvAction = tvAction;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, R.layout.item_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container.
    return ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, R.layout.item_text, null, false, component);
  }

  public static ItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_text.
    return (ItemTextBinding)bind(component, view, R.layout.item_text);
  }
}
