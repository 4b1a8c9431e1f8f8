/*
 * Hosts a web page on top of G2UChromeActivity, adding a toolbar button for purchased items when
 * the URL comes from the store. It reloads the page with fresh user info when a UserInfoModel
 * event arrives, and shows a bundled error page when a WebNotifyErrorMessageEvent arrives. It
 * registers with the default EventBus in onAfterViews and unregisters in onDestroy, so both
 * subscribers only receive events between those two calls. Callers start it through the toActivity
 * overloads, which pass url, mode, title and the title-follow flag as extras.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityBrowserViewBinding;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.support.event.WebNotifyErrorMessageEvent;
import com.welraria.g2u.support.web.BrowserHelper2;
import com.welraria.g2u.utils.IntentUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.UrlUtil;
import com.welraria.g2u.widgets.view.G2UWebView;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.growingio.android.sdk.agent.VdsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreWebViewActivity extends G2UChromeActivity {

    protected View rightView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel userInfoModel) {
        // Only a URL with a query string is rebuilt: the part before the first "?" is kept and
        // UrlUtil appends the user info again. For example "a/b?x=1" becomes "a/b" plus the
        // appended info. A URL without "?" is reloaded unchanged.
        if (mUrl.contains("?")) {
            mUrl = mUrl.split("\\?")[0];
            mUrl = UrlUtil.appendUserInfo(mUrl);
        }
        LogUtil.d("web", mUrl);
        VdsAgent.loadUrl(getBinding().wvWeb, mUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebNotifyErrorMessageEvent event) {
        // The event can arrive when the binding or the web view is not available, so nothing is
        // loaded in that case.
        if (getBinding() != null && getBinding().wvWeb != null) {
            // The loading bar is cancelled first so it does not stay over the error page.
            LoadingBar.cancel(getBinding().wvWeb);
            VdsAgent.loadUrl(getBinding().wvWeb, "file:///android_asset/error.html");
        }
    }

    public static void toActivity(Context context, String url) {
        // Uses the default mode, no title, and lets the title follow the page.
        toActivity(context, false, BrowserHelper2.MODE_DEFAULT, url, null, true);
    }

    public static void toActivity(Context context, int mode, String url) {
        toActivity(context, false, mode, url, null, true);
    }

    public static void toActivity(Context context, boolean newTask, int mode, String url,
            String title,
            boolean followTitle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, StoreWebViewActivity.class);
        // Starting an activity from a non-Activity context such as an Application needs
        // FLAG_ACTIVITY_NEW_TASK, and callers may also ask for it explicitly.
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("mode", mode);
        intent.putExtra("title", title);
        intent.putExtra("title_follow_page", followTitle);
        context.startActivity(intent);
    }


    @Override
    protected void onAfterViews() {
        EventBus.getDefault().register(this);
        // Relies on bindRightView having assigned rightView before this runs. The button stays
        // hidden unless the URL is from the store.
        rightView.setVisibility(View.GONE);
        if (WebPathHelper.isFromStore(mUrl)) {
            rightView.setVisibility(View.VISIBLE);
        }
        LogUtil.d("web", mUrl);

        // The superclass runs last, after event registration and button visibility are already
        // set.
        super.onAfterViews();
    }

    @Override
    public void bindRightView(View view) {
        LayoutInflater.from(this).inflate(R.layout.item_store_btn, (ViewGroup) view);
        rightView = view.findViewById(R.id.tv_toolbar_right_view);
        rightView.setOnClickListener(view1 -> {
            // Logged-in users open the purchased list directly. Others go to login first, with
            // AlreadyBuyActivity passed as the target.
            if (UserManager.getInstance(this).isLogin()) {
                IntentUtil.startActivity(view1.getContext(), AlreadyBuyActivity.class);
            } else {
                LoginActivityV3.toActivity(this, AlreadyBuyActivity.class, null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mBrowserHelper != null) {
            // The browser helper sees the result before the superclass handles it.
            mBrowserHelper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        superOnBackPressed();
    }
}
