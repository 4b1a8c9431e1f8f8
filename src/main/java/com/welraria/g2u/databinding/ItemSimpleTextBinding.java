/*
 * Abstract binding for the simple text item layout: it holds one bindable title string and static
 * factories for inflating or binding that layout. setTitle is left to the subclass, which in this
 * document stores the value in mTitle and schedules a rebind. getTitle only reads the field back.
 * The shorter inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the
 * component-taking ones.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

public abstract class ItemSimpleTextBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mTitle;

  protected ItemSimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // This layout exposes no view fields, so only the component, root and local field count reach
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable java.lang.String Title);

  @Nullable
  public java.lang.String getTitle() {
    // Returns null until a title has been set.
    return mTitle;
  }

  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleTextBinding>inflateInternal(inflater, R.layout.item_simple_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is neither attached nor given parent layout parameters, so the caller must add it
    // to a container.
    return ViewDataBinding.<ItemSimpleTextBinding>inflateInternal(inflater, R.layout.item_simple_text, null, false, component);
  }

  public static ItemSimpleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_simple_text.
    return (ItemSimpleTextBinding)bind(component, view, R.layout.item_simple_text);
  }
}
