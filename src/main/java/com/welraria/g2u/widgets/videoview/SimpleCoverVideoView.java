/*
 * Extends a GSY standard video player with a cover image, a mute toggle, a thin progress bar, a
 * back button and a rotate button, and turns itself into a passive display when the source URL is
 * an image. setSourceUrl has to come first, because setUp, startPlayLogic, pause, resume,
 * fullscreen and release all test the stored URL with ImageHelper.isImage and skip player work for
 * images. Overridden UI state callbacks show or hide the cover layout. The sound choice lives in
 * mEnableVolume and is pushed into the shared GSYVideoManager mute flag on toggle and after each
 * prepare. Fullscreen works on the player returned by the base class, with rotation through
 * OrientationUtils when the context is an Activity.
 */
package com.welraria.g2u.widgets.videoview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.support.listener.SimpleAnimatorListener;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.LogUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;

public class SimpleCoverVideoView extends StandardGSYVideoPlayer {

    public final boolean DEBUG = false;

    /**
     * Checked by most playback entry points so that image sources never reach the underlying
     * player.
     */
    private String mSourceUrl;

    ImageView mCoverImageView;
    View mLayoutCover;

    ProgressBar mVideoProgress;

    ImageView mVideoBack;

    ImageView mReversal;

    CheckedTextView mMuteToggle;

    private String mCoverUrl;

    /**
     * True means sound on; applyEnableVolume writes its negation as the manager's mute flag.
     */
    private boolean mEnableVolume;

    /**
     * Set when a fullscreen view is rotated to landscape, so backFromFull knows it must undo the
     * rotation.
     */
    private boolean mLand;

    /**
     * Stays null when the context is not an Activity; every use checks for null.
     */
    private OrientationUtils mOrientationUtils;

    private OnEnableVolumeListener mOnEnableVolumeListener;

    public SimpleCoverVideoView(Context context) {
        super(context);
    }

    public SimpleCoverVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleCoverVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.icon_fullscreen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.icon_cancel_fullscreen;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_simple_cover_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        mCoverImageView = (ImageView) findViewById(R.id.iv_video_cover);
        mMuteToggle = (CheckedTextView) findViewById(R.id.tv_mute_toggle);
        mLayoutCover = findViewById(R.id.layout_cover);
        mVideoBack = (ImageView) findViewById(R.id.iv_video_back);
        mVideoProgress = (ProgressBar) findViewById(R.id.pb_video);
        mReversal = (ImageView) findViewById(R.id.iv_reversal);

        // The video restarts from the beginning when it reaches the end.
        setLooping(true);

        if (context instanceof Activity) {
            mOrientationUtils = new OrientationUtils((Activity) context, this);
            // Rotation handling stays off until startWindowFullscreen enables it for a wide video.
            mOrientationUtils.setEnable(false);
        }

        // Views given click listeners afterwards become clickable again, so only those views keep
        // taking clicks.
        cancelDefaultClick(this);
        // The new state is the inverse of the current check; setEnableVolume then sets the check
        // to match, so checked means sound on.
        mMuteToggle.setOnClickListener(v -> setEnableVolume(!mMuteToggle.isChecked()));

        mFullscreenButton.setOnClickListener(v -> startFullscreen());
        setBackFromFullScreenListener(v -> onBackPressed());

        // Acts only in fullscreen with OrientationUtils present; each tap flips mLand to follow
        // the rotation that resolveByClick requests.
        mReversal.setOnClickListener(v -> {
            if (mOrientationUtils != null && isIfCurrentIsFullscreen()) {
                mOrientationUtils.resolveByClick();
                mLand = !mLand;
                LogUtil.d("旋转----------->" + mLand);
            }
        });
    }

    @Override
    protected void hideAllWidget() {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Mirrors the seek bar's progress onto mVideoProgress, so both bars use the same scale.
        mVideoProgress.setProgress(progress);
    }

    public void setMuteToggleVisibility(int visibility) {
        // An image source forces the toggle hidden, whatever visibility the caller asked for.
        if (ImageHelper.isImage(mSourceUrl)) {
            visibility = GONE;
        }
        mMuteToggle.setVisibility(visibility);
    }

    public void setSourceUrl(String sourceUrl) {
        mSourceUrl = sourceUrl;

        if (ImageHelper.isImage(sourceUrl)) {
            mMuteToggle.setVisibility(GONE);
            mBottomContainer.setVisibility(GONE);
        }
    }


    /**
     * Returns true for images without touching the player; otherwise sets up the stored URL with
     * caching on, into the cache directory from PathHelper, with an empty title.
     */
    public boolean setUp() {
        if (ImageHelper.isImage(mSourceUrl)) {
            return true;
        }
        return super.setUp(mSourceUrl, true, new File(PathHelper.getVideoPlayCachePath()), "");
    }

    @Override
    public void startPlayLogic() {
        if (ImageHelper.isImage(mSourceUrl)) {
            return;
        }
        // Exceptions from the base start are printed and swallowed, so this call never throws to
        // its caller.
        try {
            super.startPlayLogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void touchSurfaceDown(float x, float y) {
    }

    @Override
    protected void touchDoubleUp() {
    }

    /**
     * Stores the choice and updates the check first; for images it hides the toggle instead of
     * touching the shared manager.
     */
    public void setEnableVolume(boolean enableVolume) {
        mEnableVolume = enableVolume;
        mMuteToggle.setChecked(enableVolume);
        if (ImageHelper.isImage(mSourceUrl)) {
            mMuteToggle.setVisibility(GONE);
        } else {
            applyEnableVolume();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Reapplied after each prepare, so the stored sound choice holds for every newly prepared
        // stream.
        applyEnableVolume();
    }

    protected void applyEnableVolume() {
        // Writes only when the manager's sound-on state differs from mEnableVolume, so the
        // listener fires only on a real change: with mute true and mEnableVolume true, mute
        // becomes false and the listener gets true; with mute false and mEnableVolume true,
        // nothing happens.
        if (!GSYVideoManager.instance().isNeedMute() != mEnableVolume) {
            GSYVideoManager.instance().setNeedMute(!mEnableVolume);
            if (mOnEnableVolumeListener != null) {
                mOnEnableVolumeListener.onEnableVolume(mEnableVolume);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Walks every descendant depth first and marks each one not clickable; the root itself is left
     * unchanged.
     */
    private void cancelDefaultClick(final ViewGroup root) {
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = root.getChildAt(i);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                cancelDefaultClick((ViewGroup) child);
            }
        }
    }

    /**
     * Called only when applyEnableVolume actually changes the manager's mute flag.
     */
    public interface OnEnableVolumeListener {
        void onEnableVolume(boolean enable);
    }

    /**
     * 获取封面View
     *
     * @return the cover image view
     */
    public ImageView getCoverImageView() {
        return mCoverImageView;
    }

    public View getCoverLayout() {
        return mLayoutCover;
    }

    /**
     * set the cover url.
     */
    public void setCoverUrl(String url) {
        // The cover loads immediately; reloadCover can repeat the load with the same URL later.
        mCoverUrl = url;
        reloadCover();
    }

    public void reloadCover() {
        G.loadDear(mCoverUrl, getCoverImageView());
    }

    private void setLogText(final String log) {
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setLogText("changeUiToNormal");
        // The cover is shown in the normal, preparing, pause, error and complete-clear states and
        // hidden only once playback starts outside fullscreen.
        setViewShowState(mLayoutCover, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setLogText("changeUiToPreparingShow");
        setViewShowState(mLayoutCover, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setLogText("changeUiToPlayingShow");
        if (!isIfCurrentIsFullscreen()) {
            // The 400 ms delay keeps the cover over the surface briefly after playback starts; in
            // fullscreen the cover is left as it is.
            mLayoutCover.postDelayed(() -> setViewShowState(mLayoutCover, INVISIBLE), 400);
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setLogText("changeUiToPlayingBufferingShow");
        // A position of 0 means buffering before the first frame, so the spinner is hidden and the
        // cover shown; buffering later in playback keeps the base UI.
        if (getCurrentPositionWhenPlaying() == 0) {
            setViewShowState(mLoadingProgressBar, GONE);
            setViewShowState(mLayoutCover, VISIBLE);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setLogText("changeUiToPauseShow");
        setViewShowState(mLayoutCover, VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        setLogText("changeUiToError");
        setViewShowState(mLayoutCover, VISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setLogText("changeUiToCompleteShow");
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        setLogText("changeUiToClear");
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setLogText("changeUiToCompleteClear");
        setViewShowState(mLayoutCover, VISIBLE);
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setLogText("changeUiToPauseClear");
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setLogText("changeUiToPlayingBufferingClear");
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setLogText("changeUiToPlayingClear");
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setLogText("changeUiToPrepareingClear");
    }

    /**
     * -1 means no saved position; onVideoPause sets it and onVideoResume uses it once.
     */
    private int mPausePosition = -1;

    @Override
    public void onVideoPause() {
        if (ImageHelper.isImage(mSourceUrl)) {
            return;
        }
        mPausePosition = getCurrentPositionWhenPlaying();
        super.onVideoPause();
    }

    @Override
    public void onVideoResume() {
        if (ImageHelper.isImage(mSourceUrl)) {
            return;
        }
        // When the player is back in its normal state but a position was saved, it sets the source
        // up again, seeks and restarts, then clears the position; paused at 12000 ms, it resumes
        // at 12000 ms.
        if (mCurrentState == CURRENT_STATE_NORMAL && mPausePosition >= 0) {
            setUp();
            seekTo(mPausePosition);
            startPlayLogic();
            mPausePosition = -1;
        } else {
            super.onVideoResume();
        }
    }

    @Override
    public void release() {
        // Rotation is disabled even for image sources, before the image early return.
        if (mOrientationUtils != null) {
            mOrientationUtils.setEnable(false);
        }
        if (ImageHelper.isImage(mSourceUrl)) {
            return;
        }
        super.release();
    }

    /**
     * Gives the cover image and this view the same width; both views must already have layout
     * params.
     */
    public void setContentWidth(int width) {
        mCoverImageView.getLayoutParams().width = width;
        getLayoutParams().width = width;
    }

    public void setContentHeight(int height) {
        mCoverImageView.getLayoutParams().height = height;
        getLayoutParams().height = height;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Keeps the cover image the same size as the player whenever its params are replaced.
        mCoverImageView.getLayoutParams().width = params.width;
        mCoverImageView.getLayoutParams().height = params.height;
    }

    public void startAlphaAnimation(final View v) {
        // Fades alpha from 1 to 0 over 500 ms with acceleration; at the end the view is made
        // invisible and alpha is reset to 1, so it is fully opaque when shown again.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat("alpha", 1f, 0.0f)).setDuration(500);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        alphaAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setViewShowState(v, INVISIBLE);
                v.setAlpha(1);
            }
        });
        alphaAnimator.start();
    }


    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic runs first so that the flags below are cleared after it has set them.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸显示手动调整
        mChangePosition = false;
        //不给触摸音量
        mChangeVolume = false;
        //不给触摸亮度
        mBrightness = false;
    }

    public void startFullscreen() {
        if (ImageHelper.isImage(mSourceUrl)) {
            return;
        }
        // Only opens from the normal view, with the fullscreen animation turned off first.
        if (!isIfCurrentIsFullscreen()) {
            setShowFullAnimation(false);
            startWindowFullscreen(getContext(), true, true);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        SimpleCoverVideoView simpleCoverVideoView = (SimpleCoverVideoView) super.startWindowFullscreen(context, actionBar, statusBar);
        // Only videos wider than tall rotate, such as 1920 by 1080; mLand is set on both players
        // so either one can undo the rotation, while square or portrait videos stay as they are.
        if (simpleCoverVideoView.getCurrentVideoWidth() > simpleCoverVideoView.getCurrentVideoHeight()) {
            if (mOrientationUtils != null) {
                mOrientationUtils.setEnable(true);
                mOrientationUtils.resolveByClick();
                simpleCoverVideoView.mLand = true;
                mLand = true;
            }
        }
        // The fullscreen player takes clicks, shows back and rotate and hides the mute toggle;
        // sound is turned on directly in the manager, so the volume listener is not notified.
        simpleCoverVideoView.setClickable(true);
        simpleCoverVideoView.resetControlUI(true, false, true);
        GSYVideoManager.instance().setNeedMute(false);
        return simpleCoverVideoView;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            final SimpleCoverVideoView simpleCoverVideoView = (SimpleCoverVideoView) gsyVideoPlayer;
            // Back in the normal view, back and rotate are hidden, the toggle is shown unless the
            // source is an image, and the fullscreen player's sound choice is applied here.
            resetControlUI(false, true, false);
            setEnableVolume(simpleCoverVideoView.mEnableVolume);
        }
    }

    protected void resetControlUI(boolean showBack, boolean showVolume, boolean showReversal) {
        if (showBack) {
            mVideoBack.setVisibility(VISIBLE);
            // Forwards to the listener set in init, which calls onBackPressed.
            mVideoBack.setOnClickListener(v -> mBackFromFullScreenListener.onClick(v));
        } else {
            mVideoBack.setVisibility(GONE);
        }
        mReversal.setVisibility(showReversal ? VISIBLE : GONE);
        setMuteToggleVisibility(showVolume ? VISIBLE : GONE);
    }

    @Override
    protected boolean backFromFull(Context context) {
        // Forces portrait when the configuration is landscape and the context is an Activity,
        // before undoing any rotation done through OrientationUtils.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && this.getContext() instanceof Activity) {
            ((Activity) this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (mOrientationUtils != null && mLand) {
            mOrientationUtils.setEnable(false);
            mOrientationUtils.backToProtVideo();
            mLand = false;
        }
        return super.backFromFull(context);
    }

    /**
     * Returns true when it handled back by leaving fullscreen, so the caller can skip its own back
     * handling.
     */
    public boolean onBackPressed() {
        if (isIfCurrentIsFullscreen()) {
            backFromFull(getContext());
            return true;
        }
        return false;
    }

    public void setOnEnableVolumeListener(OnEnableVolumeListener onEnableVolumeListener) {
        mOnEnableVolumeListener = onEnableVolumeListener;
    }
}
