/*
 * Exposes the nine views of the debug_activity layout as final fields and offers static ways to
 * get a binding for it. Each inflate overload without a component fetches the default one from
 * DataBindingUtil. It then forwards to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal with R.layout.debug_activity. The bind overloads do the same for
 * a view that is already inflated. The constructor only stores what a subclass passes it, so the
 * fields stay fixed once the binding exists.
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

public abstract class DebugActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbDebugLog;

  @NonNull
  public final android.widget.EditText edDebugPassword;

  @NonNull
  public final android.widget.LinearLayout layoutDebugContainer;

  @NonNull
  public final android.widget.LinearLayout layoutDebugContent;

  @NonNull
  public final android.widget.LinearLayout layoutDebugPassword;

  @NonNull
  public final android.widget.TextView tvChangeCountry;

  @NonNull
  public final android.widget.TextView tvChangeLanguage;

  @NonNull
  public final android.widget.TextView tvDebugApi;

  @NonNull
  public final android.widget.TextView tvDebugInfo;

  /**
   * The subclass picks which mapped view feeds each parameter, so its super call must follow this
   * parameter order.
   */
  protected DebugActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckBox cbDebugLog
      , android.widget.EditText edDebugPassword
      , android.widget.LinearLayout layoutDebugContainer
      , android.widget.LinearLayout layoutDebugContent
      , android.widget.LinearLayout layoutDebugPassword
      , android.widget.TextView tvChangeCountry
      , android.widget.TextView tvChangeLanguage
      , android.widget.TextView tvDebugApi
      , android.widget.TextView tvDebugInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDebugLog = cbDebugLog;
    this.edDebugPassword = edDebugPassword;
    this.layoutDebugContainer = layoutDebugContainer;
    this.layoutDebugContent = layoutDebugContent;
    this.layoutDebugPassword = layoutDebugPassword;
    this.tvChangeCountry = tvChangeCountry;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvDebugApi = tvDebugApi;
    this.tvDebugInfo = tvDebugInfo;
  }

  /**
   * With attachToRoot true and a non-null root, the new tree is added to root. Otherwise root only
   * supplies layout params.
   */
  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DebugActivityBinding>inflateInternal(inflater, R.layout.debug_activity, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the result is not attached to any view group.
   */
  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DebugActivityBinding>inflateInternal(inflater, R.layout.debug_activity, null, false, component);
  }

  public static DebugActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from R.layout.debug_activity.
   */
  @Deprecated
  public static DebugActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DebugActivityBinding)bind(component, view, R.layout.debug_activity);
  }
}
