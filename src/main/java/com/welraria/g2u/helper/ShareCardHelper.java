/*
 * Produces a card video or image from the bound share event and card info, copies it into the
 * camera folder, uploads it, saves it on the server as a user work, and then passes the server's
 * share data to a social share call. Callers bind the media id, callbacks, color key, share data
 * and stats first, because the save request reads those fields directly. The Rx chains share
 * state. mUploadCache holds the generated file, the upload token and the uploaded key, so each
 * step skips work already done. mShareBean holds the saved work so later shares reuse it, and
 * mCompleted is false while card generation is pending.
 */
package com.welraria.g2u.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.manager.QiNiuUploadManager;
import com.welraria.g2u.manager.TempFileManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.ShareMediaInfo;
import com.welraria.g2u.model.UploadCacheModel;
import com.welraria.g2u.model.UploadTokenModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.card.CardAnniversaryPostModel;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.share.CardFormatModel;
import com.welraria.g2u.model.uwork.ShareUworkModel;
import com.welraria.g2u.model.uwork.ShareUworkModel.ShareUworkBean;
import com.welraria.g2u.presenter.UmengSocialize;
import com.welraria.g2u.request.UserWorkRequest;
import com.welraria.g2u.support.card.CardFileNameGenerator;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.event.MemoryOptionEvent;
import com.welraria.g2u.support.event.ProgressEvent;
import com.welraria.g2u.support.event.ShareMessageEvent;
import com.welraria.g2u.support.event.UserWorkEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.share.ShareConstants;
import com.welraria.g2u.support.share.SimpleShareCardListener;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.support.subscribe.SimpleSubscriber;
import com.welraria.g2u.utils.BitmapUtil;
import com.welraria.g2u.utils.DeviceUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.MediaMetadataRetrieverUtil;
import com.welraria.g2u.utils.RxShareCardContentUtil;
import com.welraria.g2u.widgets.dialog.ShareOpenAppDialog;
import com.welraria.g2u.widgets.loading.OutputCardLoadingDelegate;
import com.alnorio.compat.mmrc.MediaMetadataRetrieverCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShareCardHelper {
    private final String TAG = getClass().getSimpleName();

    private Activity mActivity;

    /**
     * Starts true so afterShow may begin generation. generateCardZipObservable sets it false when
     * it builds the chain, and its completion and error hooks set it back to true.
     */
    private boolean mCompleted = true;

    private int mMediaId;

    private CardAnniversaryPostModel mCardAnniversaryPostModel;

    private UserWorkRequest mUserWorkRequest;

    /**
     * Holds the generated file, the upload token and the uploaded key. reset replaces it but
     * carries the token over.
     */
    private UploadCacheModel mUploadCache;

    private TempFileManager mTempManager;

    /**
     * Server record of the saved work. Once it is set, link shares reuse it and
     * requestSaveUserWorkV3 updates that work instead of creating a new one.
     */
    private ShareUworkBean mShareBean;

    private String mColorKey;

    private ShareMessageEvent mShareMessageEvent;

    private CardInfoModel mCardInfoModel;

    private OnShareLoadingViewCallback mLoadingCallback;

    private OnShareOptionCallback mOptionCallback;

    /**
     * Stats sent with the create request. The music id is sent only when above zero, and list
     * entries are skipped when they are null ids or empty names.
     */
    private int mUseMusicId;
    private List<Integer> mUseStickerIds;
    private List<String> mUseFontNames;

    public ShareCardHelper(Activity activity) {
        mActivity = activity;

        mUserWorkRequest = new UserWorkRequest(activity);

        mUploadCache = new UploadCacheModel();

        mTempManager = TempFileManager.getTempFileManager("share_card");

        // Fetches an upload token right away. Its map step stores the token in mUploadCache, so
        // later chains take the cached branch; the subscriber only consumes the result.
        requestUploadTokenObservable().subscribe(new SimpleSubscriber<UploadTokenModel>());
    }

    public void onDestroy() {
    }

    /**
     * Must run before sharing: the create request reads mMediaId and the option callback, and the
     * completion paths read the loading callback.
     */
    public void bind(int mediaId, CardAnniversaryPostModel cardAnniversaryPostModel, OnShareLoadingViewCallback loadingViewCallback, OnShareOptionCallback optionCallback) {
        mMediaId = mediaId;
        mCardAnniversaryPostModel = cardAnniversaryPostModel;
        mLoadingCallback = loadingViewCallback;
        mOptionCallback = optionCallback;

        new OutputCardLoadingDelegate(mLoadingCallback.getShareLoadingView());
    }

    public void bindOption(String colorKey) {
        mColorKey = colorKey;
    }

    /**
     * A local path is kept only when the file exists, while the key is stored as given. A
     * non-empty key later makes requestUploadQiniu skip the upload.
     */
    public void bindShareData(String videoFile, String onlineFileKey) {
        if (!TextUtils.isEmpty(videoFile)) {
            File tempFile = new File(videoFile);

            if (tempFile.exists()) {
                mUploadCache.setUploadVideoFile(tempFile);
            }
        }

        mUploadCache.setUploadVideoKey(onlineFileKey);
    }

    /**
     * Inputs for generateCardZipObservable, read each time a new generation chain is built.
     */
    public void bindOutputData(ShareMessageEvent event, CardInfoModel infoModel) {
        mShareMessageEvent = event;
        mCardInfoModel = infoModel;
    }

    public void bindStatData(int musicId, List<Integer> stickerIds, List<String> fontNames) {
        mUseMusicId = musicId;
        mUseStickerIds = stickerIds;
        mUseFontNames = fontNames;
    }

    /**
     * Starts generation only when no file is cached and no earlier generation is still pending.
     * The subscriber posts the saved-to-album progress event.
     */
    public void afterShow() {
        if (mUploadCache.getUploadVideoFile() == null && mCompleted) {
            generateCardZipObservable().subscribe(new OutputShareCardSubscriber(mActivity));
        }
    }

    /**
     * Clearing mShareBean makes the next save create a new work rather than update one. Keeping
     * the token avoids another token request.
     */
    public void reset() {
        mShareBean = null;

        UploadCacheModel newModel = new UploadCacheModel();

        newModel.setUploadToken(mUploadCache.getUploadToken());

        mUploadCache = newModel;
    }

    public void onShareItemClick(final ShareMediaInfo shareMediaInfo) {
        // Example: a reported availability of 7000 is below 7 * 1024 = 7168, so the toast shows
        // and nothing is shared.
        boolean storageLow = DeviceUtil.getSDCardAvailable() < 7 * 1024;
        if (storageLow) {
            G2UT.showToastError(mActivity, R.string.toast_not_available);
            return;
        }

        SHARE_MEDIA media = shareMediaInfo.getShareMedia();

        // A null media means save locally rather than share to a platform.
        if (media == null) {
            dispatchCardSaveLocal();
        } else {
            if (!UmengSocialize.isInstall(mActivity, media)) {
                G2UT.showToastError(mActivity, String.format(mActivity.getString(R.string.toast_not_install), mActivity.getString(shareMediaInfo.getLabelResId())));
                return;
            }
            // These two platforms receive the generated file itself. Every other platform gets a
            // link built from the saved work.
            if (SHARE_MEDIA.FACEBOOK == media || SHARE_MEDIA.INSTAGRAM == media) {
                dispatchShareCardActionFacebook(media);
            } else {
                // A work saved by an earlier share is reused, with no new generation or upload.
                if (mShareBean != null) {
                    callShareCardV3(media, mShareBean);
                } else {
                    dispatchShareCardAction(media);
                }
            }
        }
    }

    private void dispatchCardSaveLocal() {
    }

    private void dispatchShareCardAction(final SHARE_MEDIA media) {
        // Runs once the work is saved and passes the server's share data to the link share.
        Action1<ShareUworkBean> shareUworkResponse = new Action1<ShareUworkBean>() {
            @Override
            public void call(ShareUworkBean shareUworkBean) {
                callShareCardV3(media, shareUworkBean);
            }
        };

        //如果已经生成视频，就不重复生成，走上传回来的视频
        if (mUploadCache.getUploadVideoFile() == null || !mUploadCache.getUploadVideoFile().exists()) {
            generateCardZipObservable().subscribe(new OutputShareCardSubscriber(mActivity) {
                @Override
                public void onNextResponse(CardFormatModel result) {
                    super.onNextResponse(result);

                    // The generation map step has already stored the file in mUploadCache, so the
                    // upload chain can read it here.
                    zipRequestIntoMemories(shareUworkResponse, false);
                }
            });
        } else {
            zipRequestIntoMemories(shareUworkResponse, false);
        }
    }

    private void callShareCardV3(SHARE_MEDIA media, ShareUworkBean shareBean) {
        // A missing login gives an empty nickname rather than failing.
        UserInfoModel.UserBean userBean = UserManager.getInstance(mActivity).getLoginInfo();

        String nickName = userBean == null ? "" : userBean.getNickname();

        UserWorkHelper.startShareUwork(mActivity, media, shareBean.getShareTitle(), shareBean.getShareMessage(), shareBean.getShareIcon(), shareBean.getShareUrl(), nickName, shareBean.getId());
    }

    private void dispatchShareCardActionFacebook(final SHARE_MEDIA media) {
        // With no cached file, generates one and shares the path reported by the result; otherwise
        // shares the cached file. No upload or work save happens on this path.
        if (mUploadCache.getUploadVideoFile() == null || !mUploadCache.getUploadVideoFile().exists()) {
            generateCardZipObservable().subscribe(new OutputShareCardSubscriber(mActivity) {
                @Override
                public void onNextResponse(CardFormatModel result) {
                    super.onNextResponse(result);

                    String outputFileName = result.getSaveVideoFileName();

                    File outputFile = new File(outputFileName);

                    callShareCardFacebook(outputFile, media);
                }
            });
        } else {
            callShareCardFacebook(mUploadCache.getUploadVideoFile(), media);
        }
    }

    private void callShareCardFacebook(File shareFile, SHARE_MEDIA media) {
        UmengSocialize.share(mActivity, media, null, shareFile, new SimpleShareCardListener(mActivity));
    }

    @Deprecated
    private void callShareCard(File shareFile, SHARE_MEDIA media) {
        // Images go straight to the share call, while .mp4 files open a dialog naming the platform
        // app instead.
        if (isVideoFile(shareFile)) {
            showOpenAppDialog(media);
        } else {
            UmengSocialize.shareImage(mActivity, media, null, new UMImage(mActivity, shareFile), new SimpleShareCardListener(mActivity));
        }
    }

    private boolean isVideoFile(File file) {
        // A case-sensitive suffix test on the absolute path.
        return file.getAbsolutePath().endsWith(".mp4");
    }

    @Deprecated
    private void showOpenAppDialog(SHARE_MEDIA media) {
        // The dialog gets the platform's display name from a string resource and its package name
        // from ShareConstants.
        String appName = mActivity.getResources().getString(ShareConstants.getOpenPlatformName(media));
        String packageName = ShareConstants.getPlatformPackageName(media);

        new ShareOpenAppDialog.Builder(mActivity)
                .setPlatform(appName, packageName)
                .show();
    }

    /**
     * 生成合成视频或万能卡文件
     */
    private Observable<CardFormatModel> generateCardZipObservable() {
        // Set when the chain is built, not when it is subscribed, so isCompleted returns false as
        // soon as this method is called.
        mCompleted = false;

        final long startTime = System.currentTimeMillis();

        // Falls back to accelerated merging when reading the client config throws.
        boolean useAccelerate = true;
        try {
            useAccelerate = ClientConfigManger.getInstance(mActivity).getClientConfig().isIs_merge_accelerated();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Generation and copying run on the IO scheduler. Subscribers and both completion hooks
        // run on the main thread.
        return RxShareCardContentUtil.bind(mShareMessageEvent, mCardInfoModel, useAccelerate).generateCardObservable()
                .map(new Func1<CardFormatModel, CardFormatModel>() {
                    @Override
                    public CardFormatModel call(CardFormatModel cardFormatModel) {
                        File saveFile = new File(cardFormatModel.getSaveVideoFileName());

                        long endTime = System.currentTimeMillis();

                        BuglyCompat.d(TAG, "贺卡生成完整耗时------>" + (endTime - startTime) + "ms----->" + saveFile.getAbsolutePath());

                        // Cached before the existence check, so later shares see this path even if
                        // the file is absent.
                        mUploadCache.setUploadVideoFile(saveFile);

                        boolean isVideo = saveFile.getName().endsWith(".mp4");

                        // Copies the result into the camera folder and scans it so the gallery
                        // lists it. For a video, a cover JPEG with the same base name is also
                        // written and scanned; for example, card.mp4 gives card.jpg.
                        if (saveFile.exists()) {
                            String cameraDir = PathHelper.getCameraPath();

                            File savedCameraFile = new File(cameraDir, saveFile.getName());

                            FileUtil.copyFile(saveFile.getAbsolutePath(), savedCameraFile.getAbsolutePath());

                            MediaScannerConnection.scanFile(mActivity, new String[]{savedCameraFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    LogUtil.d("onScanCompleted-------->" + path);
                                }
                            });

                            if (isVideo) {
                                File savedCameraPicture = new File(cameraDir, String.format("%s.jpg", FileUtil.getFileNameNoEx(saveFile.getName())));

                                MediaMetadataRetrieverUtil.saveVideoCover(saveFile.getAbsolutePath(), savedCameraPicture.getAbsolutePath());

                                MediaScannerConnection.scanFile(mActivity, new String[]{savedCameraPicture.getAbsolutePath()}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        LogUtil.d("onScanCompleted-------->" + path);
                                    }
                                });
                            }
                        }

                        return cardFormatModel;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Completion and error both reset the flag, so a failed run does not block
                        // a later afterShow.
                        mCompleted = true;
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mCompleted = true;
                    }
                });
    }

    public boolean isCompleted() {
        return mCompleted;
    }

    /**
     * 分享完成后保存到日记
     */
    public void onShareCompleted(boolean isFacebook, boolean isWhatApp) {
        // Saves the card as a work with hideLoading false, so the lock and recommend checkboxes
        // are sent. On a result with data, shows the success toast, posts refresh events when
        // recommend is checked, and notifies the loading callback.
        zipRequestIntoMemories(new Action1<ShareUworkBean>() {
            @Override
            public void call(ShareUworkBean shareUworkBean) {
                boolean recommend = mOptionCallback.isRecommendChecked();

                G2UT.showToastSuccess(mActivity, R.string.toast_upload_success);

                if (recommend) {
                    EventBus.getDefault().post(new MemoryOptionEvent(true));//开启刷新
                    EventBus.getDefault().post(new UserWorkEvent());
                }

                if (mLoadingCallback != null) {
                    mLoadingCallback.onShareCompleted();
                }
            }
        }, false);
    }

    /**
     * Posts the anniversary only when a model was bound and it asks to be posted; the result is
     * only logged.
     */
    public void onShareCompletedCreateAnniversary() {
        //如果是从贺卡来的情况,判断是否要在分享后创建纪念日
        if (mCardAnniversaryPostModel != null && mCardAnniversaryPostModel.isPost()) {
            requestCardAnniversary().subscribe(new SilentSubscriber<BaseModel>() {
                @Override
                public void onNextResponse(BaseModel result) {
                    LogUtil.d("----->创建了纪念日" + result);
                }
            });
        }
    }

    /**
     * Chains token, upload and save, each step waiting for the one before. The token and upload
     * steps emit the cached value at once when a token or key already exists. A result without
     * data invokes no callback.
     */
    public void zipRequestIntoMemories(final Action1<ShareUworkBean> shareUworkResponse, final boolean hideLoading) {
        requestUploadTokenObservable()
                .flatMap(new Func1<UploadTokenModel, Observable<UploadCacheModel>>() {
                    @Override
                    public Observable<UploadCacheModel> call(UploadTokenModel model) {
                        return requestUploadQiniu();
                    }
                }).flatMap(new Func1<UploadCacheModel, Observable<ShareUworkModel>>() {
            @Override
            public Observable<ShareUworkModel> call(UploadCacheModel uploadCache) {
                return requestSaveUserWorkV3(hideLoading);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleLoadingDialogSubscriber<ShareUworkModel>(mActivity) {
                    @Override
                    public void onNextResponse(ShareUworkModel result) {
                        if (result.getData() != null) {
                            // Stored before the callback so the next share reuses this work.
                            mShareBean = result.getData();

                            shareUworkResponse.call(mShareBean);
                        }
                    }

                    @Override
                    public CharSequence getLoadingMessage() {
                        return mActivity.getResources().getText(R.string.loading_submit);
                    }

                    @Override
                    public CharSequence getErrorMessage() {
                        return mActivity.getResources().getText(R.string.message_fail_submit);
                    }
                });
    }

    /**
     * 请求加入我的回顾
     */
    public Observable<ShareUworkModel> requestSaveUserWorkV3(boolean hideLoading) {
        // The first save creates a work; once mShareBean exists, only the visibility of that same
        // work is updated.
        return mShareBean == null ? requestIntoMemories(hideLoading) : requestUpdateUwork();
    }

    public Observable<ShareUworkModel> requestIntoMemories(boolean hideLoading) {
        // Opened on the cached file. An IOException is only printed, and the size and duration
        // reads below still run.
        MediaMetadataRetrieverCompat retriever = new MediaMetadataRetrieverCompat();

        try {
            retriever.setMediaDataSource(mUploadCache.getUploadVideoFile());
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // A picture's size comes from its bounds; the video retriever reads none from it.
        BitmapFactory.Options picture = BitmapUtil.getBitmapOptions(mUploadCache.getUploadVideoFile().getAbsolutePath());
        int width = picture.outWidth > 0 ? picture.outWidth : MediaMetadataRetrieverUtil.getInt(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        int height = picture.outHeight > 0 ? picture.outHeight : MediaMetadataRetrieverUtil.getInt(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        long duration = MediaMetadataRetrieverUtil.getLong(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);

        // Height over width; for example, 1920 / 1080 gives about 1.78.
        float ratio = height / (float) width;

        retriever.release();

        // The suffix is tested without the dot, so any path ending in mp4 counts as a video.
        String media_type = mUploadCache.getUploadVideoFile().getAbsolutePath().endsWith("mp4") ? "video" : "picture";

        UserManager userManager = UserManager.getInstance(mActivity);

        // When hideLoading is true, both flags are sent as 0. Otherwise each follows its checkbox,
        // with 1 meaning checked.
        int isLocked = hideLoading ? 0 : mOptionCallback.isMemoryChecked() ? 1 : 0;
        int to_recommend = hideLoading ? 0 : mOptionCallback.isRecommendChecked() ? 1 : 0;

        PostRequest request = OkGo.<ShareUworkModel>post(UrlHelper.getCreateUserWorkUrl())
                .params("media_id", mMediaId)
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("url", mUploadCache.getUploadVideoKey())
                .params("media_type", media_type)
                .params("color_key", mColorKey)
                .params("width", width)
                .params("height", height)
                .params("duration", duration)
                .params("ratio", ratio)
                .params("is_locked", isLocked)//隐藏到回顾里面
                .params("to_index", to_recommend);

        if (mUseMusicId > 0) {
            request.params("music_id", mUseMusicId);
        }

        if (mUseStickerIds != null) {
            for (int i = 0; i < mUseStickerIds.size(); i++) {
                Integer id = mUseStickerIds.get(i);

                if (id != null) {
                    // Keeps the list index, so ids [3, null, 5] send sticker_item_ids[0]=3 and
                    // sticker_item_ids[2]=5.
                    request.params(String.format("sticker_item_ids[%d]", i), id.intValue());
                }
            }
        }

        if (mUseFontNames != null) {
            for (int i = 0; i < mUseFontNames.size(); i++) {
                String fontName = mUseFontNames.get(i);

                if (!TextUtils.isEmpty(fontName)) {
                    // Same indexing as the stickers: empty or null names are skipped but their
                    // indexes are not reused.
                    request.params(String.format("font_names[%d]", i), fontName);
                }
            }
        }

        return request.getCall(GsonConvert.create(ShareUworkModel.class), RxAdapter.create());
    }

    /**
     * 更新视频可见范围
     */
    public Observable<ShareUworkModel> requestUpdateUwork() {
        // The server response is only awaited. The emitted model carries the cached mShareBean,
        // with succeed set when that bean is non-null.
        return mUserWorkRequest.requestUpdateUwork(mShareBean.getId(),
                mOptionCallback.isRecommendChecked(),
                mOptionCallback.isMemoryChecked())
                .map(new Func1<BaseModel, ShareUworkModel>() {
                    @Override
                    public ShareUworkModel call(BaseModel baseModel) {
                        ShareUworkModel shareUworkModel = new ShareUworkModel();
                        shareUworkModel.setSucceed(mShareBean != null);
                        shareUworkModel.setData(mShareBean);
                        return shareUworkModel;
                    }
                });
    }

    public Observable<BaseModel> requestCardAnniversary() {
        UserManager userManager = UserManager.getInstance(mActivity);
        // Sends the bound anniversary model's fields with the user's token and uid; the result is
        // delivered on the main thread.
        return OkGo.<BaseModel>post(UrlHelper.getApiCreateUserInfo())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("type", mCardAnniversaryPostModel.getType())
                .params("media_id", mCardAnniversaryPostModel.getMediaID())
                .params("name", mCardAnniversaryPostModel.getName())
                .params("start_at", mCardAnniversaryPostModel.getStartAt())
                .params("source_type", mCardAnniversaryPostModel.getSourceType())
                .params("source_id", mCardAnniversaryPostModel.getSourceId())
                .params("created_by", mCardAnniversaryPostModel.getCreatedBy())
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 使用接口
     */
    @Deprecated
    public Observable<BaseModel> requestCardUsageCount() {
        UserManager userManager = UserManager.getInstance(mActivity);
        return OkGo.<BaseModel>post(UrlHelper.getUserStatUrl())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("media_id", mMediaId)
                .params("type", "card_usage")
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create());
    }

    /**
     * 请求上传token
     */
    private Observable<UploadTokenModel> requestUploadTokenObservable() {
        // With a cached token, emits a model wrapping it without a network call; otherwise fetches
        // a token and caches it in the map step.
        if (!TextUtils.isEmpty(mUploadCache.getUploadToken())) {
            return Observable.create(new Observable.OnSubscribe<UploadTokenModel>() {
                @Override
                public void call(Subscriber<? super UploadTokenModel> subscriber) {
                    UploadTokenModel model = new UploadTokenModel();

                    model.setSucceed(true);

                    UploadTokenModel.DataBean dataBean = new UploadTokenModel.DataBean();

                    dataBean.setToken(mUploadCache.getUploadToken());

                    model.setData(dataBean);

                    subscriber.onNext(model);
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return QiNiuUploadManager.getInstance().requestUploadTokenObservable(mActivity).map(new Func1<UploadTokenModel, UploadTokenModel>() {
                @Override
                public UploadTokenModel call(UploadTokenModel model) {
                    mUploadCache.setUploadToken(model.getData().getToken());

                    return model;
                }
            });
        }
    }

    /**
     * 请求上传服务器
     */
    private Observable<UploadCacheModel> requestUploadQiniu() {
        // A non-empty key means the file is already uploaded, so the cache is emitted as is.
        // Otherwise the file is uploaded under a key generated from its name, and the returned key
        // is cached for the save request.
        if (!TextUtils.isEmpty(mUploadCache.getUploadVideoKey())) {
            return Observable.create(new Observable.OnSubscribe<UploadCacheModel>() {
                @Override
                public void call(Subscriber<? super UploadCacheModel> subscriber) {
                    subscriber.onNext(mUploadCache);
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        } else {
            final String fileKey = CardFileNameGenerator.generateUploadFileKey(mUploadCache.getUploadVideoFile().getName());

            return QiNiuUploadManager.getInstance().simpleUploadObservable(
                    mUploadCache.getUploadVideoFile(),
                    fileKey,
                    mUploadCache.getUploadToken(),
                    mUploadCache.getUploadVideoKey())
                    .map(new Func1<String, UploadCacheModel>() {
                        @Override
                        public UploadCacheModel call(String key) {
                            mUploadCache.setUploadVideoKey(key);
                            return mUploadCache;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Reports generation results as ProgressEvents on the event bus, and returns null from
     * createDelegate.
     */
    public static class OutputShareCardSubscriber extends AbstractLoadingSubscriber<CardFormatModel> {
        private Context context;

        public OutputShareCardSubscriber(Context context) {
            this.context = context;
        }

        @Override
        protected LoadingDelegate createDelegate() {
            return null;
        }

        @Override
        public void onNextResponse(CardFormatModel result) {
            ProgressEvent event = new ProgressEvent(1.0F, true, true);

            // Chooses the video or the image saved message by the .mp4 suffix.
            event.setMessageRes(result.getSaveVideoFileName().endsWith(".mp4") ? R.string.message_saved_album : R.string.message_saved_album_image);

            EventBus.getDefault().post(event);
        }

        @Override
        public void onError(Throwable e) {
            BuglyCompat.d("生成失败", "" + e);
            super.onError(e);

            // Posts a finished progress event with its success flag false, then shows a failure
            // toast.
            EventBus.getDefault().post(new ProgressEvent(1.0F, true, false));

            G2UT.showToastError(context, ResourcesHelper.getString(R.string.message_fail_generate));
        }
    }

    /**
     * Supplies the view used for output loading and is told when a share has been saved.
     */
    public interface OnShareLoadingViewCallback {
        void onShareCompleted();

        View getShareLoadingView();
    }

    /**
     * Checkbox states read when saving or updating a work.
     */
    public interface OnShareOptionCallback {
        boolean isRecommendChecked();

        boolean isMemoryChecked();
    }
}
