/*
 * Share listener that drives the static ProgressDialog directly and, on success, runs follow-up
 * work chosen by a media-type code given at construction. On success it clears the temporary share
 * message. For type 0 it then posts an ActionUserAddRecordEvent on the default EventBus, logs an
 * analytics event and finishes FaceEditActivity; for type 1 it only logs an event.
 */
package com.welraria.g2u.support.share;

import android.app.Activity;
import android.os.Handler;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.ActivityManager;
import com.welraria.g2u.support.event.ActionUserAddRecordEvent;
import com.welraria.g2u.support.event.ShareMessageTmpContainer;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SimpleShareListener implements UMShareListener {

    public static final String TAG = "SimpleShareListener";

    private Activity activity;
    /**
     * Both constructors overwrite this, so -1 is never seen; the one-argument constructor chooses
     * 0.
     */
    private int mIMetarialMediaType = -1;

    public SimpleShareListener(Activity activity){
        this(activity, 0);
    }

    public SimpleShareListener(Activity activity, int iMetarialMediaType){
        this.activity = activity;
        mIMetarialMediaType = iMetarialMediaType;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        ProgressDialog.show(activity, ResourcesHelper.getString(R.string.loading_share));
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ProgressDialog.cancel();
        G2UT.showToastSuccess(activity, R.string.toast_share_success);
        ShareMessageTmpContainer.clear();
        // 0: GIF material, 1: greeting card
        switch (mIMetarialMediaType){
            case 0:
                EventBus.getDefault().post(new ActionUserAddRecordEvent());
                MobclickAgent.onEvent(activity, "share_gifs_success");
                ActivityManager.finishActivity(FaceEditActivity.class);
                break;
            case 1:
                MobclickAgent.onEvent(activity, "share_greetings_success");
                break;
            // Any other type code gets only the common steps above.
            default:
        }
    }


    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

        // FACEBOOK and INSTAGRAM close the dialog at once; other platforms toast and close it
        // after 1000 ms. new Handler() uses the calling thread's looper, so this callback must
        // arrive on a thread that has one.
        if(SHARE_MEDIA.FACEBOOK == platform || SHARE_MEDIA.INSTAGRAM == platform) {
            ProgressDialog.cancel();
        } else {
            G2UT.showToastError(activity, R.string.toast_share_error);
            new Handler().postDelayed(() -> ProgressDialog.cancel(), 1 * 1000);
        }

        // A null throwable only skips the log; the dialog and toast handling above runs either
        // way.
        if(t != null) {
            LogUtil.d(TAG, "onError => throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ProgressDialog.cancel();
    }

}
