/*
 * Exposes native actions to page JavaScript through @JavascriptInterface methods: buying, sharing,
 * closing, opening another web screen, reading user info and login state, downloading a file, and
 * redirecting. Every method except buy first checks with isOwnPage that the current page comes
 * from one of the app's servers. Bridge calls arrive off the main thread, so work that starts
 * screens or shows toasts is posted with runOnUiThread. Sharing goes to WebAppPresenter, which is
 * given this object as its view; getActivity and getInviteId at the end implement that view.
 */
package com.welraria.g2u.support.web;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.ResourcesManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.ProductInfo;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.presenter.WebAppPresenter;
import com.welraria.g2u.request.DownloadRequest;
import com.welraria.g2u.support.event.CreateOrderMsgEvent;
import com.welraria.g2u.support.subscribe.DearProgressDialogSubscribe;
import com.welraria.g2u.ui.activity.CreateOrderActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.StoreWebViewActivity;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.FilenameUtils;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.FutureTask;

public class WebAppInterface implements WebAppPresenter.WebAppView {

    private static final String TAG = "WebAppInterface";
    @NonNull
    private WebAppPresenter mPresenter;
    @NonNull
    private Activity mActivity;
    private WebView mWebView;

    /**
     * Time in milliseconds of the last download that passed the 200 ms gate; it starts at 0, so
     * the first call always passes.
     */
    private long mLastTime;

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static WebAppInterface createObj(@NonNull Activity activity, @NonNull WebView webView) {
        return new WebAppInterface(activity, webView);
    }

    private WebAppInterface(@NonNull Activity activity, @NonNull WebView webView) {
        mActivity = activity;
        mWebView = webView;
        mPresenter = new WebAppPresenter(WebAppInterface.this);
    }

    @JavascriptInterface
    public void buy(String json) {
        // Parsing and screen changes run on the main thread; any exception there, including bad
        // JSON, shows the parse-failure toast.
        mActivity.runOnUiThread(() -> {
            try {
                ProductInfo productInfo = JsonParserUtil.parse(json, ProductInfo.class, null);
                // A null parse result does nothing.
                if (null != productInfo) {
                    // Status 1 only posts a CreateOrderMsgEvent with the product id. Any other
                    // status opens the order screen, or the login screen when the user is logged
                    // out.
                    if (productInfo.getStatus() == 1) {
                        EventBus.getDefault().post(new CreateOrderMsgEvent(productInfo.getId()));
                    } else {
                        Bundle bundle = CreateOrderActivity.getBundle(productInfo);
                        if (!UserManager.getInstance(mActivity).isLogin()) {
                            LoginActivityV3.toActivity(mActivity);
                        } else {
                            CreateOrderActivity.toActivity(getActivity(), bundle);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                G2UT.showToastError(mActivity, R.string.message_fail_parser);
            }
        });
    }

    @JavascriptInterface
    public void callNativeShare(String json) {
        if (!isOwnPage()) return;
        mPresenter.parseJson(json);
    }

    @JavascriptInterface
    public void callNativeFinish(String json) {
        if (!isOwnPage()) return;
        mActivity.finish();
    }

    @JavascriptInterface
    public void callNativeStartNewWeb(String json) {
        if (!isOwnPage()) return;
        mActivity.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws when "url" is missing, which reaches the catch and shows the
                // parse-failure toast.
                String url = jsonObject.getString("url");
                StoreWebViewActivity.toActivity(getActivity(), WebPathHelper.getAddUserInfoUrl(url));
            } catch (Exception e) {
                e.printStackTrace();
                G2UT.showToastError(mActivity, R.string.message_fail_parser);
            }
        });
    }

    @JavascriptInterface
    public String callNativeUserInfo() {
        JSONObject jsonObject = new JSONObject();
        // A page from another server gets an empty JSON object.
        if (!isOwnPage()) return jsonObject.toString();
        try {
            jsonObject.put("uid", UserManager.getInstance(mActivity).getUid());
            jsonObject.put("token", UserManager.getInstance(mActivity).getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    public boolean callNativeIsLogin() {
        if (!isOwnPage()) return false;
        boolean loginStatus = UserManager.getInstance(mActivity).isLogin();
        // Besides answering, a logged-out user is sent to the login screen.
        if (!loginStatus) {
            LoginActivityV3.toActivity(mActivity);
        }
        return loginStatus;
    }

    @JavascriptInterface
    public boolean callNativeIsLogin(String json) {
        if (!isOwnPage()) return false;
        boolean loginStatus = UserManager.getInstance(mActivity).isLogin();
        if (!loginStatus) {
            LoginActivityV3.toActivity(mActivity);
        }
        return loginStatus;
    }

    @JavascriptInterface
    public void callNativeDownload(String url) {
        // callNativeIsLogin also makes the own-page check and opens the login screen when the user
        // is logged out.
        if (!callNativeIsLogin()) { //未登录的情况下则不能下载
            return;
        }
        long nowTime = System.currentTimeMillis();
        // Calls less than 200 ms after the last accepted one are dropped. With mLastTime at 1000,
        // a call at 1150 is ignored and one at 1200 goes ahead.
        if (nowTime - mLastTime >= 200) {
            try {
                mActivity.runOnUiThread(() -> {
                    // The file name comes from the URL through FileUtil, and
                    // ResourcesManager.getWallpaper gives the folder it goes in.
                    File downloadPath = ResourcesManager.getWallpaper(FileUtil.getFileNameByUrl(url));
                    //去下载
                    DownloadRequest.create(url, downloadPath.getAbsolutePath(), new DearProgressDialogSubscribe<File>(getActivity()) {
                        @Override
                        public void onNextResponse(File file) {
                            LogUtil.d("下载完成==>" + file.getAbsolutePath());
                            String path = file.getAbsolutePath();
                            // The MIME type is looked up from the file extension and handed to the
                            // media scanner, which indexes the file so gallery apps can list it.
                            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(path));
                            MediaScannerConnection.scanFile(WebAppInterface.this.getActivity(), new String[]{file.getAbsolutePath()}, new String[]{type}, null);
                            G2UT.showToastSuccess(WebAppInterface.this.getActivity(), R.string.label_saved_album);
                        }

                        @Override
                        public void onProgressCancelable(DialogInterface dialog) {

                        }
                    }).start();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set only for accepted calls, so during a burst of taps the gap is measured from the
            // last accepted one.
            mLastTime = nowTime;
        }
    }

    @JavascriptInterface
    public void callNativeRedirect(String json) {
        if (!isOwnPage()) return;
        try {
            // Parse or redirect failures are only logged; the page gets no answer either way.
            Redirect redirect = JsonParserUtil.parse(json, Redirect.class, null);
            JumpTypeManager.getInstance(mActivity).goWhere(redirect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while the web view shows a page of the app's own web or store server; the bridge
     * answers only those. Bridge calls come on their own thread, and the web view is read on the
     * main thread, so the read is posted there and awaited.
     */
    private boolean isOwnPage() {
        FutureTask<String> page = new FutureTask<>(mWebView::getUrl);
        mActivity.runOnUiThread(page);
        try {
            String url = page.get();
            return url != null && (url.startsWith(WebPathHelper.SERVER) || url.startsWith(WebPathHelper.STORE_SERVER));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public int getInviteId() {
        // Reads the URL the current page was first requested with, before any redirects.
        return WebPathHelper.getInviteId(mWebView.getOriginalUrl());
    }
}
