// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer: the player's controls (start, full screen, progress, times, loading) laid out from the subclass's layout.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Locale;

/**
 * Views are found in getLayoutId()'s layout by these ids: surface_container, start, fullscreen,
 * layout_bottom, loading, progress (a SeekBar), current, total. Missing ones are made here.
 */
public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer implements SeekBar.OnSeekBarChangeListener {

    protected View mStartButton;
    protected View mFullscreenButton;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    private boolean mControlsShown;
    private Runnable mProgressTask;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * This stub returns 0, so updateFullscreenIcon leaves the button's image as it is; the library
     * returns its own built-in enlarge drawable unless another one was set.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    /**
     * This stub returns 0, so no shrink image is set either; the library returns its own built-in
     * shrink drawable unless another one was set.
     */
    public int getShrinkImageRes() {
        return 0;
    }

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        View surface = find("surface_container");
        if (surface instanceof ViewGroup) {
            mTextureViewContainer = (ViewGroup) surface;
        } else {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mStartButton = find("start");
        mFullscreenButton = find("fullscreen");
        View bottom = find("layout_bottom");
        if (bottom instanceof ViewGroup) {
            mBottomContainer = (ViewGroup) bottom;
        } else {
            mBottomContainer = new FrameLayout(context);
            addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            mBottomContainer.addView(mFullscreenButton, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        mLoadingProgressBar = find("loading");
        View progress = find("progress");
        mProgressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        View current = find("current");
        mCurrentTimeTextView = current instanceof TextView ? (TextView) current : null;
        View total = find("total");
        mTotalTimeTextView = total instanceof TextView ? (TextView) total : null;
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        mFullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), true, true));
        updateFullscreenIcon();
    }

    private void updateFullscreenIcon() {
        if (mFullscreenButton instanceof ImageView) {
            int res = isIfCurrentIsFullscreen() ? getShrinkImageRes() : getEnlargeImageRes();
            if (res != 0) {
                ((ImageView) mFullscreenButton).setImageResource(res);
            }
        }
    }

    private void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    /**
     * This stub only prepares the video; the library's version also starts the timer that hides
     * the controls after a delay, so controls shown here stay until the next tap.
     */
    @Override
    public void startPlayLogic() {
        prepareVideo();
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mControlsShown = true;
        if (mStartButton != null) {
            mStartButton.setSelected(state == CURRENT_STATE_PLAYING);
        }
        updateFullscreenIcon();
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
        }
    }

    @Override
    protected void onClickUiToggle() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            startPlayLogic();
            return;
        }
        if (!mControlsShown) {
            setStateAndUi(mCurrentState);
            return;
        }
        mControlsShown = false;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPrepareingClear();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingClear();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingClear();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseClear();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteClear();
                break;
            default:
                changeUiToClear();
                break;
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void showControls(int start, int loading) {
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToNormal() {
        showControls(VISIBLE, GONE);
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
    }

    protected void changeUiToPreparingShow() {
        showControls(INVISIBLE, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showControls(VISIBLE, GONE);
    }

    protected void changeUiToPlayingBufferingShow() {
        showControls(INVISIBLE, VISIBLE);
    }

    protected void changeUiToPauseShow() {
        showControls(VISIBLE, GONE);
    }

    protected void changeUiToError() {
        showControls(VISIBLE, GONE);
    }

    protected void changeUiToCompleteShow() {
        showControls(VISIBLE, GONE);
    }

    protected void changeUiToClear() {
        hideAllWidget();
    }

    protected void changeUiToPrepareingClear() {
        hideAllWidget();
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToPlayingClear() {
        hideAllWidget();
    }

    protected void changeUiToPlayingBufferingClear() {
        hideAllWidget();
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToPauseClear() {
        hideAllWidget();
    }

    protected void changeUiToCompleteClear() {
        hideAllWidget();
    }

    /** Hides the start button and the bottom bar. */
    protected void hideAllWidget() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    /**
     * This stub always writes minutes and seconds, so 3,725,000 ms gives 3725 s and then "62:05";
     * the library's time text adds an hours field once the time reaches an hour.
     */
    private static String time(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void startProgressTimer() {
        cancelProgressTimer();
        mProgressTask = new Runnable() {
            @Override
            public void run() {
                if (mProgressTask != this) {
                    return;
                }
                int position = getCurrentPositionWhenPlaying();
                int duration = getDuration();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                if (mProgressBar != null) {
                    mProgressBar.setProgress(progress);
                } else {
                    onProgressChanged(null, progress, false);
                }
                if (mCurrentTimeTextView != null) {
                    mCurrentTimeTextView.setText(time(position));
                }
                if (mTotalTimeTextView != null) {
                    mTotalTimeTextView.setText(time(duration));
                }
                mHandler.postDelayed(this, 300);
            }
        };
        mHandler.post(mProgressTask);
    }

    @Override
    protected void cancelProgressTimer() {
        if (mProgressTask != null) {
            mHandler.removeCallbacks(mProgressTask);
            mProgressTask = null;
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (mProgressBar != null && percent > 0) {
            mProgressBar.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekTo((long) seekBar.getProgress() * getDuration() / 100);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        }
    }
}
