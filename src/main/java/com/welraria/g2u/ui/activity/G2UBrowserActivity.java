/*
 * Shows a web page in a bridged web view with a progress bar, and the toolbar title follows the
 * page title. initView sets up the toolbar, passes the view and progress bar to BrowserHelper, and
 * registers the JavaScript bridge handlers with this activity as listener. It then loads the URL
 * passed in the "url" extra. Failures while registering handlers become error toasts chosen by
 * exception type.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.support.web.BrowserHelper;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.widgets.view.G2UWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.lang.reflect.InvocationTargetException;
import java.security.InvalidParameterException;

import org.json.JSONException;

public class G2UBrowserActivity extends WebActivity implements BrowserHelper.OnRegisterHandlersListener, BrowserHelper.OnChromeListener {

  /**
   * Both views are assigned by the generated G2UBrowserActivity_ViewBinding.
   */
  @BindView(R.id.webview_wv)       G2UWebView  wv;
  @BindView(R.id.web_pb)           ProgressBar web_pb;

  @Override protected void initContentView() {

    setContentView(R.layout.activity_browser);
  }

  @Override protected void initView() {

    setupToolbar(main_item_toolbar, 61,
                 null, main_item_toolbar_left_iv, null, 0, 0, 0);
    BrowserHelper.initWebView(wv, web_pb, this);
    // Handlers are registered before the URL is loaded, so they are in place when the page starts.
    BrowserHelper.registerHandlers(this, wv, this);
    String url = getIntent().getStringExtra("url");
    VdsAgent.loadUrl(wv, url);
  }

  /**
   * Three exception types get their own message, and any other throwable is silently ignored.
   */
  @Override public void onRegisterError(BridgeWebView webView, Throwable throwable) {

    if (throwable instanceof InvocationTargetException) {
      G2UT.showToastError(this, ResourcesHelper.getString(R.string.message_fail_callback));
    } else if (throwable instanceof JSONException) {
      G2UT.showToastError(this, ResourcesHelper.getString(R.string.message_fail_parser));
    } else if (throwable instanceof InvalidParameterException) {
      G2UT.showToastError(this, ResourcesHelper.getString(R.string.message_fail_missing_param));
    }
  }

  @Override public void onReceivedTitle(WebView view, String title) {

    main_item_title_tv.setText(title);
  }

  /**
   * The per-handler and success callbacks need no action here.
   */
  @Override public void onRegisterHandler(BridgeWebView webView, BridgeHandler bridgeHandler, String handlerName) {

  }

  @Override public void onRegisterSuccess(BridgeWebView webView) {

  }

  /**
   * A null activity does nothing, and the transition animation is applied right after the start
   * call so it belongs to this launch.
   */
  public static void toActivity(Activity activity, String url) {

    if (activity == null) {
      return;
    }
    Intent intent = new Intent(activity, G2UBrowserActivity.class);
    intent.putExtra("url", url);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.activity_away_from_right_in,
                                       R.anim.activity_away_from_left_out);
  }
}
