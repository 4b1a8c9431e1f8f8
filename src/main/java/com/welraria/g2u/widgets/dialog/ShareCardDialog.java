/*
 * Builds a bottom share sheet for a card and hands the real share work to a ShareCardHelper, which
 * decides through isCompleted() whether clicks, back and the positive button may act. The Builder
 * finds the two option checkboxes in the inflated view and sizes the panel, and the dialog wires
 * the buttons and a target grid in apply(). While shown, four edit views of the host screen are
 * hidden, and dismiss shows them again. Progress arrives through EventBus on the main thread and
 * is drawn by an overlay added to the activity's decor view. The constructor registers with
 * EventBus, so onDestroy must be called to unregister.
 */
package com.welraria.g2u.widgets.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogShareCardBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.ShareCardHelper;
import com.welraria.g2u.manager.ActivityManager;
import com.welraria.g2u.model.ShareMediaInfo;
import com.welraria.g2u.model.card.CardAnniversaryPostModel;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.support.event.FalseProgressEvent;
import com.welraria.g2u.support.event.ProgressEvent;
import com.welraria.g2u.support.event.ShareMessageEvent;
import com.welraria.g2u.support.event.UpdateMemoryListEvent;
import com.welraria.g2u.support.share.ShareConstants;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;
import com.welraria.g2u.ui.adapter.ShareCardThirdAdapter;
import com.welraria.g2u.ui.home.CardOptionsActivity;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.widgets.loading.OutputCardLoadingDelegate;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.loading.dialog.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The grid adapter reports target clicks back through onItemClick.
 */
public class ShareCardDialog
        extends G2UDataBindingDialog<DialogShareCardBinding, ShareCardDialog>
        implements AbstractRecyclerAdapter.OnItemClickListener {

    private Activity mActivity;
    private CheckBox mShareMemories, mRecommendHome;
    private View mEditLeftView, mEditRightView, mEditLeftBottomView, mEditRightBottomView;
    /**
     * Set through setOutput; when true, each show() resets the helper and calls afterShow().
     */
    private boolean mOutput;

    /**
     * Progress overlay, created lazily by setProgress and nulled by removeDelegateRootView; null
     * means no overlay is on screen.
     */
    private OutputCardLoadingDelegate mDelegate;

    private ShareMediaInfo[] mShareMediaInfos;
    private ShareCardThirdAdapter mAdapter;
    private OnShareItemClickListener mListener;

    private ShareCardHelper mShareHelper;

    /**
     * Copies the Builder's views and options, then registers for the progress events handled
     * below, so it must be balanced by onDestroy().
     */
    protected ShareCardDialog(@NonNull Activity activity, ShareCardDialog.Builder builder) {
        super(activity, builder);
        this.mActivity = activity;
        setGravityBottom();
        this.mListener = builder.listener;
        this.mShareMediaInfos = builder.mShareMediaInfos;
        this.mShareMemories = builder.mShareMemories;
        this.mRecommendHome = builder.mRecommendHome;
        this.mEditRightView = builder.mEditRightView;
        this.mEditLeftView = builder.mEditLeftView;
        this.mEditLeftBottomView = builder.mEditLeftBottomView;
        this.mEditRightBottomView = builder.mEditRightBottomView;
        mShareHelper = new ShareCardHelper(mActivity);
        EventBus.getDefault().register(this);
    }

    public void bind(int cardId) {
        bind(cardId, null);
    }

    /**
     * The option callbacks count a checkbox only if it is VISIBLE and checked, so a box hidden by
     * setOptionVisibility reports false even if it was left ticked.
     */
    public void bind(int cardId, CardAnniversaryPostModel anniversaryPost) {
        mShareHelper.bind(cardId, anniversaryPost, new ShareCardHelper.OnShareLoadingViewCallback() {
            @Override
            public View getShareLoadingView() {
                return mBinding.getRoot();
            }

            @Override
            public void onShareCompleted() {
                // After a finished share the dialog closes; from FaceEditActivity it also posts
                // UpdateMemoryListEvent(-2) and finishes both that screen and any
                // CardOptionsActivity.
                cancel();
                if (mActivity instanceof FaceEditActivity) {
                    EventBus.getDefault().post(new UpdateMemoryListEvent(-2));
                    mActivity.finish();
                    ActivityManager.finishActivity(CardOptionsActivity.class);
                }
            }
        }, new ShareCardHelper.OnShareOptionCallback() {
            @Override
            public boolean isMemoryChecked() {
                return mShareMemories.getVisibility() == View.VISIBLE && mShareMemories.isChecked();
            }

            @Override
            public boolean isRecommendChecked() {
                return mRecommendHome.getVisibility() == View.VISIBLE && mRecommendHome.isChecked();
            }
        });
    }

    public void bindOption(String cardUrl) {
        mShareHelper.bindOption(cardUrl);
    }

    public void bindShareData(String shareTitle, String shareContent) {
        mShareHelper.bindShareData(shareTitle, shareContent);
    }

    public void bindOutputData(ShareMessageEvent message, CardInfoModel card) {
        mShareHelper.bindOutputData(message, card);
    }

    public void bindStatData(int operaType, List<Integer> badges, List<String> statMessages) {
        mShareHelper.bindStatData(operaType, badges, statMessages);
    }

    public interface OnShareItemClickListener {
        void onShareItemClick(ShareCardDialog dialog, ShareMediaInfo shareMediaInfo, int position);
    }

    public static class Builder extends G2UAlertDialog.Builder<ShareCardDialog, Builder> {

        /**
         * Default targets, replaced by setShareMedia.
         */
        private ShareMediaInfo[] mShareMediaInfos = ShareConstants.MEDIA_SHARE_CARD_DIALOG;

        private View mNegativeView;
        private View mRootView;
        private View mContentPanel, mShadowPlaceholder;
        /**
         * Zero (the default) keeps the layout's own height; see create().
         */
        private int mContentPanelHeight;
        private CheckBox mShareMemories, mRecommendHome;

        private int mMemoriesVisibility = View.VISIBLE;
        private int mRecommendHomeVisibility = View.VISIBLE;

        private View mEditLeftView, mEditRightView, mEditLeftBottomView, mEditRightBottomView;

        private OnShareItemClickListener listener;

        public Builder(Activity activity) {
            super(activity);
        }

        @Override
        public ShareCardDialog create() {
            setView(R.layout.dialog_share_card, R.id.tv_alert_positive, R.id.tv_alert_negative, 0, 0);
            override(DISPLAY_SIZE, DISPLAY_SIZE);
            setBackgroundDimEnabled(false);
            mShareMemories.setVisibility(mMemoriesVisibility);
            mRecommendHome.setVisibility(mRecommendHomeVisibility);
            // The content panel and shadow placeholder get the same height so they stay aligned; a
            // height of 0 or less leaves both as laid out.
            if (mContentPanelHeight > 0) {
                mContentPanel.getLayoutParams().height = mContentPanelHeight;
                mShadowPlaceholder.getLayoutParams().height = mContentPanelHeight;
            }
            ShareCardDialog dialog = super.create();

            // When edit views were bound, the negative view takes the left edit view's width,
            // height and padding.
            if (mEditLeftView != null) {
                mNegativeView.getLayoutParams().width = mEditLeftView.getLayoutParams().width;
                mNegativeView.getLayoutParams().height = mEditLeftView.getLayoutParams().height;

                mNegativeView.setPadding(mEditLeftView.getPaddingLeft(),
                        mEditLeftView.getPaddingTop(),
                        mEditLeftView.getPaddingRight(),
                        mEditLeftView.getPaddingBottom());
            }

            return dialog;
        }

        @Override
        public Builder setView(View view, @IdRes int... childViewIds) {
            mRootView = view;
            mNegativeView = mRootView.findViewById(R.id.tv_alert_negative);
            mShareMemories = mRootView.findViewById(R.id.tv_share_memories);
            mRecommendHome = mRootView.findViewById(R.id.tv_recommend_home);
            // The two listeners make the options exclusive: checking one disables the other, and
            // unchecking re-enables it.
            if (mRecommendHome != null) {
                mRecommendHome.setOnCheckedChangeListener(((buttonView, isChecked) -> mShareMemories.setEnabled(!isChecked)));
            }
            if (mShareMemories != null) {
                mShareMemories.setOnCheckedChangeListener((buttonView, isChecked) -> mRecommendHome.setEnabled(!isChecked));
            }
            mContentPanel = mRootView.findViewById(R.id.dialog_content);
            mShadowPlaceholder = mRootView.findViewById(R.id.shadow_placeholder);
            return super.setView(mRootView, childViewIds);
        }

        /**
         * Takes a fraction of the screen height, truncated to whole pixels; 0.5 on a 1920 px
         * display gives 960.
         */
        public Builder setHeight(float ration) {
            return setHeight((int) (ration * getContext().getResources().getDisplayMetrics().heightPixels));
        }

        public Builder setHeight(int height) {
            this.mContentPanelHeight = height;
            return this;
        }

        @Override
        public Builder override(float x, float y) {
            return super.override(x, y);
        }

        public Builder setOptionVisibility(int memoryVisibility, int recommendVisibility) {
            this.mMemoriesVisibility = memoryVisibility;
            this.mRecommendHomeVisibility = recommendVisibility;
            return this;
        }

        public Builder bindButton(View editLeft, View editRight, View editLeftBottom, View editRightBottom) {
            mEditLeftView = editLeft;
            mEditRightView = editRight;
            mEditLeftBottomView = editLeftBottom;
            mEditRightBottomView = editRightBottom;
            return this;
        }

        @NonNull
        @Override
        protected ShareCardDialog createDialog(Context context) {
            return new ShareCardDialog((Activity) context, this);
        }

        public Builder setShareMedia(ShareMediaInfo... shareMediaInfos) {
            mShareMediaInfos = shareMediaInfos;
            return this;
        }

        public Builder setOnItemClickListener(OnShareItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public ShareCardDialog show() {
            return super.show();
        }
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        // Targets are usable only once the helper reports completion; earlier taps show an error
        // toast. A set listener takes over from the helper's default share.
        if (mShareHelper.isCompleted()) {
            if (mListener != null) {
                mListener.onShareItemClick(this, mAdapter.getItem(position), position);
            } else {
                mShareHelper.onShareItemClick(mAdapter.getItem(position));
            }
        } else {
            callErrorClickable();
        }
    }

    @Override
    protected void apply() {
        super.apply();
        // The negative button carries no text; the positive button submits the two options, each
        // counted only if visible and checked.
        getNegativeButton().setText("");
        getPositiveButton().setText(ResourcesHelper.getString(R.string.label_share_complete));
        getPositiveButton().setOnClickListener((view) -> clickPositive((mShareMemories.getVisibility() == View.VISIBLE) && mShareMemories.isChecked(),
                (mRecommendHome.getVisibility() == View.VISIBLE) && mRecommendHome.isChecked()));
        getNegativeButton().setOnClickListener((view) -> clickNegative());
        mAdapter = new ShareCardThirdAdapter(mShareMediaInfos);
        mAdapter.setOnItemClickListener(this);
        // One grid column per target keeps every target in a single row; four targets give four
        // columns. An empty target list gives a span of 0, which GridLayoutManager refuses.
        mBinding.rvShareCard.setLayoutManager(new GridLayoutManager(getContext(), mAdapter.getItemCount()));
        mBinding.rvShareCard.setAdapter(mAdapter);
    }

    private void callErrorClickable() {
        G2UT.showToastError(getContext(), R.string.toast_card_no_completed);
    }

    @Override
    public void show() {
        super.show();
        // Any bound edit view that is not null is hidden while the sheet is up.
        if (mEditLeftView != null) {
            mEditLeftView.setVisibility(View.GONE);
        }
        if (mEditRightView != null) {
            mEditRightView.setVisibility(View.GONE);
        }
        if (mEditLeftBottomView != null) {
            mEditLeftBottomView.setVisibility(View.GONE);
        }
        if (mEditRightBottomView != null) {
            mEditRightBottomView.setVisibility(View.GONE);
        }
        if (mOutput) {
            // reset() runs before afterShow(), so every show in output mode starts from a fresh
            // helper state.
            mShareHelper.reset();
            mShareHelper.afterShow();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Each bound edit view becomes VISIBLE again, whatever its visibility was before show().
        if (mEditLeftView != null) {
            mEditLeftView.setVisibility(View.VISIBLE);
        }
        if (mEditRightView != null) {
            mEditRightView.setVisibility(View.VISIBLE);
        }
        if (mEditLeftBottomView != null) {
            mEditLeftBottomView.setVisibility(View.VISIBLE);
        }
        if (mEditRightBottomView != null) {
            mEditRightBottomView.setVisibility(View.VISIBLE);
        }
    }

    public void setOutput(boolean output) {
        mOutput = output;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored with an error toast until the helper completes.
        runByErrorClickable(this::cancel);
    }

    /**
     * The helper always first gets onShareCompletedCreateAnniversary(); if both options are GONE
     * the dialog just cancels, otherwise the helper receives the flags. An INVISIBLE box is not
     * GONE, so it still goes to the helper with a false flag.
     */
    public void clickPositive(boolean visibilityShowMemory, boolean visibilityRecommendHome) {
        runByErrorClickable(() -> {
            mShareHelper.onShareCompletedCreateAnniversary();
            if (mShareMemories.getVisibility() == View.GONE &&
                    mRecommendHome.getVisibility() == View.GONE) {
                cancel();
            } else {
                mShareHelper.onShareCompleted(visibilityShowMemory, visibilityRecommendHome);
            }
        });
    }

    public void clickNegative() {
        onBackPressed();
    }

    private void runByErrorClickable(Runnable runnable) {
        if (mShareHelper.isCompleted()) {
            runnable.run();
        } else {
            callErrorClickable();
        }
    }

    public void setOnShowDismissListener(DialogInterface.OnShowListener showListener, DialogInterface.OnDismissListener dismissListener) {
        setOnShowListener(showListener);
        setOnDismissListener(dismissListener);
    }

    /**
     * The host activity must forward these lifecycle calls, since the share SDK needs the results
     * and the saved state.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        UMShareAPI.get(mActivity).onSaveInstanceState(outState);
    }

    public void onResume() {
        LoadingDialog.cancel();
    }

    public void onDestroy() {
        UMShareAPI.get(mActivity).release();
        mShareHelper.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A completion event ends the overlay even after the helper completes; plain progress is
     * dropped once the helper is complete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent progressEvent) {
        if (progressEvent.isCompleted()) {
            setCompleted(progressEvent.isSuccess(), progressEvent.getMessageRes());
        } else if (!mShareHelper.isCompleted()) {
            setProgress(progressEvent.getProgress());
        }
    }

    /**
     * Animates from the overlay's current progress to the target over 10 seconds and cancels
     * itself once the helper completes. It reads mDelegate directly, so an overlay must already
     * exist from setProgress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FalseProgressEvent progressEvent) {
        ValueAnimator animator = ValueAnimator.ofFloat(
                mDelegate.getProgress(), progressEvent.getToProgress()
        ).setDuration(10000L);
        animator.addUpdateListener((animation) -> {
            if (!mShareHelper.isCompleted()) {
                setProgress((float) animation.getAnimatedValue());
            } else {
                animator.cancel();
            }
        });
        animator.start();
    }

    public void setProgress(float progress) {
        // On the first call the overlay is inflated into the decor view and the negative button is
        // made INVISIBLE, keeping its space, so the sheet cannot be closed mid-output.
        if (mDelegate == null) {
            ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
            View rootView = LayoutInflater.from(mActivity).inflate(R.layout.layout_card_message_container, decorView, false);
            mDelegate = new OutputCardLoadingDelegate(rootView);
            decorView.addView(mDelegate.getRootView());
            getNegativeButton().setVisibility(View.INVISIBLE);
        }
        mDelegate.setProgress(progress);
    }

    /**
     * Does nothing without an overlay. On success the message, or the saved-to-album label when
     * messageRes is 0 or less, is shown and the button comes back in the message callback; on
     * failure the overlay goes at once.
     */
    public void setCompleted(boolean success, @StringRes int messageRes) {
        if (mDelegate != null) {
            if (success) {
                mDelegate.setMessage(
                        ResourcesHelper.getString(messageRes <= 0? R.string.label_saved_album:messageRes),
                        () -> {
                            getNegativeButton().setVisibility(View.VISIBLE);
                            removeDelegateRootView();
                        }
                );
            } else {
                mDelegate.cancel();
                getNegativeButton().setVisibility(View.VISIBLE);
                removeDelegateRootView();
            }
        }
    }

    private void removeDelegateRootView() {
        ((ViewGroup)mActivity.getWindow().getDecorView()).removeView(mDelegate.getRootView());
        // Clearing the field lets the next setProgress build a new overlay.
        mDelegate = null;
    }
}
