/*
 * Exposes two EditText and two TextView views of activity_phone_bind as public final fields and
 * declares no binding variables. Callers obtain an instance through the static inflate or bind
 * methods. These hand R.layout.activity_phone_bind to ViewDataBinding, which builds the concrete
 * subclass that fills the fields. The overloads without a component argument forward
 * DataBindingUtil's default component.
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

public abstract class ActivityPhoneBindBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edPhoneCode;

  @NonNull
  public final android.widget.EditText edPhoneNumber;

  @NonNull
  public final android.widget.TextView tvCountryCode;

  @NonNull
  public final android.widget.TextView tvPhoneGetCode;

  /**
   * A subclass passes the four views in this parameter order once it has located them in the
   * inflated tree.
   */
  protected ActivityPhoneBindBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText edPhoneCode
      , android.widget.EditText edPhoneNumber
      , android.widget.TextView tvCountryCode
      , android.widget.TextView tvPhoneGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPhoneCode = edPhoneCode;
    this.edPhoneNumber = edPhoneNumber;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneGetCode = tvPhoneGetCode;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_phone_bind under root, attaching it only when attachToRoot is true, and
    // returns the binding for that layout id.
    return ViewDataBinding.<ActivityPhoneBindBinding>inflateInternal(inflater, R.layout.activity_phone_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneBindBinding>inflateInternal(inflater, R.layout.activity_phone_bind, null, false, component);
  }

  public static ActivityPhoneBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from activity_phone_bind, so no new view hierarchy is
    // created.
    return (ActivityPhoneBindBinding)bind(component, view, R.layout.activity_phone_bind);
  }
}
