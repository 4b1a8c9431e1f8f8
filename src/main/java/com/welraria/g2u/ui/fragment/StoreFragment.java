/*
 * Hosts the store web page in a web view below a toolbar whose right button opens the
 * purchased-items screen, going through login first when the user is not logged in. The page is
 * opened through a quick-mode session when the browser helper has one, and by a plain URL load
 * otherwise. refreshFragment reloads the page after rebuilding the URL with user info, and
 * onDestroy releases the browser helper.
 */
package com.welraria.g2u.ui.fragment;

import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentStoreBinding;
import com.welraria.g2u.enums.Direction;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.support.web.BrowserHelper2;
import com.welraria.g2u.support.web.WebAppInterface;
import com.welraria.g2u.ui.activity.AlreadyBuyActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.IntentUtil;
import com.welraria.g2u.utils.UrlUtil;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.view.G2UWebView;

public class StoreFragment extends DataBindingFragment<FragmentStoreBinding> {

    private static final String TAG="Dear_StoreFragment";
    /**
     * Last scroll direction seen by the deprecated tab animation, so the activity is told only
     * when the direction changes.
     */
    private Direction mLastDirection;
    private BrowserHelper2 mBrowserHelper;
    /**
     * Starts as the store URL and is rewritten by each refreshFragment call.
     */
    private String mUrl;

    @Override
    protected void onAfterViews() {
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        ViewUtil.setViewPaddingByStatusBar(getBinding().mainItemToolbar);
        initStoreWebView();
        initStoreListener();
    }

    private void initStoreListener(){
        getBinding().mainItemToolbar.findViewById(R.id.tv_toolbar_right).setOnClickListener(
                v->{
                    // A logged-in user goes straight to the purchases screen; otherwise the login
                    // screen opens with that screen as its target.
                    if (UserManager.getInstance(getContext()).isLogin()){
                        IntentUtil.startActivity(v.getContext(), AlreadyBuyActivity.class);
                    }else {
                        LoginActivityV3.toActivity(getContext(), AlreadyBuyActivity.class,null);
                    }
                }
        );
    }

    private void initStoreWebView() {
        mBrowserHelper=new BrowserHelper2();
        mUrl=WebPathHelper.getStoreUrl();
        // The session is set up before the web view so sonicNonNull below can tell whether it can
        // be used.
        mBrowserHelper.initSonic(BrowserHelper2.MODE_QUICK,mUrl);
        G2UWebView store=getBinding().wvStoreWeb;
        mBrowserHelper.initWebView(store,getBinding().layoutMainContent);
        // Exposes the JavaScript interface as "g2u" before any load so scripts on the first page
        // can call it.
        store.addJavascriptInterface(WebAppInterface.createObj(getActivity(), store), "g2u");
        // Uses the session when one exists, and falls back to loading the URL directly.
        if (mBrowserHelper.sonicNonNull()) {
            mBrowserHelper.sonicBegin();
        } else {
            store.loadUrl(mUrl);
        }
    }

    public void refreshFragment() {
        // Keeps only the part before the first "?" and appends user info again, so "path?a=1"
        // becomes appendUserInfo("path"); a URL without "?" is reloaded unchanged.
        if (!TextUtils.isEmpty(mUrl)&&mUrl.contains("?")){
            String[] split = mUrl.split("\\?");
            mUrl=UrlUtil.appendUserInfo(split[0]);
        }
        // The binding can be null when the view does not exist yet, and then nothing is loaded.
        if (getBinding()!=null){
            getBinding().wvStoreWeb.loadUrl(mUrl);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_store;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is null if the view was never set up.
        if (mBrowserHelper!=null){
            mBrowserHelper.onDestroy();
        }
    }

    /**
     * 主Tab滑动动画
     */
    @Deprecated
    private void initScrollMainTabs() {
        getBinding().wvStoreWeb.setOnScrollListener((direction, dx, dy) -> {
            // Only a change of direction triggers the tab animation, and the new direction is
            // stored for the next comparison.
            if (direction!=mLastDirection){
                ((MainActivity)getActivity()).animationTabs(direction);
                mLastDirection=direction;
            }
        });

    }

    @Deprecated
    public boolean onBackPressed() {
        if (getBinding()!=null&&getBinding().wvStoreWeb!=null){
           G2UWebView store=getBinding().wvStoreWeb;
            // Steps back in the web history and returns true when it did, so the caller knows the
            // back press was used.
            if (store.canGoBack()) {
                store.goBack();
                return true;
            }
        }
        return false;
    }
}
