/*
 * Shows one shared video work, identified by a share id that the static helpers pack into a Bundle
 * and initIntent unpacks together with a scroll-to-comments flag. Once the views exist, it
 * registers for EventBus, counts a view statistic, requests the work's social data and binds a
 * buffered tap stream on an overlay view. A successful response is stored in mSocialData, sizes
 * and starts the player, fills the comment and attention panels and may scroll toward the
 * comments. A failure sets mSocialDataError, clears the toolbar's right icon and pauses playback.
 * The tap subscription is dropped in onPause and rebuilt in onResume, and the player and share
 * helper follow the activity lifecycle.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityCardVideoBinding;
import com.welraria.g2u.enums.StatisticalType;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.helper.SpringAnimationHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.helper.UserWorkHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.StatisticalManager;
import com.welraria.g2u.manager.UserGuideManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.FollowerModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.WorkSocialModel;
import com.welraria.g2u.request.BaseRequest;
import com.welraria.g2u.support.event.CreateOrderMsgEvent;
import com.welraria.g2u.support.event.uwork.AttentionEvent;
import com.welraria.g2u.support.event.uwork.UWorkPermissionEvent;
import com.welraria.g2u.support.event.uwork.UWorkSubmissionEvent;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.StringUtils;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.view.CommentPanelView;
import com.jakewharton.rxbinding.view.RxView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CardVideoActivity extends DataBindingActivity<ActivityCardVideoBinding>
        implements CommentPanelView.ICommentPanelListener {
    /**
     * A null context is ignored. The Bundle travels under the "BundleName" extra that initIntent
     * reads back, and inNewTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the
     * context is not an Activity.
     */
    public static void toActivity(Context context, @NonNull Bundle bundle, boolean inNewTask) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CardVideoActivity.class);
        if (inNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("BundleName", bundle);
        context.startActivity(intent);
    }

    public static void toActivity(Context context, @NonNull Bundle bundle) {
        toActivity(context, bundle, false);
    }

    public static Bundle getBundle(int shareId) {
        return getBundle(shareId, false);
    }

    /**
     * The keys "share_id" and "scroll_comment" must match the ones initIntent reads.
     */
    public static Bundle getBundle(int shareId, boolean scrollComment) {
        Bundle bundle = new Bundle();
        bundle.putInt("share_id", shareId);
        bundle.putBoolean("scroll_comment", scrollComment);
        return bundle;
    }

    private int mShareId;
    private boolean mScrollComment;
    /**
     * Holds the data from the last successful response and stays null until then, so clickRight
     * ignores taps that come before it.
     */
    private WorkSocialModel.SocialData mSocialData;
    /**
     * Unsubscribed in onPause and onDestroy, and rebuilt in onResume when it is null or already
     * finished.
     */
    private Subscription mLikeSubscribe;
    private UserWorkHelper mHelper;
    /**
     * Reset at the start of every request and set on failure; prepareVideo does nothing while it
     * is true.
     */
    private boolean mSocialDataError;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Precondition: the "BundleName" extra must be present, as toActivity always puts it,
        // otherwise getBundleExtra gives null here.
        Bundle bundle = intent.getBundleExtra("BundleName");
        mShareId = bundle.getInt("share_id");
        mScrollComment = bundle.getBoolean("scroll_comment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel event) {
        // A user info change requests the social data again, so the uid and token sent are those
        // current at that moment.
        requestSocialData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UWorkPermissionEvent event) {
        // Permission and submission events both make this same call on the share helper.
        mHelper.setUseDialogCache(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CreateOrderMsgEvent event) {
        // The binding and panel are checked because an event may arrive when no view is bound.
        if (getBinding() == null) return;
        if (getBinding().cpvCommentPanel == null) return;
        getBinding().cpvCommentPanel.adjustCreateOrderMessage(event.getProductId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UWorkSubmissionEvent event) {
        mHelper.setUseDialogCache(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (getBinding() == null) return;
        getBinding().uavAttentionPanel.setAttentionState(event.getState());
    }

    @Override
    public void bindRightView(View rightView) {
        super.bindRightView(rightView);
        // Shows the "more" icon with no text; a failed request later calls setRightViewStyle("",
        // 0) to clear it.
        setRightViewStyle("", R.drawable.icon_home_page_works_more);
    }

    @Override
    public void clickRight(View v) {
        super.clickRight(v);
        // Sharing needs the file URL from the loaded data, so it is skipped until a response has
        // arrived.
        if (mSocialData == null) return;
        showShareDialog();
    }

    private void showShareDialog() {
        // Logged-in users get the share flow, whose callback finishes this activity; everyone else
        // is sent to login.
        if (UserManager.getInstance(getActivity()).isLogin()) {
            mHelper.share(getActivity(), mSocialData.getFile_url(), mSocialData, () -> finish());
        } else {
            LoginActivityV3.toActivity(getActivity());
        }
    }

    @Override
    protected void onAfterViews() {
        // Pairs with the unregister at the start of onDestroy.
        App.RegisterEventBus(this);
        mHelper = new UserWorkHelper(getActivity());
        StatisticalManager.getInstance(getActivity()).countVideo(StatisticalType.uwork_view, String.valueOf(mShareId));
        requestSocialData();
        bindViewListener();
    }

    /**
     * Taps are grouped into fixed 600 ms windows. Exactly one tap in a window opens fullscreen
     * playback, and two or more count as a double tap. If the comment panel already reports a
     * like, only the like animation plays; otherwise resetUserLikesNum is called with the share
     * id. For example, taps at 100 ms and 350 ms fall in one window, so the list has size 2 and
     * takes the like path. Windows with no taps give an empty list, which matches neither branch.
     * Because the windows are fixed, two taps on either side of a boundary count as two single
     * taps.
     */
    private void bindViewListener() {
        // 单击全屏播放，双击点赞
        mLikeSubscribe = RxView.clicks(getBinding().viewDoubleClick)
                .share()
                .buffer(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    if (events == null) return;
                    if (events.size() == 1) {
                        getBinding().cvvMemoryPlayer.startFullscreen();
                    } else if (events.size() >= 2) {
                        if (getBinding().cpvCommentPanel.getLikeState()) {
                            SpringAnimationHelper.loadLikeAnimation(getBinding().cvCardContainer);
                        } else {
                            getBinding().cpvCommentPanel.resetUserLikesNum(mShareId);
                        }
                    }
                });
    }

    private void requestSocialData() {
        // Clearing the flag first lets a retry after a failure start playback again.
        mSocialDataError = false;
        UserManager userManager = UserManager.getInstance(getActivity());
        // With REQUEST_FAILED_READ_CACHE the network is tried first and the cached response is
        // used only if that fails; in OkGo a cache time of -1 means the entry does not expire. The
        // loading bar is attached to layoutContainerLoading.
        OkGo.<WorkSocialModel>get(UrlHelper.getWorkSocialDataUrl())
                .tag(BaseRequest.tag(this))
                .params("uid", userManager.getUid())
                .params("token", userManager.getToken())
                .params("id", mShareId)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheTime(-1L)
                .execute(RxCacheCallback.create(WorkSocialModel.class, new G2ULoadingBarSubscriber<WorkSocialModel>(getBinding().layoutContainerLoading) {
                    @Override
                    public void onNextResponse(WorkSocialModel response) {
                        // Stored before binding because bindVideoLayoutParams reads the share id
                        // from mSocialData, and clickRight needs it for sharing.
                        mSocialData = response.getData();
                        bindSocialResponse(response.getData());
                    }

                    @Override
                    public void onResponseError(Throwable throwable) {
                        // Marks the failure, passes the error to the base subscriber, removes the
                        // more icon so sharing is not offered, and pauses any playback.
                        mSocialDataError = true;
                        super.onResponseError(throwable);
                        setRightViewStyle("", 0);
                        pausePreview();
                    }
                }));
    }

    private void bindSocialResponse(WorkSocialModel.SocialData data) {
        // Null data is ignored. The title takes its name from created_by, nickname and name
        // through StringUtils.getPriorityNotEmptyString.
        if (data == null) return;
        getBinding().cvvMemoryPlayer.setCoverUrl(data.getCover_url());
        setToolbarTitle(String.format(getString(R.string.text_s_user_works), StringUtils.getPriorityNotEmptyString(data.getCreated_by(), data.getNickname(), data.getName())));
        // Playback is set up before the card is sized. bindVideoLayoutParams then sets the source
        // URL again, together with the content size and volume.
        prepareVideo(data.getFile_url());
        bindVideoLayoutParams(data.getWidth(), data.getHeight(), data.getFile_url());
        getBinding().cpvCommentPanel.init(data, this);
        if (mScrollComment) {
            // Scrolls down by 60% of the screen height; for example, a 1920 px screen gives
            // offsetY 1152.
            int offsetY = (int) (DensityUtil.getMetricsHeight(this) * 0.6f);
            ViewUtil.scrollToY(getBinding().svContentContainer, offsetY);
        }
        bindAttentionView(data);
        // The guide callback sets the mute hint's right margin to half of the horizontal space
        // left beside the card; for example, a 1080 px wide screen and a 900 px card give a margin
        // of 90.
        UserGuideManager.show(UserGuideManager.GuideType.EDITOR_UWORK_DETAIL, this, rootView -> {
            View ivMuteGuide = rootView.findViewById(R.id.iv_guide_uwork_mute);
            int cardWidth = ViewUtil.getViewWidth(getBinding().cvCardContainer);
            int diff = (DensityUtil.getMetricsWidth(this) - cardWidth) / 2;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivMuteGuide.getLayoutParams();
            layoutParams.rightMargin = diff;
            ivMuteGuide.setLayoutParams(layoutParams);
        }, null);
    }

    /**
     * Wraps the work's author in a FollowerModel with user type 2 for the attention panel and adds
     * the creation time. data.getUser() must be non-null, because its status is read directly.
     */
    private void bindAttentionView(WorkSocialModel.SocialData data) {
        FollowerModel followerModel = new FollowerModel();
        followerModel.setUserType(2);
        followerModel.setUser(data.getUser());
        followerModel.setStatus(data.getUser().getStatus());
        getBinding().uavAttentionPanel.initWorkAttention(followerModel);
        getBinding().uavAttentionPanel.setCreateDate(data.getCreated_time());
    }

    /**
     * Videos that are landscape or square take the full available width, which is the screen width
     * minus the margin dimen, and get their height from ImageHelper's adaptive calculation.
     * Portrait videos take the fixed max height and get their width from the same ratio.
     */
    private void bindVideoLayoutParams(int width, int height, String fileUrl) {
        ViewGroup.LayoutParams lp = getBinding().cvCardContainer.getLayoutParams();
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_horizontal_uwork_detail);
        int parentWidth = DensityUtil.getMetricsWidth(this) - margin;
        int maxHeight = getResources().getDimensionPixelSize(R.dimen.max_height_uwork_detail);

        if (width >= height) {
            //如果视频的宽度大于高度，则视频宽度等于容器宽度，视频高度根据比例自适应
            int containerHeight = ImageHelper.calculateAdaptiveImageViewHeight(parentWidth, width, height);
            lp.width = parentWidth;
            lp.height = containerHeight;
        } else {
            //如果视频的高度大于宽度，则视频最大高度不超过设定值，宽度根据比例自适应
            int containerWidth = ImageHelper.calculateAdaptiveImageViewWidth(maxHeight, width, height);
            lp.width = containerWidth;
            lp.height = maxHeight;
        }

        // The size before the 1 px reduction is kept for the player's content dimensions.
        int contentWidth = lp.width;
        int contentHeight = lp.height;

        //容器的宽和高比MemoryPlayer画面设置的宽和高各少1像素
        lp.width = lp.width - 1;
        lp.height = lp.height - 1;

        // The volume preference is keyed by share id, with 0 used when mSocialData is null;
        // toggles made in the player are written back under the same key.
        int shareId = mSocialData != null ? mSocialData.getShare_id() : 0;
        getBinding().cvCardContainer.setLayoutParams(lp);
        getBinding().cvvMemoryPlayer.setContentWidth(contentWidth);
        getBinding().cvvMemoryPlayer.setContentHeight(contentHeight);
        getBinding().cvvMemoryPlayer.setSourceUrl(fileUrl);
        getBinding().cvvMemoryPlayer.setEnableVolume(SharePreferenceManager.getInstance(this).getUworkDetailEnableVolume(shareId));
        getBinding().cvvMemoryPlayer.setOnEnableVolumeListener(enableVolume -> SharePreferenceManager.getInstance(this).putUworkDetailEnableVolume(shareId, enableVolume));
        getBinding().cvvMemoryPlayer.setMuteToggleVisibility(View.VISIBLE);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //废弃部分
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Deprecated
    private void bindVideoLayoutParamsV1(int width, int height) {
        ViewGroup.LayoutParams lp = getBinding().cvCardContainer.getLayoutParams();
        float parentHeight = DensityUtil.getMetricsHeight(this) - DensityUtil.dip2px(160) * App.getBaseScale() - DensityUtil.dip2px(61) * App.getBaseScale() - DensityUtil.dip2px(60) * App.getBaseScale();
        float parentWidth = DensityUtil.getMetricsWidth(this) - DensityUtil.dip2px(39.8f) * App.getBaseScale();
        if (width / height >= parentWidth / parentHeight) {
            lp.width = (int) parentWidth;
            lp.height = (int) (parentWidth * height / width);
        } else {
            lp.height = (int) parentHeight;
            lp.width = (int) (parentHeight * width / height);
        }
        getBinding().cvCardContainer.setLayoutParams(lp);
        getBinding().cvvMemoryPlayer.setContentWidth(lp.width);
        getBinding().cvvMemoryPlayer.setContentHeight(lp.height);
        getBinding().cvvMemoryPlayer.setMuteToggleVisibility(View.VISIBLE);
    }

    @Deprecated
    private void setPlayerLayout(ViewGroup.LayoutParams lp) {
        bingCardVideoLayoutParams(lp);
    }

    @Deprecated
    private void bingCardVideoLayoutParams(ViewGroup.LayoutParams lp) {
        ViewGroup.LayoutParams lpVideo = getBinding().cvvMemoryPlayer.getLayoutParams();
        lpVideo.width = lp.width;
        lpVideo.height = lp.height;
        getBinding().cvvMemoryPlayer.setLayoutParams(lpVideo);
        getBinding().cvvMemoryPlayer.requestLayout();
    }

    private void prepareVideo(String fileUrl) {
        // Skipped after a failed request. setUp must run before startPlayLogic.
        if (mSocialDataError) return;
        getBinding().cvvMemoryPlayer.setSourceUrl(fileUrl);
        //以当前实例作为播放标识
        getBinding().cvvMemoryPlayer.setPlayTag(toString());
        getBinding().cvvMemoryPlayer.setUp();
        getBinding().cvvMemoryPlayer.startPlayLogic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The share helper resumes before the binding check, so it runs even when no view is
        // bound.
        mHelper.onShareResume();
        if (getBinding() == null) return;
        getBinding().cvvMemoryPlayer.onVideoResume();
        // The check keeps a live subscription, such as the one created in onAfterViews, from being
        // bound twice.
        if (mLikeSubscribe == null || mLikeSubscribe.isUnsubscribed()) {
            bindViewListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLikeSubscribe != null && !mLikeSubscribe.isUnsubscribed()) {
            mLikeSubscribe.unsubscribe();
        }
        // Video is paused after the tap stream is dropped, and only while a binding exists.
        pausePreview();
    }

    private void pausePreview() {
        if (getBinding() == null) return;
        getBinding().cvvMemoryPlayer.onVideoPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mHelper.onShareActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mHelper.onShareSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy; the player is released last and is skipped when
        // there is no binding.
        App.UnregisterEventBus(this);
        super.onDestroy();
        mHelper.onShareDestroy();
        if (mLikeSubscribe != null) mLikeSubscribe.unsubscribe();
        if (getBinding() == null) return;
        getBinding().cvvMemoryPlayer.release();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (getBinding().cvvMemoryPlayer.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    public void showDearAnimation(int position) {
        // The comment panel's callback plays the same like animation on the card and ignores the
        // position.
        SpringAnimationHelper.loadLikeAnimation(getBinding().cvCardContainer);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card_video;
    }
}
