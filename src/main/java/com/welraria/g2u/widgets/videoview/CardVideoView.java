/*
 * Plays a looping video, muted unless volume is enabled, through MediaPlayer onto this
 * TextureView's surface. The public onPrepare, onStart, onPause and onStop only enqueue messages
 * to one HandlerThread shared by all instances. There handleMessage runs the matching video*
 * method under a lock on the class, so player work from every view is serialized off the caller's
 * thread. Preparing needs both a URI and a Surface: a new surface triggers it while idle, and
 * mTargetState remembers a requested start so onPrepared can begin playback. Player events reach
 * MediaPlayerCallback by posting onto mHandler.
 */
package com.welraria.g2u.widgets.videoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.welraria.g2u.utils.LogUtil;

public class CardVideoView extends ScalableTextureView implements Handler.Callback,
        TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener {

    public static final String TAG = "CardVideoView";

    private Handler mHandler;
    private MediaPlayer mMediaPlayer;
    private MediaPlayerCallback mMediaPlayerCallback;

    private Uri mUri;
    private String videoPath;
    private Surface mSurface;
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * mCurrentState is what the player has reached; mTargetState is what was last requested. A
     * start asked for while preparing sets only the target, which onPrepared acts on.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;

    private boolean isEnableVolume = false;

    private final static int STATE_ERROR = -1;
    private final static int STATE_IDLE = 0;
    private final static int STATE_PREPARING = 1;
    private final static int STATE_PREPARED = 2;
    private final static int STATE_PLAYING = 3;
    private final static int STATE_PAUSED = 4;
    private final static int STATE_PLAYBACK_COMPLETED = 5;

    private final static int MSG_PREPARE = 1;
    private final static int MSG_START = 2;
    private final static int MSG_PAUSE = 4;
    private final static int MSG_STOP = 6;

    private Handler mVideoHandler;
    /**
     * Created and started once in the static block and never quit, so all instances share one
     * worker looper.
     */
    private final static HandlerThread sThread;

    public CardVideoView(Context context) {
        super(context);
        init();
    }

    public CardVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CardVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    static {
        sThread = new HandlerThread("VideoPlayThread");
        sThread.start();
    }

    private void init() {
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
        // The no-argument Handler binds to the constructing thread's Looper; MediaPlayerCallback
        // calls and texture resizing are posted here.
        mHandler = new Handler();
        mVideoHandler = new Handler(sThread.getLooper(), this);
        setSurfaceTextureListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The lock is the class object, shared by every instance and by onSurfaceTextureDestroyed,
        // so releasing a surface cannot interleave with a prepare, start, pause or stop running on
        // the worker.
        synchronized (CardVideoView.class) {
            switch (msg.what) {
                case MSG_PREPARE:
                    LogUtil.i(TAG, "<< handleMessage MSG_PREPARE");
                    videoPrepare();
                    LogUtil.i(TAG, ">> handleMessage MSG_PREPARE");
                    break;

                case MSG_START:
                    LogUtil.i(TAG, "<< handleMessage MSG_START");
                    videoStart();
                    LogUtil.i(TAG, ">> handleMessage MSG_START");
                    break;

                case MSG_PAUSE:
                    LogUtil.i(TAG, "<< handleMessage MSG_PAUSE");
                    videoPause();
                    LogUtil.i(TAG, ">> handleMessage MSG_PAUSE");
                    break;

                case MSG_STOP:
                    LogUtil.i(TAG, "<< handleMessage MSG_STOP");
                    videoStop();
                    LogUtil.i(TAG, ">> handleMessage MSG_STOP");
                    break;
            }
        }
        return true;
    }

    public void setVideoPath(String path) {
        LogUtil.d(TAG, "setVideoPath");
        videoPath = path;
        // Only stores the URI; nothing is prepared until onPrepare is sent or a surface becomes
        // available while idle.
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        LogUtil.d(TAG, "setVideoURI");
        mUri = uri;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setEnableVolume(boolean enableVolume) {
        this.isEnableVolume = enableVolume;
    }

    private void videoPrepare() {
        LogUtil.d(TAG, "videoPrepare");
        // Without a URI or surface this returns with the state unchanged, so a later
        // onSurfaceTextureAvailable can try again while still idle.
        if (mUri == null || mSurface == null) {
            if (mUri == null) {
                LogUtil.d(TAG, "mUri == null");
            }
            if (mSurface == null) {
                LogUtil.d(TAG, "mSurface == null");
            }
            return;
        }
        // Any previous player is reset and released first, so repeated prepares leave only one
        // player on the surface.
        videoRelease();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnSeekCompleteListener(this);
            mMediaPlayer.setDataSource(getContext(), mUri);
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Volume is zeroed unless setEnableVolume(true) was called before this prepare;
            // changing it afterwards does not affect the current player.
            mMediaPlayer.setLooping(true);
            if (!isEnableVolume) {
                mMediaPlayer.setVolume(0, 0);
            }
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            mTargetState = STATE_PREPARING;
        } catch (Exception ex) {
            LogUtil.e(TAG, "Unable to open content: " + mUri, ex);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mMediaPlayerCallback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mMediaPlayerCallback.onError(mMediaPlayer,
                                MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                    }
                });
            }
        }
    }

    private void videoStart() {
        LogUtil.d(TAG, "start");
        // Before preparation completes this only records the target, and onPrepared starts
        // playback when it arrives.
        if (isInPlaybackState()) {
            LogUtil.d(TAG, "start => isInPlaybackState is ture");
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        } else {
            LogUtil.d(TAG, "start => isInPlaybackState not ture");
        }
        mTargetState = STATE_PLAYING;
    }

    private void videoPause() {
        LogUtil.d(TAG, "pause");
        if (isPlaying()) {
            LogUtil.d(TAG, "pause => isInPlaybackState is ture");
            mMediaPlayer.pause();
            // Rewinds after pausing, so the next start plays from the beginning instead of
            // resuming.
            mMediaPlayer.seekTo(0);
            mCurrentState = STATE_PAUSED;
        } else {
            LogUtil.d(TAG, "pause => isInPlaybackState not ture");
        }
        // The target becomes PAUSED even when nothing was playing, which stops onPrepared from
        // acting on an earlier start request.
        mTargetState = STATE_PAUSED;
    }

    private void videoStop() {
        LogUtil.d(TAG, "videoStop");
        videoRelease();
    }

    private void videoRelease() {
        LogUtil.d(TAG, "videoRelease");
        if (mMediaPlayer != null) {
            LogUtil.d(TAG, "videoRelease => mMediaPlayer not null => release");
            try {
                // reset comes before release; if either throws, the catch still drops the
                // reference and returns both states to IDLE so a later surface can prepare again.
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
                mCurrentState = STATE_IDLE;
                mTargetState = STATE_IDLE;
            } catch (Exception e) {
                mMediaPlayer = null;
                mCurrentState = STATE_IDLE;
                mTargetState = STATE_IDLE;
            }
        } else {
            LogUtil.d(TAG, "videoRelease => mMediaPlayer is null");
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtil.d(TAG, "onSurfaceTextureAvailable => width:" + width
                + ", height:" + height);
        // A new Surface wraps the texture. Preparation is queued only when idle, so a player that
        // is preparing or playing is not rebuilt.
        mSurface = new Surface(surface);

        if(mCurrentState == STATE_IDLE){
            onPrepare();
        }

        final boolean playing = mTargetState == STATE_PLAYING;

        // videoStart is called directly on this thread, not through the worker queue; it only
        // plays once the player is past preparing, otherwise it just keeps the target.
        if (mMediaPlayer != null && playing) {
            videoStart();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        LogUtil.d(TAG, "onSurfaceTextureSizeChanged => width:" + width
                + ", height:" + height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogUtil.d(TAG, "onSurfaceTextureDestroyed");
        synchronized (CardVideoView.class) {
            videoRelease();
            if(mSurface != null){
                mSurface.release();
                mSurface = null;
            }
        }
        // Returning true lets the TextureView release the SurfaceTexture; the player and the
        // Surface wrapper are released first under the shared lock.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        LogUtil.d(TAG, "onPrepared ================");
        mCurrentState = STATE_PREPARED;

        // A start processed while preparing left the target at PLAYING, so playback begins here.
        final boolean playing = mTargetState == STATE_PLAYING;

        if (mMediaPlayer != null && playing) {
            videoStart();
        }

        if (mMediaPlayerCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMediaPlayerCallback.onPrepared(mMediaPlayer);
                }
            });
        }
    }

    @Override
    public void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height) {
        LogUtil.d(TAG, "onVideoSizeChanged => width:" + width
                + ", height:" + height);
        try {
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            // MediaPlayer reports 0 while the size is unknown, so only real sizes reach the
            // scaling code; the resize runs through mHandler on the view's constructing thread.
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                setContentWidth(mVideoWidth);
                setContentHeight(mVideoHeight);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateTextureViewSize();
                    }
                });
            }
            if (mMediaPlayerCallback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mMediaPlayerCallback.onVideoSizeChanged(mp, width, height);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        LogUtil.d(TAG, "onCompletion");
        if (mMediaPlayerCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMediaPlayerCallback.onCompletion(mp);
                }
            });
        }
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        LogUtil.d(TAG, "onError => what:" + what + ", extra:" + extra);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        if (mMediaPlayerCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMediaPlayerCallback.onError(mp, what, extra);
                }
            });
        }
        // Returning true marks the error handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        LogUtil.d(TAG, "onInfo => what:" + what + ", extra:" + extra);
        if (mMediaPlayerCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMediaPlayerCallback.onInfo(mp, what, extra);
                }
            });
        }
        return true;
    }

    @Override
    public void onBufferingUpdate(final MediaPlayer mp, final int percent) {
        LogUtil.d(TAG, "onBufferingUpdate => percent:" + percent);
        if (mMediaPlayerCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMediaPlayerCallback.onBufferingUpdate(mp, percent);
                }
            });
        }
    }

    @Override
    public void onSeekComplete(final MediaPlayer mp) {
        LogUtil.d(TAG, "onSeekComplete");
        if (mMediaPlayerCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMediaPlayerCallback.onSeekComplete(mp);
                }
            });
        }
    }

    /**
     * The four on* methods only enqueue; messages from every instance run one at a time, in send
     * order, on the shared worker thread.
     */
    public void onPrepare() {
        LogUtil.d(TAG, "onPrepare");
        mVideoHandler.obtainMessage(MSG_PREPARE).sendToTarget();
    }

    public void onStart() {
        LogUtil.d(TAG, "onStart");
        mVideoHandler.obtainMessage(MSG_START).sendToTarget();
    }

    public void onPause() {
        LogUtil.d(TAG, "onPause");
        mVideoHandler.obtainMessage(MSG_PAUSE).sendToTarget();
    }

    public void onStop() {
        LogUtil.d(TAG, "onStop");
        mVideoHandler.obtainMessage(MSG_STOP).sendToTarget();
    }

    public void onDestroy() {

    }

    /**
     * -1 when there is no prepared player: idle, preparing, error or released.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }

        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Ignored unless prepared, so a seek requested during preparation is lost.
     */
    public void seekTo(int current_millis) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(current_millis);
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * True only with a live player in the PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED state.
     */
    private boolean isInPlaybackState() {
        return mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING;
    }

    public void setMediaPlayerCallback(MediaPlayerCallback callback) {
        this.mMediaPlayerCallback = callback;
    }

    /**
     * Null when idle or after release.
     */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * Every method runs on mHandler's thread; the boolean results of onError and onInfo are
     * discarded, because the view itself always returns true to MediaPlayer.
     */
    public interface MediaPlayerCallback {
        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onCompletion(MediaPlayer mp);

        void onPrepared(MediaPlayer mp);

        boolean onError(MediaPlayer mp, int what, int extra);

        boolean onInfo(MediaPlayer mp, int what, int extra);

        void onSeekComplete(MediaPlayer mp);

        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }
}
