/*
 * Gives typed access to the fragment_userwork_list layout, whose one named view is the
 * SmartRecyclerView rvUserworkList. A binding comes either from inflate, which builds the view
 * tree, or from bind, which wraps a tree that already exists. Each path passes
 * R.layout.fragment_userwork_list to the data binding library, which picks the concrete subclass
 * for that id. The overloads without a component argument substitute DataBindingUtil's default
 * component.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.SmartRecyclerView;

/**
 * Abstract base holding the one list view. A subclass sets it once in the constructor.
 */
public abstract class FragmentUserworkListBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final SmartRecyclerView rvUserworkList;

  protected FragmentUserworkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRecyclerView rvUserworkList) {
    // The list view arrives already located in the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUserworkList = rvUserworkList;
  }

  @NonNull
  public static FragmentUserworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentUserworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates fragment_userwork_list and attaches it to root only when attachToRoot is true.
    return (FragmentUserworkListBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_userwork_list, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentUserworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentUserworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to anything.
    return (FragmentUserworkListBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_userwork_list, null, false, component);
  }
  public static FragmentUserworkListBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentUserworkListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing view of this layout, resolved by the library through the
    // layout id.
    return (FragmentUserworkListBinding)android.databinding.ViewDataBinding.bind(component, view, R.layout.fragment_userwork_list);
  }
}
