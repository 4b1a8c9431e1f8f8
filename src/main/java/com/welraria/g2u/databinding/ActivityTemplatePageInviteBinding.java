/*
 * Exposes the FrameLayout container of the activity_template_page_invite layout as a typed field,
 * and offers factories to inflate the layout or wrap an inflated view. Overloads that take no
 * component use DataBindingUtil's default component and forward to the variants that call
 * ViewDataBinding with R.layout.activity_template_page_invite. A subclass locates the container
 * and passes it to the protected constructor.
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

public abstract class ActivityTemplatePageInviteBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; it is located by id and is not the binding's root view.
   */
  @NonNull
  public final android.widget.FrameLayout layoutRootContainer;

  /**
   * Subclasses pass the located container along with their count of observable fields.
   */
  protected ActivityTemplatePageInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout layoutRootContainer) {
    // Called before the final field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRootContainer = layoutRootContainer;
  }

  @NonNull
  public static ActivityTemplatePageInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplatePageInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves attaching to the caller, and the parent only supplies layout
    // params.
    return ViewDataBinding.<ActivityTemplatePageInviteBinding>inflateInternal(inflater, R.layout.activity_template_page_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplatePageInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplatePageInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the layout's root params are not applied against a container.
    return ViewDataBinding.<ActivityTemplatePageInviteBinding>inflateInternal(inflater, R.layout.activity_template_page_invite, null, false, component);
  }

  public static ActivityTemplatePageInviteBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_template_page_invite view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplatePageInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is returned, so the cast holds.
    return (ActivityTemplatePageInviteBinding)bind(component, view, R.layout.activity_template_page_invite);
  }
}
