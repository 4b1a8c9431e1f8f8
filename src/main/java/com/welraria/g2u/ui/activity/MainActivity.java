/*
 * Runs the app's home screen: a bottom tab bar with four tabs and a separate center button, over a
 * container whose fragments are swapped by tab index. On creation it may show the first-use
 * agreement dialog, starts background requests, asks for permissions and then location, and
 * fetches a notification payload that can lead to an upgrade dialog and then an advertisement
 * dialog. Theme icon paths are written into the tab data before the tab views are inflated, and
 * the fragments are created before the tab bar so that selecting the first tab has something to
 * show. Lifecycle calls, saved state and activity results are forwarded to the attention fragment,
 * and EventBus events about logout or user info refresh the store fragment.
 */
package com.welraria.g2u.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityMainV3Binding;
import com.welraria.g2u.enums.Direction;
import com.welraria.g2u.helper.FragmentHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.interfaces.OnShareFragmentCallback;
import com.welraria.g2u.interfaces.ScrollTopCallback;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.LocationManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.ThemeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.ThemeModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.pop.PopAdvertBean;
import com.welraria.g2u.model.pop.PopHintBean;
import com.welraria.g2u.model.pop.PopNotificationDataBean;
import com.welraria.g2u.model.pop.PopNotificationModel;
import com.welraria.g2u.request.AppReadyRequest;
import com.welraria.g2u.request.ResourcesRequest;
import com.welraria.g2u.support.compat.StatusBarCompat;
import com.welraria.g2u.support.event.UserLogoutEvent;
import com.welraria.g2u.support.glide.CacheKeyGlideUrl;
import com.welraria.g2u.support.glide.EmptyLoadTarget;
import com.welraria.g2u.support.glide.EmptyProgressTarget;
import com.welraria.g2u.support.glide.MediaListGlideModule;
import com.welraria.g2u.support.glide.OnSimpleMediaDownloadCallback;
import com.welraria.g2u.support.listener.SimpleAnimatorListener;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.adapter.navigator.model.TabData;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.fragment.HomeAttentionFragment;
import com.welraria.g2u.ui.fragment.HomeFindFragment;
import com.welraria.g2u.ui.fragment.PersonalCenterFragment;
import com.welraria.g2u.ui.fragment.StoreFragment;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.utils.UrlUtil;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.dialog.BottomNavigationDialog;
import com.welraria.g2u.widgets.dialog.FirstAgreementDialog;
import com.welraria.g2u.widgets.dialog.G2UAdvertisementDialog;
import com.welraria.g2u.widgets.view.MainTabLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends DataBindingActivity<ActivityMainV3Binding> {

    private FragmentHelper mFragmentHelper;

    /**
     * The order here must match the fragment order passed to setFragments: find, following, store,
     * me. A tab's position is used both as the fragment index and as the index into this array.
     */
    private final TabData[] TAB_ARRAY = {
            new TabData(ResourcesHelper.getString(R.string.label_tab_find), R.drawable.selector_main_icon_find),
            new TabData(ResourcesHelper.getString(R.string.label_tab_following), R.drawable.selector_main_icon_following),
            new TabData(ResourcesHelper.getString(R.string.label_tab_store), R.drawable.selector_main_icon_store),
            new TabData(ResourcesHelper.getString(R.string.label_tab_me), R.drawable.selector_main_icon_me),
    };

    private final int INDEX_FOLLOWING = 1;
    /**
     * With four tabs this is 3, the last position, which holds the personal center fragment.
     */
    private final int INDEX_ME = TAB_ARRAY.length - 1;

    /**
     * The center button is not part of TAB_ARRAY, so it has no fragment and no selected icon;
     * clicking it opens the card category screen instead of switching tabs.
     */
    private final TabData mCenterTab = new TabData("", R.drawable.icon_home_page_greeting_card);

    @Override
    public void bindSystemBar() {
        super.bindSystemBar();
        // The status bar icon style is picked from whether the toolbar color counts as white.
        StatusBarCompat.setStatusBarTranslucent(getWindow(), StatusBarCompat.isWhite(getResources().getColor(R.color.colorToolbar)));
    }

    private HomeAttentionFragment mAttentionFragment;

    private StoreFragment mStoreFragment;

    private OnShareFragmentCallback mFragmentCallback;

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mFragmentCallback != null) {
            mFragmentCallback.onShareSaveInstanceState(outState);
        }
    }

    /**
     * 请求数据辅助类
     */
    private AppReadyRequest mReadyRequestHelper;

    private ResourcesRequest mResourcesRequest;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main_v3;
    }

    @Override
    protected void onAfterViews() {
        // The agreement dialog opens on top of the screen while the remaining setup below still
        // runs.
        if (ClientConfigManger.getInstance(MainActivity.this).isFirstAgreement()) {
            new FirstAgreementDialog.Builder(MainActivity.this).show();

        }

        // Registered before any request starts so no event is missed; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        //请求数据
        mReadyRequestHelper = new AppReadyRequest(this);
        mReadyRequestHelper.requestSkinsResource();
        mReadyRequestHelper.requestWatermark();
        mReadyRequestHelper.requestAdData();

        mResourcesRequest = new ResourcesRequest(this);

        //加载音乐列表
        mResourcesRequest.getMusicGroupList(new SilentSubscriber<>());

        //请求通知弹窗
        requestNotificationPop();

        requestLocation();

        //首页底部Tab配置
        buildMainTabConfig();

        //加载首页内容
        initMainFragmentPage();
        //初始化首页导航条
        initMainTabLayout();

    }

    /**
     * 根据主题配置底部导航图标
     */
    private void buildMainTabConfig() {
        ThemeManager manager = ThemeManager.getInstance();
        // With no manager instance, every tab keeps its drawable resource icon.
        if (manager == null) {
            return;
        }
        // A theme replaces only the find tab, the me tab and the center button icons; the
        // following and store tabs keep their resources. getResource results may be file paths or
        // URLs, and loadIcon handles both.
        if (manager.hasTheme()) {
            final ThemeModel model = manager.getThemeModel();
            final String findUri;
            final String findSelectedUri;
            findUri = ThemeManager.getResource(model.getIcon_home_page_find());
            findSelectedUri = ThemeManager.getResource(model.getIcon_home_page_find_active());
            TAB_ARRAY[0].setNormalImageUri(findUri);
            TAB_ARRAY[0].setSelectedImageUri(findSelectedUri);

            final String createImageUri = ThemeManager.getResource(model.getIcon_home_page_greeting_card());
            mCenterTab.setNormalImageUri(createImageUri);

            final String mineUri = ThemeManager.getResource(model.getIcon_home_page_me());
            final String mineSelectedUri = ThemeManager.getResource(model.getIcon_home_page_me_active());
            TAB_ARRAY[INDEX_ME].setNormalImageUri(mineUri);
            TAB_ARRAY[INDEX_ME].setSelectedImageUri(mineSelectedUri);
        }
    }

    private void initMainFragmentPage() {
        mFragmentHelper = new FragmentHelper(getSupportFragmentManager(), R.id.fragment_main);

        //初始化关注
        mAttentionFragment = new HomeAttentionFragment();

        //初始化商店
        mStoreFragment = new StoreFragment();

        //设置回调
        mFragmentCallback = mAttentionFragment;

        mFragmentHelper.setFragments(
                new HomeFindFragment(),
                mAttentionFragment,
                mStoreFragment,
                PersonalCenterFragment.newInstance(UserManager.getInstance(getActivity()).getUserId())
        );
    }

    private void initMainTabLayout() {
        // The tab count is set before tabs are added; the center button is handled through
        // separate accessors.
        getBinding().tabMain.setChildTabCount(TAB_ARRAY.length);
        //加载底部导航
        for (int i = 0; i < TAB_ARRAY.length; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.layout_main_tab_custom, getBinding().tabMain, false);
            ImageView icon = (ImageView) tabView.findViewById(R.id.iv_tab_icon);
            TextView title = (TextView) tabView.findViewById(R.id.text1);
            // Each tab starts with its normal icon; the selected icon is swapped in by the
            // selection listener.
            loadIcon(TAB_ARRAY[i].getNormalImageUri(), TAB_ARRAY[i].getImageResId(), icon);
            title.setText(TAB_ARRAY[i].getLabel());
            getBinding().tabMain.addTab(tabView);
        }

        loadIcon(mCenterTab.getNormalImageUri(), mCenterTab.getImageResId()
                , getBinding().tabMain.getCenterTabImageView());

        getBinding().tabMain.getCenterTabTextView().setText(ResourcesHelper.getString(R.string.label_tab_card));
        getBinding().tabMain.setCenterTabClickListener(this::clickStartCardCategory);
        // Returning true blocks the tab change. Example: position 1 (following) or 3 (me) while
        // logged out opens the login screen and stays on the current tab; positions 0 and 2 always
        // pass.
        getBinding().tabMain.setOnInterceptChangeListener(position -> {
            boolean needsLogin = position == INDEX_FOLLOWING || position == INDEX_ME;
            if (needsLogin && !UserManager.getInstance(MainActivity.this).isLogin()) {
                LoginActivityV3.toActivity(MainActivity.this);
                return true;
            }
            return false;
        });

        //导航条切换监听
        getBinding().tabMain.setOnTabSelectedListener(new MainTabLayout.OnTabSelectedListener() {

            // Starts at -1, so the first selection never counts as a reselection.
            private int lastIndex = -1;

            @Override
            public void onTabSelected(int index, View view) {
                mFragmentHelper.changeFragment(index);
                // Tapping the tab that is already selected asks its fragment to scroll to the top,
                // if that fragment implements ScrollTopCallback.
                if (lastIndex == index) {
                    Fragment fragment = mFragmentHelper.getFragments().get(index);
                    if (fragment != null && fragment instanceof ScrollTopCallback) {
                        ((ScrollTopCallback) fragment).onScrollTop();
                    }
                }
                lastIndex = index;

                // Any exception from the view lookup or icon load is printed and swallowed, so a
                // bad icon cannot stop the tab switch.
                try {
                    ImageView icon = (ImageView) view.findViewById(R.id.iv_tab_icon);
                    loadIcon(TAB_ARRAY[index].getSelectedImageUri(), TAB_ARRAY[index].getImageResId(), icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabUnSelected(int index, View view) {
                try {
                    // Puts the normal icon back on the tab that lost selection.
                    ImageView icon = (ImageView) view.findViewById(R.id.iv_tab_icon);
                    loadIcon(TAB_ARRAY[index].getNormalImageUri(), TAB_ARRAY[index].getImageResId(), icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        getBinding().tabMain.setSelected(0);
        // The fragment container's bottom padding is set to the tab container's measured height;
        // if the height is zero or negative, the padding is left as it is.
        final int height = ViewUtil.getViewHeight(getBinding().tabMain.getTabContainerView());
        if (height > 0) {
            FrameLayout frameLayout = getBinding().fragmentMain;
            frameLayout.setPadding(frameLayout.getPaddingLeft(), frameLayout.getPaddingTop(), frameLayout.getPaddingRight(), height);
        }
    }

    /**
     * 正式加载底部导航icon uri地址
     *
     * @param uri        加载的uri
     * @param imageResId 默认占位的resourceId
     * @param icon       加载的icon
     */
    private void loadIcon(String uri, @DrawableRes int imageResId, ImageView icon) {
        // A non-empty value that is not a URL is treated as a local file path; if the file exists,
        // it is decoded at once so it can serve as the placeholder.
        Drawable drawable = null;
        if (!TextUtils.isEmpty(uri) && !UrlUtil.isUrl(uri)) {
            if (new File(uri).exists()) {
                drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(uri));
            }
        }
        // Covers an empty URI, a URL, or a missing file: the drawable resource is the placeholder.
        if (drawable == null) {
            drawable = getResources().getDrawable(imageResId);
        }

        Drawable placeholder = drawable;
        // Glide then loads the same URI; on error it falls back to the resource icon, and the
        // placeholder shows until the load ends.
        G.glide(uri, icon, builder -> {
            builder.dontAnimate().placeholder(placeholder);
            builder.error(imageResId);
            // Local files skip Glide's memory and disk caches, so each load reads the file as it
            // is now; URLs keep normal caching.
            if (!UrlUtil.isUrl(uri)) {
                builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            return builder;
        });
    }

    private void requestLocation() {

        // RxPermissions emits true only when every permission in the list is granted, so location
        // starts only if all five are granted.
        new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted != null && granted) {
                        LocationManager manager = LocationManager.getInstance(getActivity());
                        manager.startLocation();
                    }
                });
    }

    /**
     * 请求通知弹窗接口
     */
    private void requestNotificationPop() {
        mReadyRequestHelper.requestNotificationPop(new SilentSubscriber<PopNotificationModel>() {
            @Override
            public void onNextResponse(PopNotificationModel result) {
                final PopNotificationDataBean data = result.getData();
                // A missing data object means neither the upgrade dialog nor the advertisement is
                // shown.
                if (data == null) return;
                //升级提醒
                PopHintBean hintBean = data.getHint();
                if (hintBean != null) {
                    boolean isAlertUpdate = hintBean.getSubtype().equals("alert");
                    // The dialog is skipped only when the subtype is "alert" and this hint id
                    // already has a stored count of 1 or more. Example: "alert" with count 0
                    // shows, "alert" with count 1 skips, and "force" or any other subtype always
                    // shows.
                    if (isAlertUpdate && (!hintBean.getSubtype().equals("alert") || SharePreferenceManager.getInstance(MainActivity.this).getUpgradeAlertCount(hintBean.getId()) >= 1)) {
                        isAlertUpdate = false;
                    } else {
                        isAlertUpdate = true;
                    }


                    if (isAlertUpdate) {
                        // A button appears only if its text is non-null and still valid after
                        // trimming.
                        boolean isPositiveVisible = hintBean.getBtnSure() != null && hintBean.getBtnSure().getText() != null && TextUtil.isValidate(hintBean.getBtnSure().getText().trim());
                        boolean isNegativeVisible = hintBean.getBtnCancel() != null && hintBean.getBtnCancel().getText() != null && TextUtil.isValidate(hintBean.getBtnCancel().getText().trim());

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                                .setCancelable(false)
                                .setTitle(hintBean.getTitle())
                                .setMessage(hintBean.getContent());

                        // A "force" hint gets no dismiss listener, so neither the alert count nor
                        // the advertisement follows it.
                        if (!hintBean.getSubtype().equals("force")) {
                            builder.setOnDismissListener(dialog -> {
                                // An "alert" hint is recorded on dismiss, which makes the check
                                // above skip it next time.
                                if (hintBean.getSubtype().equals("alert")) {
                                    SharePreferenceManager.getInstance(MainActivity.this).putUpgradeAlertCount(hintBean.getId(), 1);
                                }
                                showAdvertisement(data);
                            });
                        }
                        //确认
                        if (isPositiveVisible) {
                            builder.setPositiveButton(hintBean.getBtnSure().getText(), (dialog, which) -> {
                                // Every subtype except "alert" opens the store page for this
                                // package; a device with no handler for the market link just logs
                                // the exception.
                                if (!hintBean.getSubtype().equals("alert")) {
                                    Uri uri = Uri.parse("market://details?id=" + MainActivity.this.getPackageName());
                                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    try {
                                        MainActivity.this.startActivity(marketIntent);
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                                //强制更新时重新显示弹窗
                                if (hintBean.getSubtype().equals("force")) {
                                    builder.show();
                                }

                            });
                        }

                        //取消
                        if (isNegativeVisible) {
                            builder.setNegativeButton(hintBean.getBtnCancel().getText(), null);
                        }
                        // With neither button shown, the dialog is made cancelable so it can still
                        // be closed.
                        if (!isPositiveVisible && !isNegativeVisible) {
                            builder.setCancelable(true);
                        }
                        builder.show();
                    } else {
                        showAdvertisement(data);
                    }
                } else {
                    showAdvertisement(data);
                }


            }
        });
    }

    /**
     * A cover already saved in the advertisement folder under its file name is shown directly;
     * otherwise it is downloaded, copied there, and then shown.
     */
    private void showAdvertisement(final PopNotificationDataBean data) {
        final PopAdvertBean adModel = data.getAd();
        if (adModel != null) {
            final String coverUrl = adModel.getCoverUrl();
            String photoFileName = null;
            try {
                // The file name is the text after the last slash. Example: "a/b/cover.png" gives
                // "cover.png", and a string with no slash is kept whole. A null URL throws here,
                // the exception is printed, and the name stays null.
                photoFileName = coverUrl.substring(coverUrl.lastIndexOf("/") + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //如果广告已存在
            boolean isAdvertisementExist = false;
            if (TextUtil.isValidate(photoFileName)) {
                final File imgFile = new File(PathHelper.getAdvertisementPath(), photoFileName);
                isAdvertisementExist = imgFile.exists();
                if (isAdvertisementExist) {
                    showAdDialog(adModel, imgFile.getPath());
                }
            }

            // Also reached when the name is invalid, in which case the download is shown from
            // Glide's own file without being copied.
            if (!isAdvertisementExist) {
                final String adFileName = photoFileName;
                OnSimpleMediaDownloadCallback adLoadListener = new OnSimpleMediaDownloadCallback() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        String filePath = resource.getPath();
                        if (TextUtil.isValidate(adFileName)) {
                            filePath = PathHelper.getAdvertisementPath() + adFileName;
                            FileUtil.copyFile(resource, filePath);
                        }
                        showAdDialog(adModel, filePath);
                    }
                };
                // The target is built on a new, unattached View; the callback's onResourceReady
                // receives the downloaded File.
                EmptyProgressTarget progressTarget = new EmptyProgressTarget(new EmptyLoadTarget(new View(this), adLoadListener), adLoadListener);
                progressTarget.setModel(coverUrl);
                // Loads the raw source as a File and keeps it in the disk cache (SOURCE strategy).
                Glide.with(MainActivity.this)
                        .using(MediaListGlideModule.getOkHttpUrlLoader(), InputStream.class)
                        .load(new CacheKeyGlideUrl(coverUrl))
                        .as(File.class)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(progressTarget);
            }

        }

    }


    private void showAdDialog(PopAdvertBean bean, String filePath) {
        String startTime = bean.getStartAt();
        String endTime = bean.getEndAt();
        long start = DateUtil.parseDateGeneral(startTime);
        long end = DateUtil.parseDateGeneral(endTime);
        // The current time goes through the same format and parse path as start and end, so all
        // three values are compared at the same precision.
        long now = DateUtil.parseDateGeneral(DateUtil.formatDateGeneral(new Date().getTime()));


        // Both ends of the window are inclusive; outside it, nothing is shown or counted.
        if (start <= now && now <= end) {
            String advertisementKey;
            // Ads that are not "daily" are counted by id across all time. Daily ads add today's
            // date to the key, shaped like "yyyy_MM_dd_<id>", so their count starts again each
            // calendar day.
            if (!"daily".equals(bean.getShowType())) {
                advertisementKey = String.valueOf(bean.getId());
            } else {
                advertisementKey = DateUtil.DateToString(new Date(), "yyyy_MM_dd") + "_" + bean.getId();
            }
            int count = SharePreferenceManager.getInstance(MainActivity.this).getAdvertisementCount(advertisementKey);
            boolean isShow = count < Integer.valueOf(bean.getShowQty());
            LogUtil.d("xy===>" + isShow);
            if (isShow) {
                // The count is increased before the dialog opens, so a showing counts even if the
                // user closes it at once.
                SharePreferenceManager.getInstance(MainActivity.this).putAdvertisementCount(advertisementKey, count + 1);
                new G2UAdvertisementDialog.Builder(MainActivity.this)
                        .setAdvertisementClickListener((dialog, which) -> {
                            dialog.cancel();
                            JumpTypeManager.getInstance(MainActivity.this).goWhere(bean.getRedirect());
                        })
                        .setCloseClickListener((dialog, which) -> dialog.cancel())
                        .setCancelable(false)
                        .setPhotoFilePath(filePath)
                        .override(bean.getWidth(), bean.getHeight())
                        .show();
            }
        }

    }


    /**
     * Down slides the bar off by its own height over 200 ms and then hides it. Up makes it visible
     * first so the slide back to 0 can be seen.
     */
    public void animationTabs(Direction dir) {
        final  MainTabLayout target = getBinding().tabMain;
        if (target == null) {
            return;
        }
        if (dir == Direction.down) {
            //down
            target.animate().translationY(target.getHeight()).setDuration(200).setListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    target.setVisibility(View.GONE);
                }
            }).start();
        } else {
            target.setVisibility(View.VISIBLE);
            // The listener is cleared because the view's animator keeps the last one set;
            // otherwise the down listener would hide the bar after it slides up.
            target.animate().translationY(0).setDuration(200).setListener(null).start();//up
        }
    }

    public void clickStartCardCategory(View v) {
        CardCategoryActivity.toActivity(MainActivity.this);
    }

    @Override
    public View getToolbarView(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The attention fragment gets the first chance to consume back.
        if (mAttentionFragment.onBackPressed()) {
            return;
        }

        // exitTime starts at 0, so the first press always shows the toast. Example: a press at t
        // sets exitTime to t, and a second press at t+1500 is within 2000 ms, so the activity
        // finishes and the process exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Locale locale = Locale.getDefault();
            // The toast's content line is filled only for a Chinese locale; in any other locale it
            // is empty.
            boolean isChina = locale.getLanguage().equals(Locale.CHINESE.getLanguage());
            G2UT.showToastCommon(this,
                    R.drawable.icon_106_popup_nosign,
                    ResourcesHelper.getString(R.string.message_exit_title),
                    isChina ? ResourcesHelper.getString(R.string.message_exit_content) : "");

            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            System.exit(0);
        }
    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key opens the bottom dialog, and the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            //menu
            new BottomNavigationDialog.Builder(this).show();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFragmentCallback != null) {
            mFragmentCallback.onShareResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFragmentCallback != null) {
            mFragmentCallback.onShareDestroy();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragmentCallback != null) {
            mFragmentCallback.onShareActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserLogoutEvent event) {
        // After logout, the bar returns to the find tab, which needs no login, and the store
        // content is refreshed.
        getBinding().tabMain.setSelected(0);
        if (mStoreFragment != null) {
            mStoreFragment.refreshFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel event) {
        if (mStoreFragment != null) {
            mStoreFragment.refreshFragment();
        }
    }
}
