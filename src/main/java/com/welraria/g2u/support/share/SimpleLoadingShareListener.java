/*
 * Wraps a share call with a loading dialog that is shown when the share starts and dismissed on
 * success, failure or cancel, followed by a success toast or an error message. Success and failure
 * handling runs at once when the callback arrives on the main thread and is otherwise posted to a
 * handler created in the constructor. Subclasses override isLoading() to turn off every dialog and
 * message step.
 */
package com.welraria.g2u.support.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.LoadingDialogDelegateImpl;
import com.welraria.g2u.utils.G2UT;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SimpleLoadingShareListener implements UMShareListener {

    protected Context context;
    private LoadingDelegate mLoadingDelegate;
    private Handler mHandler;

    public SimpleLoadingShareListener(Context context) {
        this.context = context;
        // Handler() binds to the looper of the constructing thread, so this listener must be built
        // on a thread that has one; callbacks from other threads are posted to that looper.
        mHandler = new Handler();
        mLoadingDelegate = new LoadingDialogDelegateImpl(context) {
            @Override
            public CharSequence getDefaultLoadingMessage() {
                return ResourcesHelper.getString(R.string.loading_share);
            }
        };
    }

    /**
     * Delegates that are Dialog instances are shown through VdsAgent.showDialog instead of show().
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        if(isLoading()) {
            if (!(mLoadingDelegate instanceof Dialog)) {
                mLoadingDelegate.show();
            } else {
                VdsAgent.showDialog((Dialog) mLoadingDelegate);
            }
        }
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Runnable runnable = () -> {
            if(isLoading()) {
                cancelLoading();
                G2UT.showToastSuccess(context, R.string.MESSAGE_TITLE_SHARE_SUCCESS);
            }
        };
        if(Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    /**
     * The Bugly log below runs on every error, even when isLoading() is false.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Runnable runnable = () -> {
            if(isLoading()) {
                cancelLoading();
                mLoadingDelegate.showError(context.getText(R.string.MESSAGE_TITLE_SHARE_FAILED), t);
            }
        };
        if(Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }

        BuglyCompat.d("分享失败--->", platform + "--->" + t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        if(isLoading()) {
            cancelLoading();
        }
    }

    public void cancelLoading() {
        mLoadingDelegate.cancel();
    }

    /**
     * Hook for subclasses; returning false suppresses the dialog, the success toast and the error
     * message.
     */
    protected boolean isLoading() {
        return true;
    }
}
