/*
 * Runs startup fetches that have no screen of their own: the theme (skin) archive, the watermark
 * image, the notification pop-up and the splash advert. Each public method starts its own OkGo
 * request and keeps its result on disk or in SharePreferenceManager, except the pop-up, which goes
 * to the caller's subscriber. The skin path runs requestSkinsResource, then downloadResource, then
 * entriesStayInside. The advert path runs requestAdData, then showAdPage, then downloadFile, which
 * zips one file download with two Glide image downloads. The stored theme config JSON is shared
 * state: it is read before a download and rewritten after unzipping.
 */
package com.welraria.g2u.request;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.MusicManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.ThemeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.ResourceConfigModel;
import com.welraria.g2u.model.ResourceModel;
import com.welraria.g2u.model.ScreenAdModel;
import com.welraria.g2u.model.pop.PopNotificationModel;
import com.welraria.g2u.model.watermark.WatermarkGroupModel;
import com.welraria.g2u.model.watermark.WatermarkModel;
import com.welraria.g2u.support.event.ThemeUpdateMessageEvent;
import com.welraria.g2u.support.glide.CacheKeyGlideUrl;
import com.welraria.g2u.support.glide.EmptyLoadTarget;
import com.welraria.g2u.support.glide.EmptyProgressTarget;
import com.welraria.g2u.support.glide.MediaListGlideModule;
import com.welraria.g2u.support.glide.OnSimpleMediaDownloadCallback;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.activity.settings.WatermarkActivity;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.FilenameUtils;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.StringUtils;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.utils.ZipUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;

import net.lingala.zip4j.exception.ZipException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppReadyRequest {

    private final String TAG = "AppReadyRequest";

    /**
     * Used for Glide loads, preference access and user data for as long as this object lives.
     */
    private Context context;

    public AppReadyRequest(Context context) {
        this.context = context;
    }

    /**
     * The resource variant is chosen by screen density rounded to the nearest whole number, so
     * 2.75 asks for scale 3 and 1.5 asks for 2.
     */
    public void requestSkinsResource() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        final int scale = Math.round(density);
        LogUtil.d(TAG, "density:" + density + ", scale:" + scale);

        OkGo.get(UrlHelper.getResourceUrl(scale))
                .getCall(GsonConvert.create(ResourceModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentSubscriber<ResourceModel>() {
                    @Override
                    public void onNextResponse(ResourceModel model) {
                        // The stored theme config is read again on each response. When it yields
                        // null, a fresh ResourceConfigModel stands in, and its new version is what
                        // the server's version is compared against.
                        ResourceConfigModel configModel = JsonParserUtil.parse(FileUtil.readFile(PathHelper.getAppThemeConfigJsonPath()), ResourceConfigModel.class, null);
                        if (model != null) {
                            if (configModel == null) {
                                configModel = new ResourceConfigModel();
                            }

                            // The archive is named after the release time, the same name
                            // downloadResource passes to FileCallback, so a finished download is
                            // found on later launches.
                            File file = new File(PathHelper.getAppThemePath() + model.getReleaseTime()+".zip");
                            //资源包不存在或有新版本时下载
                            if ((!file.exists() && file.length() <= 0) || model.getVersion() > configModel.getNewVersion()) {
                                LogUtil.d(TAG, "下载开机动画资源包");
                                // A download also happens when the zip exists but the server
                                // version is higher than the stored new version, for example 5
                                // against 4. Equal versions skip it.
                                downloadResource(model, configModel);
                            } else {
                                LogUtil.d(TAG, "开机动画已经下载");
                            }
                        }
                    }
                });
    }

    /**
     * Returns early when the watermark switch is on and watermark info is already stored. The
     * request carries the watermark screen's class name as its tag, so it shares a tag with that
     * screen's requests.
     */
    public void requestWatermark() {
        if (SharePreferenceManager.getInstance(context).getWatermark() &&
                TextUtil.isValidate(SharePreferenceManager.getInstance(context).getWatermarkInfo())) {
            return;
        }

        OkGo.get(UrlHelper.watermark_list_path_get())
                .tag(WatermarkActivity.class.getSimpleName())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        String jsonContent = MusicManager.getInstance().getOnlineMusicJsonContent();
                        if (s.equals(jsonContent)) {
                            return;
                        }

                        // A missing model, missing data or an empty list ends the callback without
                        // touching storage.
                        WatermarkGroupModel watermarkGroupModel = JsonParserUtil.parse(s, WatermarkGroupModel.class, null);
                        if (watermarkGroupModel == null || watermarkGroupModel.getData() == null) {
                            return;
                        }

                        List<WatermarkModel> watermarks = watermarkGroupModel.getData();
                        if (!TextUtil.isValidate(watermarks)) {
                            return;
                        }

                        // Only the first watermark is used. Its local file name is the last
                        // segment of the cover path, so a cover of "img/wm/a.png" is saved as
                        // "a.png" in the watermark folder.
                        final WatermarkModel watermarkModel = watermarks.get(0);
                        String cover = watermarkModel.getCover();
                        String[] tempArrays = cover.split("/");
                        String name = tempArrays[tempArrays.length - 1];
                        final String filePath = PathHelper.getWatermarkPath() + "/" + name;
                        String download = watermarkModel.getCover_url();
                        // Once Glide has the file, it is copied to that path and the model is
                        // stored as JSON, which is the info the check at the top of
                        // requestWatermark reads.
                        OnSimpleMediaDownloadCallback callback = new OnSimpleMediaDownloadCallback() {
                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                FileUtil.copyFile(resource, filePath);
                                SharePreferenceManager.getInstance(AppReadyRequest.this.context).putWatermarkInfo(JsonParserUtil.serializeToJson(watermarkModel));
                            }
                        };
                        // The target wraps a throwaway View so Glide has something to load into
                        // without showing anything. DiskCacheStrategy.SOURCE keeps the original
                        // bytes, which are what copyFile writes out.
                        EmptyProgressTarget target = new EmptyProgressTarget(new EmptyLoadTarget(new View(context), callback), callback);
                        target.setModel(download);

                        Glide.with(context)
                                .using(MediaListGlideModule.getOkHttpUrlLoader(), InputStream.class)
                                .load(new CacheKeyGlideUrl(download))
                                .as(File.class)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(target);
                    }
                });
    }

    /**
     * Saves the zip under the theme folder with the release-time name, checks it, unzips it into
     * its own folder and then updates and rewrites the shared config.
     */
    private void downloadResource(ResourceModel model, final ResourceConfigModel configModel) {
        OkGo.get(model.getSrc())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new FileCallback(PathHelper.getAppThemePath(), model.getReleaseTime() + ".zip") {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        LogUtil.d(TAG, "onSuccess => file path:" + file.getPath());
                        try {
                            String releaseTime = model.getReleaseTime().trim();
                            // The folder name is the release time parsed to a long by DateUtil, so
                            // each release unpacks into a separate folder.
                            String themePath = PathHelper.getAppThemePath() + DateUtil.parseTimeGeneral(releaseTime);
                            // If any entry would land outside that folder, the method returns
                            // before unzipping or writing the config. The stored new version then
                            // stays unchanged, so the version check in requestSkinsResource still
                            // sees the old value.
                            if (!entriesStayInside(file, themePath)) {
                                LogUtil.d(TAG, "onSuccess => archive entry outside theme folder");
                                return;
                            }
                            ZipUtil.unzip(file, themePath);

                            // The new version is recorded even before it goes live, which stops
                            // requestSkinsResource from downloading the same version again.
                            configModel.setNewVersion(model.getVersion());
                            configModel.setNewReleaseTime(releaseTime);

                            // The package becomes current only once its release time has been
                            // reached. Redirect and duration are copied, duration going from
                            // seconds to milliseconds (3 becomes 3000). ThemeManager then reparses
                            // the config, and a ThemeUpdateMessageEvent tells listeners to
                            // refresh.
                            boolean isReleaseTime = DateUtil.isReleaseTime(model.getReleaseTime());
                            if (isReleaseTime) {
                                LogUtil.d(TAG, "onSuccess => isReleaseTime is true => " + releaseTime);
                                configModel.setCurVersion(model.getVersion());
                                configModel.setCurReleaseTime(releaseTime);
                                configModel.setRedirect(model.getRedirect());
                                configModel.setDuration(model.getDuration() * 1000);

                                ThemeManager.getInstance().parse(configModel);

                                EventBus.getDefault().post(new ThemeUpdateMessageEvent());
                            }

                            // The config is written whether or not the release went live. A zip or
                            // IO failure skips this write and leaves the previous config on disk.
                            FileUtil.writeInfoToFile(PathHelper.getAppThemeConfigJsonPath(), JsonParserUtil.serializeToJson(configModel));
                            LogUtil.d(TAG, "onSuccess => writeInfoToFile");
                        } catch (ZipException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Resolves each entry name against the destination and compares canonical paths, so ".."
     * segments are judged by where they really end up. With destPath "/t/100", the entry "a/b.png"
     * becomes "/t/100/a/b.png" and passes, while "../x" becomes "/t/x" and fails. The trailing
     * separator on base stops a sibling such as "/t/1000" from matching as a prefix. The second
     * test lets an entry that resolves to the folder itself pass. An unreadable zip throws
     * IOException to the caller's catch.
     */
    private static boolean entriesStayInside(File zip, String destPath) throws IOException {
        String base = new File(destPath).getCanonicalPath() + File.separator;
        java.util.zip.ZipFile zipFile = new java.util.zip.ZipFile(zip);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String target = new File(destPath, entry.getName()).getCanonicalPath();
                if (!target.startsWith(base) && !(target + File.separator).equals(base)) {
                    return false;
                }
            }
            return true;
        } finally {
            // Runs on every exit, including an early false, so the ZipFile handle is always
            // released.
            zipFile.close();
        }
    }

    /**
     * Sends the user's token and uid. With REQUEST_FAILED_READ_CACHE, the cached copy is used only
     * when the network call fails, and cacheTime -1 keeps that cache entry without expiry.
     * RxCacheCallback hands the parsed model to the caller's subscriber.
     */
    public void requestNotificationPop(Subscriber<PopNotificationModel> subscriber) {
        UserManager userManager = UserManager.getInstance(context);
        OkGo.get(UrlHelper.getNotificationPop())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheTime(-1)
                .execute(RxCacheCallback.create(PopNotificationModel.class, subscriber));
    }

    /**
     * The URL doubles as the cache key. FIRST_CACHE_THEN_REQUEST reads the cached copy first and
     * then the network, so a cached response and a fresh one may each reach showAdPage.
     */
    public void requestAdData() {
        OkGo.get(UrlHelper.getScreenAd())
                .cacheKey(UrlHelper.getScreenAd())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(-1)
                .execute(RxCacheCallback.create(ScreenAdModel.class, new AbstractLoadingSubscriber<ScreenAdModel>() {
                    @Override
                    public void onNextResponse(ScreenAdModel response) {
                        showAdPage(response.getData());
                    }

                    @Override
                    protected LoadingDelegate createDelegate() {
                        return null;
                    }
                }));
    }

    /**
     * Walks the ads in list order and acts on the first one whose window contains now and whose
     * shown count is below its quota. That ad is downloaded and the method returns. If no ad
     * qualifies, the stored advert data is cleared. A null or empty list returns before that and
     * leaves stored data alone.
     */
    private void showAdPage(List<ScreenAdModel.DataBean> screenAdModels) {
        if (screenAdModels == null || screenAdModels.isEmpty()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        for (ScreenAdModel.DataBean dataBean : screenAdModels) {
            String beginString = dataBean.getStart_at();
            String endString = dataBean.getEnd_at();
            long beginTime = DateUtil.parseTimeGeneral(beginString);
            long endTime = DateUtil.parseTimeGeneral(endString);
            long currentTime = calendar.getTimeInMillis();
            // Both ends are inclusive, so an ad whose end time equals the current time still
            // counts.
            if (beginTime <= currentTime && currentTime <=endTime) {
                //当前已显示的次数
                String id = "daily".equals(dataBean.getShow_type()) ? DateUtil.formatDateGeneral(currentTime) + "_"
                        + dataBean.getId() : String.valueOf(dataBean.getId());
                // For show_type "daily", the count key is today's formatted date, an underscore
                // and the id, so each day starts a fresh count. Any other type uses the bare id.
                // With show_qty "3", counts 0 to 2 allow the ad and 3 does not.
                int showCount = SharePreferenceManager.getInstance(context).getHomeAdCount(id);
                boolean isShow = showCount < StringUtils.stringToNumeric(dataBean.getShow_qty());
                LogUtil.d("splash==>", "总次数=>" + dataBean.getShow_qty() + "显示次数=>" + showCount + ",isShow=>" + isShow + ",tag=>" + dataBean.getName());
                if (isShow) {
                    downloadFile(dataBean);
                    return;
                }
            }
        }
        SharePreferenceManager.getInstance(context).clearAdvertData();
    }

    private void downloadFile(ScreenAdModel.DataBean dataBean) {
        int screenWidth = DensityUtil.getMetricsWidth(context);
        int screenHeight = DensityUtil.getMetricsHeight(context);
        // The button image is fetched at full screen width and 28% of screen height, for example
        // 560 px on a 2000 px tall screen.
        int imageHeight = (int) ((double) screenHeight * 0.28);

        if (dataBean == null) {
            return;
        }

        String domain = dataBean.getDomain();
        // Observable.zip emits once, after all three sources have emitted, and an error from any
        // of them ends the chain before putAdvertData runs. The combiner keeps the String results
        // in source order (file, background, button), which is the order putAdvertData takes them.
        Observable.zip(new Observable[]{getFileObservable(domain.concat(dataBean.getFile())),
                getImageObservable(domain.concat(dataBean.getBgimg()), screenWidth, screenHeight),
                getImageObservable(domain.concat(dataBean.getBtnimg()), screenWidth, imageHeight)},
                objects -> {
                    List<String> results = new ArrayList<>();
                    for (Object object : objects) {
                        if (object instanceof String) {
                            results.add((String) object);
                        }
                    }
                    SharePreferenceManager.getInstance(context).putAdvertData(dataBean, results.get(0),
                            results.get(1), results.get(2));
                    return results.toArray(new String[3]);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentSubscriber<String[]>() {
                    @Override
                    public void onNextResponse(String[] response) {
                        LogUtil.d("onNextResponse===>");
                    }

                    @Override
                    public void onCompleted() {
                        LogUtil.d("doOnCompleted===>");
                    }
                });
    }

    private Observable<String> getImageObservable(String url, int width, int height) {
        // Glide's downloadOnly(...).get() blocks until the file is in Glide's cache, so the work
        // runs on the io scheduler. The cached file's absolute path is emitted, or the exception
        // goes to onError.
        return Observable.<String>create(subscriber -> {
            try {
                File file = Glide.with(context)
                        .load(url)
                        .downloadOnly(width, height)
                        .get();
                subscriber.onNext(file.getAbsolutePath());
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses an earlier DownloadManager task for the same URL when its target file still exists.
     * Otherwise it starts a fresh task and completes from onFinish or fails from onError, ignoring
     * progress. Unlike getImageObservable it sets no subscribeOn, so the create block runs on the
     * subscribing thread.
     */
    private Observable<String> getFileObservable(String url) {
        return Observable.<String>create(subscriber -> {
            try {
                // A malformed URL throws here and is reported through onError by the catch below.
                URL srcUrl = new URL(url);
                GetRequest getRequest = OkGo.get(url);

                DownloadManager downloadManager = DownloadManager.getInstance();
                DownloadInfo downloadInfo = downloadManager.getDownloadInfo(url);
                if (downloadInfo != null && !TextUtil.isNull(downloadInfo.getTargetPath()) &&
                        new File(downloadInfo.getTargetPath()).exists()) {
                    subscriber.onNext(downloadInfo.getTargetPath());
                    subscriber.onCompleted();
                } else {
                    downloadManager.setTargetFolder(PathHelper.getAppExportPath());
                    // The old task for this URL is removed first, so addTask starts clean in the
                    // export folder.
                    downloadManager.removeTask(url);
                    downloadManager.addTask(
                            String.format("ad-%s", FilenameUtils.getName(srcUrl.getPath())),
                            url, getRequest, new DownloadListener() {
                                @Override
                                public void onProgress(DownloadInfo downloadInfo) {
                                }

                                @Override
                                public void onFinish(DownloadInfo downloadInfo) {
                                    String path = downloadInfo.getTargetPath();
                                    subscriber.onNext(path);
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                                    subscriber.onError(e);
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
