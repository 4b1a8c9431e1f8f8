/*
 * Sends usage-statistics events to the user stat endpoint as POST requests. Each request carries
 * the current user's token and uid from UserManager plus the event type name, and the public count
 * methods add their own extra fields. getInstance must be called first, because it stores the
 * Context that later requests use to reach UserManager and AppInfo. Activation goes through the
 * Rx-based requestCountV2 path, while clicks, cards and videos go through the callback-based
 * requestCount path.
 */
package com.welraria.g2u.manager;

import android.content.Context;

import com.welraria.g2u.App;
import com.welraria.g2u.enums.StatisticalType;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.support.okgo.GsonCallback;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;

public class StatisticalManager {

    private static StatisticalManager mManager;
    private WeakReference<Context> contextWeakReference;

    private static final String TAG = "StatisticalManager";

    private StatisticalManager() {

    }

    /**
     * Every call replaces the stored weak Context, even when the singleton already exists, so the
     * most recent caller's Context is the one that later requests use.
     */
    public static StatisticalManager getInstance(Context context) {
        if (mManager == null) {
            synchronized (StatisticalManager.class) {
                if (mManager == null) {
                    mManager = new StatisticalManager();
                }
            }
        }
        mManager.contextWeakReference = new WeakReference<>(context);
        return mManager;
    }

    /**
     * The device id is added through the StatisticalRunnable hook, so the activation request
     * carries an extra "idfa" field on top of token, uid and type.
     */
    public void countAppActivate() {
        requestCountV2(StatisticalType.activate, request -> request.params("idfa", AppInfo.getDeviceId(getContext())));
    }

    /**
     * Passes null for every string argument, so only the id is added to the base fields.
     */
    public void countClick(final StatisticalType type, int id) {
        requestCount(id, null, null, type,null);
    }

    /**
     * Passes -1 as the id, so requestCount leaves the "id" field out of the request.
     */
    public void countCard(StatisticalType type, String mediaId, String shareId) {
        requestCount(-1, mediaId, null, type, shareId);
    }

    public void countVideo(StatisticalType type, String mediaId) {
        requestCount(-1, null, mediaId, type, null);
    }

    /**
     * The base request is built first and then handed to the runnable, so callers can add fields
     * but cannot drop token, uid or type. The response is parsed into BaseModel, and the success
     * log runs on the main thread.
     */
    private void requestCountV2(final StatisticalType type, final StatisticalRunnable runnable) {
        UserManager userManager = UserManager.getInstance(getContext());
        PostRequest request = OkGo.post(UrlHelper.getUserStatUrl())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("type", type.name());
        runnable.params(request)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentSubscriber<BaseModel>() {
                    @Override
                    public void onNextResponse(BaseModel baseModel) {
                        LogUtil.d(TAG, type + "统计成功!!!");
                    }
                });
    }

    @Deprecated
    private void requestCount(int id,String mediaId,String shareId,final StatisticalType type, String colorKey) {
        UserManager userManager = UserManager.getInstance(getContext());
        // A null or -1 argument below means that field is left out, so an id of -1 with three
        // nulls sends only token, uid and type.
        PostRequest request = OkGo.post(UrlHelper.getUserStatUrl())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("type", type.name());
        if(id != -1){
            request.params("id",id);
        }

        if(mediaId != null){
            request.params("media_id",mediaId);
        }

        if(shareId != null){
            request.params("share_id",shareId);
        }

        if (colorKey != null) {
            request.params("color_key",colorKey);
        }

        // NO_CACHE makes each call hit the network, so two identical events are counted twice.
        // Only a response whose isSucceed() is true is logged, and failures stay silent.
        request.cacheMode(CacheMode.NO_CACHE).execute(new GsonCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel, Call call, Response response) {
                if (baseModel.isSucceed()) {
                    LogUtil.d(TAG, type + "统计成功!!!");
                }
            }
        });
    }

    /**
     * Falls back to the application Context once the stored one has been garbage-collected. The
     * stored reference is never null after getInstance, but its referent can be.
     */
    private Context getContext() {
        return contextWeakReference.get() == null ? App.getContext() : contextWeakReference.get();
    }

    /**
     * Receives the request that already holds the base fields, and whatever request it returns is
     * the one that gets sent.
     */
    public interface StatisticalRunnable {
        PostRequest params(PostRequest request);
    }
}
