// Stands in for GSYVideoPlayer's GSYBaseVideoPlayer: a player view's play state, its hold on the shared GSYVideoManager, and going to and back from a full-window copy.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected int mCurrentState = -1;
    protected long mCurrentPosition;
    protected long mSeekOnStart;
    protected String mUrl;
    protected boolean mLooping;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mShowFullAnimation = true;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected View.OnClickListener mBackFromFullScreenListener;
    /** For a full-window copy: the view it was opened from; for that view: its open copy. */
    protected GSYBaseVideoPlayer mSmallPlayer;
    protected GSYBaseVideoPlayer mFullPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    /** Builds the view; runs from every constructor. */
    protected abstract void init(Context context);

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    /** Moves to a play state and shows it. */
    protected abstract void setStateAndUi(int state);

    /** Puts this view's picture surface in place when it owns the player. */
    protected abstract void addTextureView();

    protected abstract void startProgressTimer();

    protected abstract void cancelProgressTimer();

    /**
     * This stub ignores cacheWithPlay, cachePath and title; the library uses them to cache the
     * stream while it plays, to choose the cache folder and to show the title.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        if (GSYVideoManager.instance().listener() == this && mCurrentState != CURRENT_STATE_NORMAL) {
            return false;
        }
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen || mFullPlayer != null;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    protected boolean ownsPlayer() {
        return GSYVideoManager.instance().listener() == this;
    }

    /** Takes the shared player and starts preparing this view's source. */
    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().onCompletion();
        }
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(mUrl, mLooping);
    }

    public int getCurrentPositionWhenPlaying() {
        if (ownsPlayer() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            return GSYVideoManager.instance().getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        return ownsPlayer() ? GSYVideoManager.instance().getDuration() : 0;
    }

    public void seekTo(long position) {
        if (ownsPlayer() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            GSYVideoManager.instance().seekTo(position);
        } else {
            mSeekOnStart = position;
        }
    }

    public int getCurrentVideoWidth() {
        return GSYVideoManager.instance().getCurrentVideoWidth();
    }

    public int getCurrentVideoHeight() {
        return GSYVideoManager.instance().getCurrentVideoHeight();
    }

    public void release() {
        if (ownsPlayer()) {
            GSYVideoManager.releaseAllVideos();
        }
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.start();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        startProgressTimer();
    }

    @Override
    public void onAutoCompletion() {
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public void onCompletion() {
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        cancelProgressTimer();
        GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        requestLayout();
    }

    @Override
    public void onBackFullscreen() {
        backFromFull(getContext());
    }

    @Override
    public void onVideoPause() {
        if (ownsPlayer() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            mCurrentPosition = GSYVideoManager.instance().getCurrentPosition();
            GSYVideoManager.instance().pause();
            cancelProgressTimer();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    @Override
    public void onVideoResume(boolean seek) {
        if (ownsPlayer() && mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager manager = GSYVideoManager.instance();
            if (seek && mCurrentPosition > 0) {
                manager.seekTo(mCurrentPosition);
            }
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            startProgressTimer();
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens a copy of this view over the whole window; the copy takes over the playback. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub ignores actionBar and never reads mShowFullAnimation; the library hides the
        // action bar when asked and can animate the change to full screen.
        Activity activity = activityOf(context);
        if (activity == null) {
            throw new IllegalStateException("full screen needs an Activity context");
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        full.mSmallPlayer = this;
        mFullPlayer = full;
        full.mUrl = mUrl;
        full.mLooping = mLooping;
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mCurrentPosition = mCurrentPosition;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (ownsPlayer()) {
            cancelProgressTimer();
            GSYVideoManager.instance().setListener(full);
            full.addTextureView();
        }
        full.setStateAndUi(mCurrentState);
        if (full.ownsPlayer() && mCurrentState == CURRENT_STATE_PLAYING) {
            full.startProgressTimer();
        }
        return full;
    }

    /** Closes the full-window copy and hands the playback back; true when there was one. */
    protected boolean backFromFull(Context context) {
        GSYBaseVideoPlayer full = mSmallPlayer != null ? this : mFullPlayer;
        GSYBaseVideoPlayer small = mSmallPlayer != null ? mSmallPlayer : this;
        if (full == null || full == small) {
            return false;
        }
        Activity activity = activityOf(context);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup parent = (ViewGroup) full.getParent();
        if (parent != null) {
            parent.removeView(full);
        }
        small.mFullPlayer = null;
        full.mSmallPlayer = null;
        full.cancelProgressTimer();
        small.mCurrentPosition = full.mCurrentPosition;
        if (full.ownsPlayer()) {
            GSYVideoManager.instance().setListener(small);
            small.addTextureView();
        }
        small.setStateAndUi(full.mCurrentState);
        if (small.ownsPlayer() && small.mCurrentState == CURRENT_STATE_PLAYING) {
            small.startProgressTimer();
        }
        small.resolveNormalVideoShow(null, parent, (GSYVideoPlayer) full);
        return true;
    }

    /** Called on the small view once a full-window copy has closed. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        setStateAndUi(mCurrentState);
    }
}
