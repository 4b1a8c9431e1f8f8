/*
 * Browser screen that loads a URL either through the Sonic path in BrowserHelper2 or directly on
 * the web view, depending on the load mode. toActivity puts the url, mode, title and a
 * title-follows-page flag into extras, and initIntent reads them back. onAfterViews sets any fixed
 * title, configures the helper and exposes a JavaScript object named "g2u" before loading. Back
 * first moves through web history, and the helper is released in onDestroy.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityBrowserViewBinding;
import com.welraria.g2u.support.web.BrowserHelper;
import com.welraria.g2u.support.web.BrowserHelper2;
import com.welraria.g2u.support.web.WebAppInterface;
import com.welraria.g2u.ui.base.DataBindingShareActivity;
import com.welraria.g2u.widgets.view.G2UWebView;
import com.growingio.android.sdk.agent.VdsAgent;

public class G2UChromeActivity extends DataBindingShareActivity<ActivityBrowserViewBinding> implements BrowserHelper.OnChromeListener {

  protected BrowserHelper2         mBrowserHelper;
  /**
   * Defaults to true, matching the fallback used in initIntent.
   */
  protected boolean                mTitleFollowPage = true;
  protected String                 mTitle;
  protected String                 mUrl;
  private   int                    loadMode;

  @Override protected int getContentViewId() {

    return R.layout.activity_browser_view;
  }

  /**
   * Shorthand for quick mode in the caller's task, with no fixed title and the title taken from
   * the page.
   */
  public static void toActivity(Context context, String url) {

    toActivity(context, false, BrowserHelper2.MODE_QUICK, url, null, true);
  }

  public static void toActivity(Context context, int mode, String url) {

    toActivity(context, false, mode, url, null, true);
  }

  public static void toActivity(Context context, boolean newTask,
                                int mode,
                                String url,
                                String title,
                                boolean titleFollowPage) {

    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, G2UChromeActivity.class);
    if (newTask) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("url", url);
    intent.putExtra("mode", mode);
    intent.putExtra("title", title);
    intent.putExtra("title_follow_page", titleFollowPage);
    context.startActivity(intent);
  }

  @Override protected void initIntent(Intent intent) {

    mTitle = intent.getStringExtra("title");
    mTitleFollowPage = intent.getBooleanExtra("title_follow_page", true);
    mUrl = getIntent().getStringExtra("url");
    // When no mode was passed, it falls back to MODE_DEFAULT.
    loadMode = getIntent().getIntExtra("mode", BrowserHelper2.MODE_DEFAULT);
  }

  @Override protected void onAfterViews() {

    final G2UWebView web = getBinding().wvWeb;
    // A fixed title is shown first, but if mTitleFollowPage is also true the page title replaces
    // it in onReceivedTitle.
    if (!TextUtils.isEmpty(mTitle)) {
      setToolbarTitle(mTitle);
    }

    mBrowserHelper = new BrowserHelper2();
    // initSonic must run before sonicNonNull is checked below. When it leaves no Sonic session,
    // the page loads straight into the web view.
    mBrowserHelper.initSonic(loadMode, mUrl);
    mBrowserHelper.initWebView(web, null, getBinding().pbWeb, this);

    // Added before the first load, because Android makes a JavaScript interface visible to a page
    // only from the next load on.
    web.addJavascriptInterface(WebAppInterface.createObj(this, getBinding().wvWeb), "g2u");
    if (mBrowserHelper.sonicNonNull()) {
      mBrowserHelper.sonicBegin();
    } else {
      VdsAgent.loadUrl(web, mUrl);
    }
  }

  @Override protected void onDestroy() {

    super.onDestroy();
    if (mBrowserHelper != null) {
      mBrowserHelper.onDestroy();
    }
  }

  @Override public void onReceivedTitle(WebView view, String title) {

    if (mTitleFollowPage) {
      setToolbarTitle(title);
    }
  }

  /**
   * Goes back in web history while there is any, and closes the screen only when the history is
   * exhausted.
   */
  @Override public void onBackPressed() {
    if (getBinding().wvWeb != null && getBinding().wvWeb.canGoBack()) {
      getBinding().wvWeb.goBack();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Lets callers close the screen without first stepping back through web history.
   */
  public void superOnBackPressed() {
    super.onBackPressed();
  }

  /**
   * Replaces mUrl, so a later onRefresh reloads the typed address.
   */
  public void onSubmit(View v) {
    mUrl = getBinding().etInputUrl.getText().toString();
    VdsAgent.loadUrl(getBinding().wvWeb, mUrl);
  }

  public void onRefresh(View v) {
    VdsAgent.loadUrl(getBinding().wvWeb, mUrl);
  }
}
