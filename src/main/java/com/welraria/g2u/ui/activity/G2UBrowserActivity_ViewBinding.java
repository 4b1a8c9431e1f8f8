/*
 * Binds G2UBrowserActivity's web view and progress bar from the inflated layout, after the parent
 * binding has bound the inherited views, and sets both fields to null on unbind. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or has the wrong view type.
 */
package com.welraria.g2u.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.G2UWebView;

public class G2UBrowserActivity_ViewBinding<T extends G2UBrowserActivity> extends WebActivity_ViewBinding<T> {

  @UiThread
  public G2UBrowserActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.wv = Utils.findRequiredViewAsType(source, R.id.webview_wv, "field 'wv'", G2UWebView.class);
    target.web_pb = Utils.findRequiredViewAsType(source, R.id.web_pb, "field 'web_pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, which may clear the shared target reference.
    T target = this.target;

    super.unbind();
    target.wv = null;
    target.web_pb = null;
  }
}
