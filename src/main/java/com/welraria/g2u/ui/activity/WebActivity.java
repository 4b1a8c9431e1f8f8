/*
 * Shows a web page in a WebView beneath a toolbar, with a title, a thin progress bar and a retry
 * message. toActivity passes the title and link as extras, optionally in a new task, and plays a
 * slide-in animation when started from an activity. initContentView binds the views, initIntent
 * reads the extras, and initView configures the WebView, installs the progress and error handlers
 * and loads the link. A main-frame load error hides the bar and shows status_tv; tapping it resets
 * the bar and loads the link again. Back finishes the screen with the reverse slide animation.
 */
package com.welraria.g2u.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.base.BaseActivity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.growingio.android.sdk.agent.VdsAgent;

public class WebActivity extends BaseActivity {
    /**
     * Extra keys shared by toActivity and initIntent.
     */
    private static final String AppTitleName = "app_title_name";
    private static final String AppLinkName = "app_link_name";
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.webview_wv)
    WebView webview_wv;
    @BindView(R.id.progress_iv)
    ImageView progress_iv;
    @BindView(R.id.main_item_toolbar)
    RelativeLayout main_item_toolbar;
    @BindView(R.id.main_item_toolbar_left_iv)
    TextView main_item_toolbar_left_iv;
    @BindView(R.id.main_item_title_tv)
    TextView main_item_title_tv;

    String title;
    String linkUrl;

    /**
     * 跳转到Web的界面
     *
     * @param context
     * @param title   标题
     * @param linkUrl 跳转地址
     */
    public static void toActivity(Context context
            , String title, String linkUrl) {
        // Starts the page within the caller's task.
        toActivity(context,title,linkUrl,false);
    }

    public static void toActivity(Context context
            , String title, String linkUrl,boolean isNewTask) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        if (isNewTask ){
            // Needed when the context is not an Activity, such as an application context, because
            // Android refuses to start an activity from a non-activity context without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(AppTitleName, title);
        intent.putExtra(AppLinkName, linkUrl);
        context.startActivity(intent);
        // Only an Activity can override its transition, so other contexts get the default
        // animation.
        if (context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.activity_away_from_right_in, R.anim.activity_away_from_left_out);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_web);
        // Fills the @BindView fields and the status_tv click; it must follow setContentView so the
        // views exist.
        ButterKnife.bind(getActivity());
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        title = getIntent().getStringExtra(AppTitleName);
        linkUrl = getIntent().getStringExtra(AppLinkName);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        setupToolbar(main_item_toolbar, 0x3d, null, main_item_toolbar_left_iv, null, 0, 0, 0);
        main_item_title_tv.setText(title);
        WebSettings webSettings = webview_wv.getSettings();
        //设置WebView支持的文本编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //可以使用Javascript
        webview_wv.getSettings().setJavaScriptEnabled(true);

        webview_wv.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url != null && url.startsWith("http://")) {
                }
            }
        });
        final int screenWidth = DensityUtil.getMetricsWidth(getActivity());
        // Right padding equal to the screen width collapses the visible bar to nothing before
        // loading starts.
        progress_iv.setPadding(0, 0, screenWidth, 0);
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtil.d("web", "newProgress:" + newProgress);
                // At 100 the bar is hidden; any lower value shows it again, so a later load brings
                // it back.
                if (newProgress == 100) {
                    progress_iv.setVisibility(View.GONE);
                } else {
                    if (progress_iv.getVisibility() == View.GONE) {
                        progress_iv.setVisibility(View.VISIBLE);
                    }
                    // Padding shrinks as progress grows: at 40 on a 1080-pixel screen, (100 - 40)
                    // / 100 * 1080 = 648 pixels of right padding, leaving 432 pixels of bar.
                    int left = (int) (((100 - newProgress) * 1.0f / 100.0f) * screenWidth);
                    progress_iv.setPadding(0, 0, left, 0);
                }
            }
        };

        if (!(webview_wv instanceof WebView)) {
            webview_wv.setWebChromeClient(webChromeClient);
        } else {
            VdsAgent.setWebChromeClient(webview_wv, webChromeClient);
        }
        webview_wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from subresources such as images or scripts are ignored; only a failed
                // main page switches to the retry message.
                if (!request.isForMainFrame()) {
                    return;
                }
                if (!(view instanceof View)) {
                    view.loadUrl("");
                } else {
                    VdsAgent.loadUrl(view, "");
                }
                progress_iv.setVisibility(View.GONE);
                status_tv.setVisibility(View.VISIBLE);
            }
        });

        if (!(webview_wv instanceof View)) {
            webview_wv.loadUrl(linkUrl);
        } else {
            VdsAgent.loadUrl(webview_wv, linkUrl);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.status_tv)
    void status_tv_click() {
        // Restores initView's starting state, a zero-width bar and a hidden message, before
        // loading the link again.
        progress_iv.setVisibility(View.VISIBLE);
        int screenWidth = DensityUtil.getMetricsWidth(getActivity());
        progress_iv.setPadding(0, 0, screenWidth, 0);
        status_tv.setVisibility(View.GONE);
        if (!(webview_wv instanceof View)) {
            webview_wv.loadUrl(linkUrl);
        } else {
            VdsAgent.loadUrl(webview_wv, linkUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly so the reverse animation plays; the WebView's history is not walked
        // back first.
        finish();
        overridePendingTransition(R.anim.activity_away_from_left_in, R.anim.activity_away_from_right_out);
    }

    @Override
    protected boolean translucentNavigationBar() {
        return true;
    }
}
