/*
 * Loads the home screen's data over OkGo and hands each result to HomeView. Most requests send the
 * user's token and uid. Two shared flags shape the requests: mUseCache chooses the cache mode and
 * is passed to HomeCacheCallback, and mUseLoadingView decides whether the loading bar and error UI
 * appear for banner and marketing. netResource compares a remote theme-package description with
 * the local config file; downloadResource then fetches and unzips the package, updates the config
 * and may apply it at once. netWatermark downloads the first watermark cover through Glide until
 * its info has been stored.
 */
package com.welraria.g2u.ui.home;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.welraria.g2u.Constants;
import com.welraria.g2u.helper.AnniversaryHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.MusicManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.ThemeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.MarketingModel;
import com.welraria.g2u.model.NewBannerModel;
import com.welraria.g2u.model.NotificationListModel;
import com.welraria.g2u.model.RecommendListModel;
import com.welraria.g2u.model.ResourceConfigModel;
import com.welraria.g2u.model.ResourceModel;
import com.welraria.g2u.model.pop.PopNotificationModel;
import com.welraria.g2u.model.watermark.WatermarkGroupModel;
import com.welraria.g2u.model.watermark.WatermarkModel;
import com.welraria.g2u.support.event.HomeMessageEvent;
import com.welraria.g2u.support.event.ThemeUpdateMessageEvent;
import com.welraria.g2u.support.glide.CacheKeyGlideUrl;
import com.welraria.g2u.support.glide.EmptyLoadTarget;
import com.welraria.g2u.support.glide.EmptyProgressTarget;
import com.welraria.g2u.support.glide.MediaListGlideModule;
import com.welraria.g2u.support.glide.OnSimpleMediaDownloadCallback;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.okgo.HomeCacheCallback;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.PagingLoadingDelegateImplV2;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.okgo.SimpleLoadingDelegate;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.settings.WatermarkActivity;
import com.welraria.g2u.ui.base.BasePresenter;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.utils.ZipUtil;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.alnorio.widget.swiperefresh.paging.PagingWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

@Deprecated
class HomePresenter extends BasePresenter<HomeView, HomeActivity> {
    private static final String TAG = "HomePresenter";

    /**
     * Supplies the Context for every manager lookup and is the parent view handed to the loading
     * and paging subscribers.
     */
    private View mParent;

    /**
     * Starts true and is put back to true by reset. mUseLoadingView is not touched by reset.
     */
    private boolean mUseCache = true;
    private boolean mUseLoadingView = true;


    public HomePresenter(View view) {
        mParent = view;
    }

    public void reset() {
        mUseCache = true;
    }

    public void setUseCache(boolean useCache) {
        this.mUseCache = useCache;
    }

    public void setUseLoadingView(boolean useLoadingView) {
        this.mUseLoadingView = useLoadingView;
    }

    //--------------------------------------------------------------------------------
    //                     Marketing
    //--------------------------------------------------------------------------------
    void netMarketing() {
        // With OkGo, cacheTime(-1) makes the cached copy never expire, so the cache mode alone
        // decides when it is used.
        UserManager um = UserManager.getInstance(mParent.getContext());
        GetRequest request = OkGo.get(UrlHelper.getMarketingList())
                .params("token", um.getToken())
                .params("uid", um.getUid())
                .cacheMode(getCacheMode())
                .cacheTime(-1);

        // isLoading and onResponseError both follow mUseLoadingView. When it is false, the loading
        // bar is hidden and errors are swallowed instead of being shown.
        request.execute(HomeCacheCallback.create(mUseCache, MarketingModel.class, new G2ULoadingBarSubscriber<MarketingModel>(mParent) {
            @Override
            protected boolean isLoading() {
                return mUseLoadingView;
            }

            @Override
            public void onResponseError(Throwable throwable) {
                if (mUseLoadingView) {
                    super.onResponseError(throwable);
                }
            }

            @Override
            public void onNextResponse(MarketingModel model) {
                // Null data never reaches the view.
                MarketingModel.MarketingData marketingData = model.getData();
                if (marketingData != null) {
                    getView().onShowMarketing(marketingData.getEntries());
                }
            }

            @Override
            public void onClickError() {
                getView().onClickErrorView();
            }
        }));
    }



    //--------------------------------------------------------------------------------
    //                     Banner
    //--------------------------------------------------------------------------------

    void netBannerView() {
        UserManager um = UserManager.getInstance(mParent.getContext());
        GetRequest request = OkGo.get(UrlHelper.getBannerList())
                .params("token", um.getToken())
                .params("uid", um.getUid())
                .cacheMode(getCacheMode())
                .cacheTime(-1);
        request.execute(HomeCacheCallback.create(mUseCache, NewBannerModel.class, new G2ULoadingBarSubscriber<NewBannerModel>(mParent) {
            @Override
            protected boolean isLoading() {
                return mUseLoadingView;
            }

            @Override
            public void onResponseError(Throwable throwable) {
                if (mUseLoadingView) {
                    super.onResponseError(throwable);
                }
            }

            @Override
            public void onNextResponse(NewBannerModel model) {
                // Unlike marketing, getData() is passed on with no null check, so the view
                // receives whatever the model holds.
                getView().onShowBanner(model.getData());
            }

            @Override
            public void onClickError() {
                getView().onClickErrorView();
            }
        }));
    }


    /**
     * If mUseCache is true, the cached response is delivered first and the network result follows.
     * If it is false, the network is tried first and the cache is read only when the request
     * fails.
     */
    @NonNull
    private CacheMode getCacheMode() {
        return mUseCache ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.REQUEST_FAILED_READ_CACHE;
    }

    //--------------------------------------------------------------------------------
    //                     ShowList
    //--------------------------------------------------------------------------------
    void netRecommend(final RefreshLayout refreshLayout, PagingWrapper paging, RecyclerLoadMoreHelper loadMoreHelper) {
        // This request always reads the network first, with the cache as fallback, whatever
        // mUseCache is. The page number comes from paging and the page size from a constant.
        UserManager um = UserManager.getInstance(mParent.getContext());
        GetRequest request = OkGo.get(UrlHelper.getHomeRecommendList())
                .params("token", um.getToken())
                .params("uid", um.getUid())
                .params("_bstat", 1)
                .params("_page", paging.getPage())
                .params("_pageCount", Constants.DEFAULT_PAGE_COUNT)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheTime(-1);

        request.getCall(GsonConvert.create(RecommendListModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2UPagingSubscriberV2<RecommendListModel>(mParent, refreshLayout, paging, loadMoreHelper) {
                    @Override
                    protected LoadingDelegate createDelegate() {
                        // The delegate gets no empty view. An empty first page is reported through
                        // onShowEmpty in onRefresh instead, and error-view clicks go to
                        // onClickError.
                        return new PagingLoadingDelegateImplV2(getParent(), refreshLayout, loadMoreHelper, new SimpleLoadingDelegate()) {

                            @Override
                            public void clickError() {
                                onClickError();
                            }

                            @Override
                            public View getEmptyView() {
                                return null;
                            }
                        };
                    }

                    @Override
                    public void onRefresh(RecommendListModel model) {
                        RecommendListModel.RecommendModel data = model.getData();
                        // A missing data object and an empty list both count as empty, so the view
                        // gets onShowEmpty rather than an empty recommend list.
                        if (data == null || data.getList().isEmpty()) {
                            getView().onShowEmpty();
                        } else {
                            getView().onShowRecommend(data.getList());
                        }
                    }

                    @Override
                    public List getResponseList(RecommendListModel model) {
                        RecommendListModel.RecommendModel data = model.getData();
                        // Returns null when data is missing, so the paging subscriber receives no
                        // list for that response.
                        return data == null ? null : data.getList();
                    }

                    @Override
                    public void onClickError() {
                        getView().onClickErrorView();
                    }
                });
    }


    //--------------------------------------------------------------------------------
    //                     Notice
    //--------------------------------------------------------------------------------
    void netNotice() {
        // map runs before observeOn, so the date filtering and the SharedPreferences read run on
        // the thread that emits the response. Only onShowNotice runs on the main thread.
        UserManager um = UserManager.getInstance(mParent.getContext());
        GetRequest request = OkGo.get(UrlHelper.calendar_notice_get())
                .params("token", um.getToken())
                .params("uid", um.getUid());
        request.getCall(GsonConvert.create(NotificationListModel.class), RxAdapter.create())
                .map(new Func1<NotificationListModel, List<String>>() {
                    @Override
                    public List<String> call(NotificationListModel notificationListModel) {
                        List<AnniversaryDayEntry> sourceList = new ArrayList<>();

                        List<AnniversaryDayEntry> anniversaryDayEntryList = notificationListModel.getData();
                        // First keeps the entries that match range argument 1. Only if none match
                        // is the list refilled with entries matching argument 2. For example, if
                        // no entry matches 1 and two match 2, the result has those two.
                        for (AnniversaryDayEntry anniversaryDayEntry : anniversaryDayEntryList) {
                            if (AnniversaryHelper.isRangeDay(anniversaryDayEntry.getSdate(), 1)) {
                                sourceList.add(anniversaryDayEntry);
                            }
                        }

                        if (sourceList.size() <= 0) {
                            for (AnniversaryDayEntry anniversaryDayEntry : anniversaryDayEntryList) {
                                if (AnniversaryHelper.isRangeDay(anniversaryDayEntry.getSdate(), 2)) {
                                    sourceList.add(anniversaryDayEntry);
                                }
                            }
                        }

                        //过滤已读的目标
                        List<String> readList = SharePreferenceManager.getInstance(mParent.getContext()).getHomeMessage();
                        // Each remaining entry becomes a key built from its id and date. removeAll
                        // then drops every key already saved as read, including duplicates.
                        List<String> messageList = new ArrayList<>();
                        for (AnniversaryDayEntry anniversaryDayEntry : sourceList) {
                            String key = new HomeMessageEvent(anniversaryDayEntry.getId(), anniversaryDayEntry.getSdate()).getKey();
                            messageList.add(key);
                        }
                        messageList.removeAll(readList);

                        return messageList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentSubscriber<List<String>>() {
                    @Override
                    public void onNextResponse(List<String> s) {
                        getView().onShowNotice(s);
                    }

                });
    }



    //--------------------------------------------------------------------------------
    //                     Notification
    //--------------------------------------------------------------------------------
    @Deprecated
    void netNotification() {
        // The view is called on both success and failure, so it can move on either way.
        UserManager um = UserManager.getInstance(mParent.getContext());
        GetRequest request = OkGo.get(UrlHelper.notification_path_get())
                .params("token", um.getToken())
                .params("uid", um.getUid());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getView().onShowTipsAndAd(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getView().onShowTipsAndAd("");
            }
        });
    }

    void netNotificationPop() {
        UserManager um = UserManager.getInstance(mParent.getContext());
        GetRequest request = OkGo.get(UrlHelper.getNotificationPop())
                .params("token", um.getToken())
                .params("uid", um.getUid())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheTime(-1);
        // Reads the network first and the cache on failure. createDelegate returns null, so this
        // subscriber is given no loading delegate.
        request.execute(RxCacheCallback.create(PopNotificationModel.class, new SimpleLoadingDialogSubscriber<PopNotificationModel>(getContext()) {
            @Override
            public void onNextResponse(PopNotificationModel popNotificationModel) {
                getView().onShowTipsAndAd(popNotificationModel.getData());
            }

            @Override
            protected LoadingDelegate createDelegate() {
                return null;
            }
        }));
    }



    //--------------------------------------------------------------------------------
    //                     Resource
    //--------------------------------------------------------------------------------

    void netResource() {
        // The scale is the screen density rounded to an int, which selects the resource variant.
        // For example, 2.75 gives 3 and 1.5 gives 2.
        final float density = Resources.getSystem().getDisplayMetrics().density;
        final int scale = Math.round(density);
        LogUtil.d(TAG, "density:" + density + ", scale:" + scale);
        GetRequest request = OkGo.get(UrlHelper.getResourceUrl(scale))
                .tag(TAG);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d(TAG, "s:" + s);
                if (TextUtil.isNull(s)) {
                    return;
                }

                // The local config comes from the theme config file. When that file cannot be
                // parsed, a fresh ResourceConfigModel stands in, so the version comparison below
                // still has something to compare against.
                ResourceModel resourceModel = JsonParserUtil.parse(s, ResourceModel.class, null);
                ResourceConfigModel resourceConfigModel = JsonParserUtil.parse(FileUtil.readFile(PathHelper.getAppThemeConfigJsonPath()), ResourceConfigModel.class, null);

                if (resourceModel != null) {
                    if (resourceConfigModel == null) {
                        resourceConfigModel = new ResourceConfigModel();
                    }

                    // The zip is named after the release time. If that name resolves outside the
                    // theme folder, for example because it contains "..", nothing is downloaded.
                    File resourceFile = new File(PathHelper.getAppThemePath() + resourceModel.getReleaseTime() + ".zip");
                    if (!isInsideFolder(PathHelper.getAppThemePath(), resourceFile.getPath())) {
                        return;
                    }

                    // A download starts when the zip is absent (File.length is 0 for a missing
                    // file) or when the remote version is newer than the config's new version. For
                    // example, config 3 and remote 4 download again even though the zip exists.
                    if ((!resourceFile.exists() && resourceFile.length() <= 0) || resourceModel.getVersion() > resourceConfigModel.getNewVersion()) {
                        LogUtil.d(TAG, "下载开机动画资源包");
                        downloadResource(resourceModel, resourceConfigModel);
                    } else {
                        LogUtil.d(TAG, "开机动画已经下载");
                    }
                }

            }
        });
    }

    void netWatermark() {
        // Returns early only when the watermark flag is set and stored watermark info is present.
        // If either is missing, the list is fetched.
        if (SharePreferenceManager.getInstance(getContext()).getWatermark() && TextUtil.isValidate(SharePreferenceManager.getInstance(getContext()).getWatermarkInfo())) {
            return;
        }

        GetRequest request = OkGo.get(UrlHelper.watermark_list_path_get())
                .tag(WatermarkActivity.class.getSimpleName());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (s.equals(MusicManager.getInstance().getOnlineMusicJsonContent())) {
                    return;
                }

                WatermarkGroupModel watermarkGroupModel = JsonParserUtil.parse(s, WatermarkGroupModel.class, null);
                if (watermarkGroupModel != null && watermarkGroupModel.getData() != null) {
                    List<WatermarkModel> watermarkModelList = watermarkGroupModel.getData();
                    if (TextUtil.isValidate(watermarkModelList)) {
                        // Only the first watermark in the list is downloaded and stored.
                        final WatermarkModel watermarkModel = watermarkModelList.get(0);

                        // The local file name is the last '/' segment of cover. For example,
                        // "a/b/c.png" gives "c.png", and a value with no '/' is used whole.
                        String[] tmp = watermarkModel.getCover().split("/");
                        String cover = tmp[tmp.length - 1];
                        final String filePath = PathHelper.getWatermarkPath() + "/" + cover;
                        String coverUrl = watermarkModel.getCover_url();
                        // The watermark info is saved only after the file has been copied. A
                        // download that never completes leaves the info unset, so the next
                        // netWatermark call tries again.
                        final OnSimpleMediaDownloadCallback callback = new OnSimpleMediaDownloadCallback() {
                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                FileUtil.copyFile(resource, filePath);
                                SharePreferenceManager.getInstance(getContext()).putWatermarkInfo(JsonParserUtil.serializeToJson(watermarkModel));
                            }
                        };

                        EmptyProgressTarget target = new EmptyProgressTarget(new EmptyLoadTarget(new View(getContext()), callback), callback);
                        target.setModel(coverUrl);
                        // Glide fetches the cover as a File through the OkHttp loader.
                        // DiskCacheStrategy.SOURCE keeps the original downloaded data in Glide's
                        // disk cache.
                        Glide.with(getContext())
                                .using(MediaListGlideModule.getOkHttpUrlLoader(), InputStream.class)
                                .load(new CacheKeyGlideUrl(coverUrl))
                                .as(File.class)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(target);
                    }
                }
            }
        });
    }


    /**
     * The package is saved under the same releaseTime.zip name that netResource checks, so after a
     * successful download the existence test sees the file. NO_CACHE keeps OkGo from storing the
     * package body in its cache.
     */
    private void downloadResource(final ResourceModel resourceModel, final ResourceConfigModel resourceConfigModel) {

        GetRequest request = OkGo.get(resourceModel.getSrc())
                .cacheMode(CacheMode.NO_CACHE);
        request.execute(new FileCallback(PathHelper.getAppThemePath(), resourceModel.getReleaseTime() + ".zip") {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                LogUtil.d(TAG, "onSuccess => file path:" + file.getPath());
                try {
                    // The unzip folder name comes from the trimmed release time through DateUtil.
                    // It gets the same containment check as the zip path before anything is
                    // extracted.
                    String newReleaseTime = resourceModel.getReleaseTime().trim();
                    String unzipPath = PathHelper.getAppThemePath() + DateUtil.parseTimeGeneral(newReleaseTime);
                    if (!isInsideFolder(PathHelper.getAppThemePath(), unzipPath)) {
                        return;
                    }
                    ZipUtil.unzip(file, unzipPath);

                    // The new version and release time are recorded after every successful unzip.
                    // The current version, redirect and duration change only when isReleaseTime is
                    // true.
                    resourceConfigModel.setNewVersion(resourceModel.getVersion());
                    resourceConfigModel.setNewReleaseTime(newReleaseTime);

                    if (DateUtil.isReleaseTime(resourceModel.getReleaseTime())) {
                        LogUtil.d(TAG, "onSuccess => isReleaseTime is true => " + newReleaseTime);
                        resourceConfigModel.setCurVersion(resourceModel.getVersion());
                        resourceConfigModel.setCurReleaseTime(newReleaseTime);
                        resourceConfigModel.setRedirect(resourceModel.getRedirect());
                        // The duration is multiplied by 1000, so 3 becomes 3000.
                        resourceConfigModel.setDuration(resourceModel.getDuration() * 1000);

                        //确保下载好之后才更新
                        ThemeManager.getInstance().parse(resourceConfigModel);
                        //更新成功,发送广播
                        EventBus.getDefault().post(new ThemeUpdateMessageEvent());
                    }

                    // The config is written whether or not the package was applied. A ZipException
                    // skips both the version update and this write, so the next netResource still
                    // sees a newer remote version and downloads again.
                    FileUtil.writeInfoToFile(PathHelper.getAppThemeConfigJsonPath(), JsonParserUtil.serializeToJson(resourceConfigModel));
                    LogUtil.d(TAG, "onSuccess => writeInfoToFile");
                } catch (ZipException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Compares canonical paths, which resolves ".." and links, so a path that looks nested but
     * points elsewhere is rejected. Appending the separator stops "/x/theme2" from matching the
     * base "/x/theme". An IOException returns false.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


}
