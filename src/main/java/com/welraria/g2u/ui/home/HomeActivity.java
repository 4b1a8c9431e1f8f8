/*
 * Drives a home screen that shows a banner header, a notice badge and a two-column feed of
 * recommended works, all loaded through a HomePresenter. The presenter is created only after the
 * view is bound and calls back into the view methods, which fill the banner view, the badge and
 * the RecyclerView adapter. A startup popup may show an alert or upgrade dialog first, then hands
 * off to an advertisement dialog whose image is cached on disk and whose show count is kept in
 * shared preferences. EventBus events from other screens update or reload the feed and the badge
 * while the activity is registered.
 */
package com.welraria.g2u.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityHomeBinding;
import com.welraria.g2u.enums.StatisticalType;
import com.welraria.g2u.helper.AdapterHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.LocationManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.StatisticalManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.MarketingModel;
import com.welraria.g2u.model.NewBannerModel;
import com.welraria.g2u.model.RecommendListModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.pop.PopAdvertBean;
import com.welraria.g2u.model.pop.PopHintBean;
import com.welraria.g2u.model.pop.PopNotificationDataBean;
import com.welraria.g2u.support.event.AutoRefreshHomeDataMessageEvent;
import com.welraria.g2u.support.event.CollectionMessageEvent;
import com.welraria.g2u.support.event.HomeMessageEvent;
import com.welraria.g2u.support.event.RecommendDeleteEvent;
import com.welraria.g2u.support.event.UserLogoutEvent;
import com.welraria.g2u.support.glide.CacheKeyGlideUrl;
import com.welraria.g2u.support.glide.EmptyLoadTarget;
import com.welraria.g2u.support.glide.EmptyProgressTarget;
import com.welraria.g2u.support.glide.MediaListGlideModule;
import com.welraria.g2u.support.glide.OnSimpleMediaDownloadCallback;
import com.welraria.g2u.ui.activity.AnniversaryListActivity;
import com.welraria.g2u.ui.activity.CardCategoryActivity;
import com.welraria.g2u.ui.activity.CardVideoActivity;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.activity.ProfileActivity;
import com.welraria.g2u.ui.activity.UserWorkLikeEvent;
import com.welraria.g2u.ui.adapter.RecommendAdapter;
import com.welraria.g2u.ui.base.MvvpLocationPermissionActivity;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.dialog.BottomNavigationDialog;
import com.welraria.g2u.widgets.dialog.G2UAdvertisementDialog;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.listener.OnLoadMoreListener;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.alnorio.widget.swiperefresh.paging.PagingHelper;
import com.alnorio.widget.swiperefresh.paging.PagingWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomeActivity extends MvvpLocationPermissionActivity<ActivityHomeBinding, HomeView, HomeActivity, HomePresenter>
    implements HomeView, OnRefreshListener, OnLoadMoreListener, AbstractRecyclerAdapter.OnItemClickListener {
    /**
     * Tracks the page number for the feed; refresh paths reset it, while load-more leaves it for
     * the presenter to advance.
     */
    private PagingWrapper mPagingHelper;
    /**
     * Wraps the RecyclerView to add the load-more footer and owns its adapter and layout manager.
     */
    private RecyclerLoadMoreHelper mHeaderHelper;
    /**
     * Finds a feed item by predicate and reports its position for in-place edits by the event
     * handlers.
     */
    private AdapterHelper<RecommendListModel.Recommend> mAdapterHelper = new AdapterHelper<>();

    private HomeBannerView mBannerView;
    private RecommendAdapter mAdapter;

    /**
     * Notice keys from the last load; stays null until onShowNotice runs, and read keys are
     * removed from it.
     */
    private List<String> mNoticeResponse;

    @Override
    protected void admitPermissions() {
        // Location updates start only once the permission flow in the base class reports success.
        LocationManager.getInstance(getActivity()).startLocation();
    }

    @Deprecated
    public static void toActivity(Context context) {
        // A null context is ignored; otherwise it starts MainActivity, not this class.
        if (null == context) return;
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    private ActivityHomeBinding mBinding;

    @Override
    public void setContentView(View view) {
        // The binding must be set before initPresenter below, because newPresenter reads
        // getBinding().layoutContent.
        mBinding = DataBindingUtil.bind(view);

        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        int statusBarHeight = ViewUtil.getStatusBarHeight(this);
        // The root view is added straight to the decor view, so its top padding is set to the
        // status bar height to keep content below the status bar.
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        decorView.addView(view);
        //目前的toolbar布局是在mBinding上面，而不是在layout文件，所以无法直接getToolbarView();
        bindTitleView(view);

        // init the presenter in android activity lifecycle
        initPresenter();
    }

    @Override
    public ActivityHomeBinding getBinding() {
        return mBinding;
    }

    @Override
    public View getToolbarView(ViewGroup rootView) {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onAfterViews() {
        // Registering first lets events sent while the first requests are in flight reach the
        // subscribers.
        EventBus.getDefault()
                .register(this);
        //初始化分页助手
        mPagingHelper = new PagingHelper(Constants.START_PAGE, Constants.DEFAULT_PAGE_COUNT);
        mPagingHelper.resetPage();
        //初始化RecyclerView.头部以及Loading样式
        mHeaderHelper = new RecyclerLoadMoreHelper(getBinding().rvHome);
        // Load-more on the footer calls onLoadMore, which fetches the next page without resetting
        // it.
        mHeaderHelper.setLoadMoreEnabled(true);
        mHeaderHelper.setOnLoadMoreListener(this);

        getBinding().layoutHomeRefresh.setOnRefreshListener(this);

        // Gives the layout the inner Presenter so its click bindings can open the category,
        // anniversary and profile screens.
        getBinding().setPresenter(new Presenter());
        // Banner callbacks use this reference, so it must be set before the banner and marketing
        // requests return.
        mBannerView = getBinding().layoutHomeHead;
        getPresenter().netNotificationPop();
        getPresenter().netNotice();
        // 轮播图
        getPresenter().netBannerView();
        getPresenter().netMarketing();
        getPresenter().netRecommend(getBinding().layoutHomeRefresh, mPagingHelper, mHeaderHelper);

        // 获取资源图
        getPresenter().netResource();

        getPresenter().netWatermark();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and detaching keep event and network callbacks from reaching a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
        getPresenter().detachView();
    }

    @Override
    public HomePresenter newPresenter() {
        // The presenter is built on the content layout, so it depends on mBinding being set in
        // setContentView.
        return new HomePresenter(getBinding().layoutContent);
    }

    @Override
    public void onShow(String tag, BaseModel response) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onShowEmpty() {
    }

    @Override
    public void onShowBanner(List<NewBannerModel.DataBean> dataList) {
        mBannerView.setPagerAdapter(dataList);
    }

    @Override
    public void onShowMarketing(List<MarketingModel.DataBean> dataList) {
        mBannerView.setAdAdapter(dataList);
    }

    @Override
    public void onShowRecommend(List<RecommendListModel.Recommend> dataList) {
        // Each delivery replaces the feed contents; see bindRecyclerViewData.
        bindRecyclerViewData(dataList);
    }

    @Override
    public void onShowNotice(List<String> dataList) {
        // A null list leaves the previous notices and badge in place.
        if (null == dataList) return;
        mNoticeResponse = dataList;
        setMessageNumber(dataList.size());
    }

    @Override
    public void onShowTipsAndAd(String json) {
    }

    @Override
    public void onShowTipsAndAd(final PopNotificationDataBean response) {
        // 获取信息
        PopHintBean popHintBean = response.getHint();
        // With no hint the advertisement is shown at once; otherwise it waits until the hint
        // dialog is dismissed or is skipped.
        if (null != popHintBean) {
            // 判断弹窗是否显示：alert 类型只显示一次
            boolean showAlert = !popHintBean.getSubtype().equals("alert") || SharePreferenceManager
                .getInstance(this)
                .getUpgradeAlertCount(popHintBean.getId()) < 1;

            if (showAlert) {
                // A button counts only when it exists and its trimmed text passes
                // TextUtil.isValidate.
                boolean hasSureButton = null != popHintBean.getBtnSure() && null != popHintBean.getBtnSure()
                    .getText() && TextUtil.isValidate(popHintBean.getBtnSure()
                    .getText()
                    .trim());
                boolean hasCancelButton = null != popHintBean.getBtnCancel() && null != popHintBean.getBtnCancel()
                    .getText() && TextUtil.isValidate(popHintBean.getBtnCancel()
                    .getText()
                    .trim());

                // The dialog starts not cancelable so the user must pick a button; this is relaxed
                // below when there are none.
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false)
                    .setTitle(popHintBean.getTitle())
                    .setMessage(popHintBean.getContent());

                // A "force" dialog has no dismiss listener, so it never records a count or goes on
                // to the advertisement.
                if (!popHintBean.getSubtype()
                    .equals("force")) {
                    builder.setOnDismissListener((dialog) -> {
                        // alert 类型只提示一次
                        if (popHintBean.getSubtype()
                            .equals("alert")) {
                            // Storing 1 makes the check above fail next time, so an alert is seen
                            // once.
                            SharePreferenceManager.getInstance(this)
                                .putUpgradeAlertCount(popHintBean.getId(), 1);
                        }

                        // The advertisement follows the hint dialog so the two never show
                        // together.
                        showAdvertisement(response);
                    });
                }

                if (hasSureButton) {
                    builder.setPositiveButton(popHintBean.getBtnSure()
                        .getText(), (dialog, which) -> {
                        // For every subtype except "alert" the confirm button opens this app's
                        // store page; with no store app the ActivityNotFoundException is only
                        // printed.
                        if (!popHintBean.getSubtype()
                            .equals("alert")) {
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(it);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }

                        // 强制更新时重新弹出
                        if (popHintBean.getSubtype()
                            .equals("force")) {
                            // Clicking a button closes the dialog, so a forced upgrade shows a
                            // fresh one from the same builder and cannot be left.
                            builder.show();
                        }
                    });
                }

                if (hasCancelButton) {
                    builder.setNegativeButton(popHintBean.getBtnCancel()
                        .getText(), null);
                }

                // With no buttons there would be no way to close the dialog, so back or outside
                // touch is allowed.
                if (!hasSureButton && !hasCancelButton) {
                    builder.setCancelable(true);
                }
                builder.show();
            } else {
                showAdvertisement(response);
            }
        } else {
            showAdvertisement(response);
        }
    }

    /**
     * Shows the cached image file when it already exists, otherwise downloads it first; with no ad
     * data nothing happens.
     */
    private void showAdvertisement(final PopNotificationDataBean advertBean) {
        // 获取广告信息
        final PopAdvertBean adModel = advertBean.getAd();

        // 检查广告数据
        if (null != adModel) {
            String photoPath = adModel.getCoverUrl();
            // 获取图片名称
            String photoFileName = null;
            try {
                // Takes the text after the last slash as the file name: a URL ending in "/ad.png"
                // gives "ad.png", a string with no slash is used whole, and a null URL is caught,
                // leaving the name null.
                photoFileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 检查本地图片是否存在
            boolean hasPhoto = false;
            // With no valid file name the cache check is skipped and the image is always
            // downloaded.
            if (TextUtil.isValidate(photoFileName)) {
                File photoFile = new File(PathHelper.getAdvertisementPath(), photoFileName);
                hasPhoto = photoFile.exists();
                if (hasPhoto) {
                    showAdDialog(adModel, photoFile.getPath());
                }
            }

            if (!hasPhoto) {
                // Copied to a final local so the anonymous callback can read it.
                final String finalPhotoFileName = photoFileName;
                final OnSimpleMediaDownloadCallback downloadCallback = new OnSimpleMediaDownloadCallback() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        // 获取下载之后图片的路径
                        String downloadPhotoPath = resource.getPath();
                        // 复制到广告图片目录
                        if (TextUtil.isValidate(finalPhotoFileName)) {
                            // The downloaded file is copied into the advertisement folder under
                            // the URL's file name so the next launch finds it by the existence
                            // check above; without a name the Glide file path is used as is.
                            downloadPhotoPath = PathHelper.getAdvertisementPath() + finalPhotoFileName;
                            FileUtil.copyFile(resource, downloadPhotoPath);
                        }

                        showAdDialog(adModel, downloadPhotoPath);
                    }
                };
                // Glide needs a target, so the download goes into a throwaway view and the result
                // comes back only through the callback.
                EmptyLoadTarget loadTarget = new EmptyLoadTarget(new View(this), downloadCallback);
                EmptyProgressTarget progressTarget = new EmptyProgressTarget(loadTarget, downloadCallback);
                progressTarget.setModel(photoPath);
                // The URL is fetched through the OkHttp loader as a raw File rather than a decoded
                // bitmap, with the source data kept in Glide's disk cache.
                Glide.with(this)
                    .using(MediaListGlideModule.getOkHttpUrlLoader(), InputStream.class)
                    .load(new CacheKeyGlideUrl(photoPath))
                    .as(File.class)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(progressTarget);
            }
        }
    }

    /**
     * Shows the ad only inside its start and end window and only while its show count stays under
     * the allowed quantity.
     */
    private void showAdDialog(PopAdvertBean adModel, String photoFilePath) {
        String startTime = adModel.getStartAt();
        String endTime = adModel.getEndAt();
        long stTime = DateUtil.parseDateGeneral(startTime);
        long etTime = DateUtil.parseDateGeneral(endTime);
        // The current time is formatted and parsed with the same general date helpers as the start
        // and end times so all three are compared in the same form.
        long dateTime = DateUtil.parseDateGeneral(DateUtil.formatDateGeneral(new Date().getTime()));

        if (stTime <= dateTime && dateTime <= etTime) {
            //判断显示次数是否已满
            boolean isDaily = "daily".equals(adModel.getShowType());
            // Daily ads count per calendar day: for id 7 the key is today's date in yyyy_MM_dd
            // form followed by "_7", so a new day starts a new count; other ads use "7" for a
            // lifetime count.
            String countKey = isDaily ? DateUtil.DateToString(new Date(), "yyyy_MM_dd") + "_" + adModel.getId()
                : String.valueOf(adModel.getId());
            int count = SharePreferenceManager.getInstance(this).getAdvertisementCount(countKey);
            // With showQty "3", stored counts 0, 1 and 2 show the dialog and count 3 stops it.
            boolean showDialog = count < Integer.valueOf(adModel.getShowQty());
            LogUtil.d("xy===>" + showDialog);
            if (showDialog) {
                // The count is raised before the dialog shows, so a view counts even if the ad is
                // never clicked.
                SharePreferenceManager.getInstance(this).putAdvertisementCount(countKey, ++count);
                new G2UAdvertisementDialog.Builder(this).setAdvertisementClickListener((dialog, which) -> {
                    dialog.cancel();
                    // Clicking the image closes the dialog and follows the ad's redirect through
                    // JumpTypeManager.
                    JumpTypeManager.getInstance(this).goWhere(adModel.getRedirect());
                })
                    .setCloseClickListener((dialog, which) -> dialog.cancel())
                    .setCancelable(false)
                    .setPhotoFilePath(photoFilePath)
                    .override(adModel.getWidth(), adModel.getHeight())
                    .show();
            }
        }
    }

    /**
     * The first call builds the adapter and grid and later calls replace the adapter's list in
     * place, so the same adapter and layout manager stay attached.
     */
    public void bindRecyclerViewData(List<RecommendListModel.Recommend> data) {
        if (mAdapter == null) {
            mAdapter = new RecommendAdapter(this, data);
            mAdapter.setOnItemClickListener(this);
            // Two columns in a staggered vertical grid, so items of different heights pack into
            // the shorter column.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
            mHeaderHelper.setAdapter(mAdapter);
            mHeaderHelper.setLayoutManager(layoutManager);

            View footerView = mHeaderHelper.getLoadMoreFooter()
                .getView();
            if (null != footerView) {
                // The footer's top padding is raised by the dimension
                // home_recommend_bottom_offset, on top of its own padding.
                int offset = getResources().getDimensionPixelSize(R.dimen.home_recommend_bottom_offset);
                int footerViewPaddingTop = footerView.getPaddingTop() + offset;
                footerView.setPadding(footerView.getPaddingLeft(), footerViewPaddingTop, footerView.getPaddingRight(),
                    footerView.getPaddingBottom());
            }

            SimpleItemAnimator animator = (SimpleItemAnimator) getBinding().rvHome.getItemAnimator();
            // Turning off change animations stops notifyItemChanged in the like handler from
            // cross-fading the updated item.
            animator.setSupportsChangeAnimations(false);
        } else {
            // Clearing and refilling the adapter's own list keeps its reference, which the event
            // handlers rely on when they index into getData.
            mAdapter.getData()
                .clear();
            mAdapter.getData()
                .addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View itemView, int position) {
        RecommendListModel.Recommend recommendResponse = (RecommendListModel.Recommend) adapter.getData()
            .get(position);
        // Plain works open the video screen by share id; advert items follow their redirect
        // instead.
        if (!recommendResponse.isAdvertType()) {
            CardVideoActivity.toActivity(this, CardVideoActivity.getBundle(recommendResponse.getShareId()));
        } else {
            JumpTypeManager.getInstance(this)
                .goWhere(recommendResponse.getRedirect());
        }

        // The view is counted for both kinds of item, always by share id.
        StatisticalManager.getInstance(this)
            .countVideo(StatisticalType.uwork_view, String.valueOf(recommendResponse.getShareId()));
    }

    //设置右上角的信息数字
    private void setMessageNumber(int notice) {
        // Clamps to 0..99: 150 shows "99", and -1 becomes 0, which hides the badge.
        notice = Math.max(notice, 0);
        notice = Math.min(notice, 99);
        if (notice <= 0) getBinding().tvToolbarMessage.setVisibility(View.GONE);
        else {
            getBinding().tvToolbarMessage.setVisibility(View.VISIBLE);
            getBinding().tvToolbarMessage.setText(String.valueOf(notice));
        }
    }

    @Override
    public void doubleClickTitle(View view) {
    }

    @Override
    public void onLoadMore() {
        // Load-more keeps the current page and skips the full-screen loading view and the cache.
        getPresenter().setUseLoadingView(false);
        getPresenter().setUseCache(false);
        getPresenter().netRecommend(getBinding().layoutHomeRefresh, mPagingHelper, mHeaderHelper);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getPresenter().setUseLoadingView(false);
        getPresenter().setUseCache(false);
        //通知、轮播图和作品刷新数据
        mPagingHelper.resetPage();
        getPresenter().netNotice();
        getPresenter().netBannerView();
        getPresenter().netMarketing();
        getPresenter().netRecommend(getBinding().layoutHomeRefresh, mPagingHelper, mHeaderHelper);
    }

    @Override
    public void onClickErrorView() {
        // Unlike pull-to-refresh, a retry from the error view shows the loading view and resets
        // the presenter before reloading everything.
        getPresenter().setUseLoadingView(true);
        getPresenter().reset();
        mPagingHelper.resetPage();
        getPresenter().netNotice();
        getPresenter().netBannerView();
        getPresenter().netMarketing();
        getPresenter().netRecommend(getBinding().layoutHomeRefresh, mPagingHelper, mHeaderHelper);
    }

    @Override
    public int getNavigationBarColor() {
        return R.color.colorNavigationBar;
    }

    /**
     * Time of the last first back press; starting at 0 makes the first press always fall outside
     * the two-second window.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 两秒内再次按下返回键才退出
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                G2UT.showToastCommon(this, R.drawable.icon_106_popup_nosign,
                    "\u518d\u6309\u4e00\u4e0b\u9000\u51fa", "\u4e0d\u8981\u5173\u6389\u6211~(\u3112o\u3112)");
                exitTime = System.currentTimeMillis();
                return false;
            } else {
                finish();
                // A second press inside the window finishes the activity and ends the whole
                // process.
                System.exit(0);
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key opens the bottom navigation dialog and still passes the event to super.
            BottomNavigationDialog.Builder builder = new BottomNavigationDialog.Builder(this);
            builder.show();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeMessageEvent event) {
        // Adds the event key to the stored set of read notices, with no duplicates, and saves it
        // even when notices have not loaded yet.
        List<String> homeMessage = SharePreferenceManager.getInstance(this)
            .getHomeMessage();
        if (!homeMessage.contains(event.getKey())) {
            homeMessage.add(event.getKey());
        }
        SharePreferenceManager.getInstance(this)
            .putHomeMessage(homeMessage);

        if (null == mNoticeResponse) return;
        // Every read key is dropped from the loaded notices, so the badge shows only unread ones.
        mNoticeResponse.removeAll(homeMessage);

        setMessageNumber(mNoticeResponse.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshHomeDataMessageEvent event) {
        // Restarts the feed from the first page; banner and notices are left as they are.
        mPagingHelper.resetPage();
        getPresenter().netRecommend(getBinding().layoutHomeRefresh, mPagingHelper, mHeaderHelper);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectionMessageEvent event) {
        // Passes the collection change to the banner view for the given media id.
        mBannerView.notifyDataCollection(event.isCollected(), event.getMediaId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserWorkLikeEvent event) {
        if (null != mAdapter) {
            // Finds the item with the event's share id and, at its position, sets the favorite
            // flag and moves the count by one: 10 becomes 11 when checked and 9 when unchecked.
            mAdapterHelper.asyncUpdate(
                mAdapter,
                item -> item.getShareId() == event.getShareId(),
                position -> {
                    RecommendListModel.Recommend item = mAdapter.getData()
                        .get(position);
                    item.setIs_favorite(event.isChecked() ? 1 : 0);
                    item.setFavorite_num(event.isChecked() ? item.getFavorite_num() + 1 : item.getFavorite_num() - 1);
                    mAdapter.notifyItemChanged(position);
                }
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecommendDeleteEvent event) {
        if (null != mAdapter) {
            // Finds the item with the event's id and removes it from the adapter's list.
            mAdapterHelper.asyncUpdate(
                mAdapter,
                item -> item.getId() == event.getId(),
                position -> {
                    // The int cast picks List.remove by index rather than remove by object.
                    mAdapter.getData()
                        .remove((int) position);
                    mAdapter.notifyDataSetChanged();
                }
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel userInfoModel) {
        // User info arriving on the bus reloads the feed from the first page so per-user fields
        // are refreshed.
        mPagingHelper.resetPage();
        getPresenter().netRecommend(getBinding().layoutHomeRefresh, mPagingHelper, mHeaderHelper);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserLogoutEvent logoutEvent) {
        //刷新作品列表数据
        mPagingHelper.resetPage();
        getPresenter().netRecommend(getBinding().layoutHomeRefresh, mPagingHelper, mHeaderHelper);
    }

    /**
     * Click targets for the data-bound layout; each method takes the clicked View as the binding
     * needs.
     */
    public class Presenter {
        public void letsGo(View view) {
            CardCategoryActivity.toActivity(HomeActivity.this);
        }

        public void clickLeft(View view) {
            AnniversaryListActivity.toActivity(HomeActivity.this);
        }

        public void clickRight(View view) {
            // Logged-in users go straight to the profile; otherwise the login screen is opened
            // with ProfileActivity passed as its target.
            if (UserManager.getInstance(HomeActivity.this)
                .isLogin()) {
                ProfileActivity.toActivity(HomeActivity.this);
            } else {
                LoginActivity.toActivity(HomeActivity.this, ProfileActivity.class, null);
            }
        }
    }
}
