/*
 * Uploads files or byte arrays to Qiniu storage through one shared UploadManager, using an upload
 * token from the app's server. In the Rx path, requestUploadTokenObservable fetches a token, then
 * simpleUploadObservable runs a blocking put on an IO thread and emits the stored key on the main
 * thread. syncSimpleUpload is a blocking variant for byte arrays. The deprecated methods do the
 * same with OkGo callbacks or with a cached token.
 */
package com.welraria.g2u.manager;

import android.content.Context;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.UploadTokenModel;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.okgo.AbstractLoadingCallback;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.support.subscribe.AbstractUploadCallback;
import com.welraria.g2u.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okrx.RxAdapter;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QiNiuUploadManager {

    /**
     * Created lazily by the first getInstance; every upload method shares its UploadManager.
     */
    private static QiNiuUploadManager mInstance;
    private        UploadManager      mUploadManager;

    private QiNiuUploadManager() {
        this.mUploadManager = new UploadManager();
    }

    public static QiNiuUploadManager getInstance() {
        if(null == mInstance) {
            mInstance = new QiNiuUploadManager();
        }
        return mInstance;
    }

    @Deprecated
    public void getTokenAndUpload(Context context, File uploadFile, AbsCallback<String>
            callback) {
        // The token URL is built from the user's session token and uid held by UserManager; the
        // upload starts only from the token response.
        UserManager instance = UserManager.getInstance(context);
        OkGo.<UploadTokenModel>get(UrlHelper.getQiniuTokenUrl(instance.getToken(), instance
                .getUid())).execute(new AbstractUploadCallback<UploadTokenModel>(context) {
            @Override
            public void onResponse(UploadTokenModel response, Call call, Response
                    response1) {
                simpleUpload(uploadFile, response.getData().getToken(), callback);
            }

        });
    }

    @Deprecated
    private void simpleUpload(File file, String token, AbsCallback<String> callback) {
        try {
            UploadOptions uploadOptions = null;
            // Progress is reported only to an AbstractLoadingCallback, and the fraction becomes a
            // truncated percent, e.g. 0.456 * 100 = 45.6 gives 45.
            if (callback instanceof AbstractLoadingCallback) { // 自定义回调
                uploadOptions = new UploadOptions(null, null, false, (key, percent) -> ((AbstractLoadingCallback) callback)
                        .onProgress((int) (percent * 100)), null);

            }
            // OkGo is not driving this upload, so the start hook is called by hand before put.
            callback.onBefore(null); // 手动调用回调函数

            // The current time in milliseconds as a prefix keeps repeated uploads of the same file
            // from sharing a key; e.g. photo.jpg at clock value 12345 becomes 12345_photo.jpg.
            String name = String.format("%d_%s", System.currentTimeMillis(), file.getName());

            mUploadManager.put(file, name, token, (key, responseInfo, response) -> {

                LogUtil.d("QiNiuUploadManager---------->" + responseInfo + " " + response);
                try {
                    // On success the callback receives the storage key; otherwise it gets an
                    // exception carrying the localized upload-failure message.
                    if (responseInfo.isOK()) {
                        callback.onSuccess(key, null, null);
                    } else {
                        callback.onError(null, null, new Exception(ResourcesHelper.getString(R.string.message_fail_upload)));
                    }
                } catch (Exception e) {
                    callback.onError(null, null, e);
                    e.printStackTrace();
                }

            }, uploadOptions);
        } catch (Exception e) {
            // Errors thrown while setting up the upload, including any from onBefore, go to the
            // same onError path.
            callback.onError(null, null, e);
            e.printStackTrace();
        }
    }

    /**
     * The token response, or its error, is delivered on the Android main thread.
     */
    public Observable<UploadTokenModel> requestUploadTokenObservable(Context context) {
        UserManager  instance = UserManager.getInstance(context);
        return OkGo.<UploadTokenModel>get(UrlHelper.getQiniuTokenUrl(instance.getToken(),
                instance.getUid())
                ).getCall(GsonConvert.create(UploadTokenModel.class),
                RxAdapter.<UploadTokenModel>create()).observeOn(AndroidSchedulers.mainThread());
    }

    @Deprecated
    public Observable<UploadTokenModel> getUploadTokenByCacheObservable(Context context, String cacheToken) {
        // An empty cached token falls back to a network request. Otherwise a model marked as
        // succeeded is built around the cached token and emitted with no request.
        if(TextUtils.isEmpty(cacheToken)) {
            return requestUploadTokenObservable(context);
        }
        return Observable.<UploadTokenModel>create(subscriber -> {
            UploadTokenModel tokenModel = new UploadTokenModel();
            tokenModel.setSucceed(true);
            UploadTokenModel.DataBean data = new UploadTokenModel.DataBean();
            data.setToken(cacheToken);
            tokenModel.setData(data);
            subscriber.onNext(tokenModel);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> simpleUploadObservable(File uploadFile, String saveName, String
            token, String savePathUrl) {
        BuglyCompat.d("上传文件----->", uploadFile + "--->" + saveName + "--->" +
                savePathUrl);
        // A non-empty savePathUrl is emitted as the result instead of uploading the file again.
        if(!TextUtils.isEmpty(savePathUrl)) {
            return Observable.<String>create(subscriber -> {
                subscriber.onNext(savePathUrl);
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        }

        return Observable.<String>create(subscriber -> {

            try {
                UploadOptions uploadOptions = new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // Progress reaches only an AbstractLoadingSubscriber, as percent * 100
                        // truncated to an int.
                        if(subscriber instanceof AbstractLoadingSubscriber) {
                            ((AbstractLoadingSubscriber) subscriber).onProgress((int) (percent * 100));
                        }
                    }
                }, null);

                // syncPut blocks until the upload ends, which is why this observable subscribes on
                // the IO scheduler.
                ResponseInfo responseInfo = mUploadManager.syncPut(uploadFile, saveName, token,
                        uploadOptions);
                if(responseInfo.isOK()) {
                    JSONObject jsonObject = responseInfo.response;
                    // The emitted value is the key field of the storage response, the name the
                    // file was stored under.
                    String key = jsonObject.optString("key");
                    subscriber.onNext(key);
                } else {
                    subscriber.onError(new Exception(responseInfo.error));
                }
            } catch (Exception e) {
                subscriber.onError(e);
                e.printStackTrace();
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocks the calling thread for the whole upload, so callers should run it off the main thread
     * and check the returned ResponseInfo for success.
     */
    public  ResponseInfo syncSimpleUpload(byte[] bytes, String saveName,  String token, UpProgressHandler handler) {
        UploadOptions uploadOptions = new UploadOptions(null, null, false, handler, null);
        ResponseInfo  responseInfo  = mUploadManager.syncPut(bytes, saveName, token, uploadOptions);
        LogUtil.d("syncSimpleUpload---------->" + responseInfo + " " + responseInfo.response);
        return responseInfo;
    }
}
