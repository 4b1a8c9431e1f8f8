/*
 * Connects WebActivity's annotated fields to views found in a source view and forwards taps on
 * status_tv to status_tv_click. The constructor looks up each required view by id and casts it to
 * its field type. unbind clears all those fields and the click listener, and it may be called only
 * once, because it throws when target is already null.
 */
package com.welraria.g2u.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  /**
   * Holds status_tv so unbind can remove its click listener after the target's field has been
   * cleared.
   */
  private View view2131297276;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webview_wv = Utils.findRequiredViewAsType(source, R.id.webview_wv, "field 'webview_wv'", WebView.class);
    target.progress_iv = Utils.findRequiredViewAsType(source, R.id.progress_iv, "field 'progress_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.status_tv, "field 'status_tv' and method 'status_tv_click'");
    target.status_tv = Utils.castView(view, R.id.status_tv, "field 'status_tv'", TextView.class);
    view2131297276 = view;
    // A debouncing listener filters out repeated taps in quick succession, so a burst of taps
    // starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.status_tv_click();
      }
    });
    target.main_item_toolbar = Utils.findRequiredViewAsType(source, R.id.main_item_toolbar, "field 'main_item_toolbar'", RelativeLayout.class);
    target.main_item_toolbar_left_iv = Utils.findRequiredViewAsType(source, R.id.main_item_toolbar_left_iv, "field 'main_item_toolbar_left_iv'", TextView.class);
    target.main_item_title_tv = Utils.findRequiredViewAsType(source, R.id.main_item_title_tv, "field 'main_item_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview_wv = null;
    target.progress_iv = null;
    target.status_tv = null;
    target.main_item_toolbar = null;
    target.main_item_toolbar_left_iv = null;
    target.main_item_title_tv = null;

    view2131297276.setOnClickListener(null);
    view2131297276 = null;

    this.target = null;
  }
}
