/*
 * Base binding for the activity_browser_view layout, exposing five of its views as final fields: a
 * URL input, a progress image, a toolbox row, a progress bar and a web view. The static methods
 * either inflate the layout or wrap a view already inflated from it. The variants without a
 * component fill in DataBindingUtil's default and pass R.layout.activity_browser_view on to
 * ViewDataBinding.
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

public abstract class ActivityBrowserViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the same view for the binding's whole life.
   */
  @NonNull
  public final android.widget.EditText etInputUrl;

  @NonNull
  public final android.widget.ImageView ivProgress;

  @NonNull
  public final android.widget.LinearLayout llToolbox;

  @NonNull
  public final android.widget.ProgressBar pbWeb;

  /**
   * The web view widget from the app's own view package, stored with the concrete type the layout
   * uses.
   */
  @NonNull
  public final com.welraria.g2u.widgets.view.G2UWebView wvWeb;

  /**
   * Parameter order is alphabetical by field name, and the subclass must pass its casts in exactly
   * this order.
   */
  protected ActivityBrowserViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText etInputUrl
      , android.widget.ImageView ivProgress
      , android.widget.LinearLayout llToolbox
      , android.widget.ProgressBar pbWeb
      , com.welraria.g2u.widgets.view.G2UWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputUrl = etInputUrl;
    this.ivProgress = ivProgress;
    this.llToolbox = llToolbox;
    this.pbWeb = pbWeb;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityBrowserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrowserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root only shapes the layout
    // parameters.
    return ViewDataBinding.<ActivityBrowserViewBinding>inflateInternal(inflater, R.layout.activity_browser_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrowserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the layout's root gets no parameters from a container.
    return ViewDataBinding.<ActivityBrowserViewBinding>inflateInternal(inflater, R.layout.activity_browser_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static ActivityBrowserViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBrowserViewBinding)bind(component, view, R.layout.activity_browser_view);
  }
}
