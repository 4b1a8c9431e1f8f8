// Stands in for GSYVideoPlayer's GSYVideoPlayer: the player view's picture (a TextureView fed to the shared player) and its touch gestures.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    private static final int DOUBLE_TAP_MS = 300;

    /** What the current drag changes; a subclass may veto each in touchSurfaceMoveFullLogic. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    private float mDownX;
    private float mDownY;
    private boolean mGestureChosen;
    private long mSeekTimePosition;
    private long mDownPosition;
    private int mDownVolume;
    private float mDownBrightness;
    private long mLastTapTime;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * This stub always renders through a TextureView that fits the whole picture and keeps its
     * shape; the library picks its render view and scaling mode from its global video-type
     * settings.
     */
    @Override
    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureView != null && mTextureView.getParent() == mTextureViewContainer) {
            mTextureViewContainer.removeView(mTextureView);
        }
        mTextureView = new TextureView(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getSize(heightMeasureSpec);
                int vw = getCurrentVideoWidth();
                int vh = getCurrentVideoHeight();
                if (vw > 0 && vh > 0 && width > 0 && height > 0) {
                    // fit the whole picture in, keeping its shape
                    if (vw * height > width * vh) {
                        height = width * vh / vw;
                    } else {
                        width = height * vw / vh;
                    }
                }
                setMeasuredDimension(width, height);
            }
        };
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (ownsPlayer()) {
                    GSYVideoManager.instance().setDisplay(new Surface(surface));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (ownsPlayer()) {
                    GSYVideoManager.instance().setDisplay(null);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER);
        mTextureViewContainer.addView(mTextureView, 0, lp);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (mTextureView != null && mTextureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }
        mTextureView = null;
    }

    @Override
    public void onVideoSizeChanged() {
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
        super.onVideoSizeChanged();
    }

    /**
     * This stub shows no dialog while a drag changes the position, volume or brightness; the
     * library shows one for each of these.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mGestureChosen = false;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                touchSurfaceDown(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX;
                float dy = y - mDownY;
                float threshold = 40 * getResources().getDisplayMetrics().density;
                if (isIfCurrentIsFullscreen() && !mGestureChosen
                        && (Math.abs(dx) > threshold || Math.abs(dy) > threshold)) {
                    mGestureChosen = true;
                    touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                }
                touchSurfaceMove(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition) {
                    seekTo(mSeekTimePosition);
                } else if (!mGestureChosen && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    long now = event.getEventTime();
                    if (now - mLastTapTime < DOUBLE_TAP_MS) {
                        mLastTapTime = 0;
                        touchDoubleUp();
                    } else {
                        mLastTapTime = now;
                        onClickUiToggle();
                    }
                }
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    protected void touchSurfaceDown(float x, float y) {
        mDownPosition = getCurrentPositionWhenPlaying();
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mDownVolume = audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        mDownBrightness = -1;
        if (getContext() instanceof Activity) {
            mDownBrightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
        }
    }

    /** Chooses what a drag in full screen changes: the position for a sideways drag, else volume (right half) or brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        } else if (mDownX > getWidth() / 2f) {
            mChangeVolume = true;
        } else {
            mBrightness = true;
        }
    }

    private void touchSurfaceMove(float dx, float dy) {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        if (mChangePosition) {
            int duration = getDuration();
            mSeekTimePosition = Math.max(0, Math.min(duration, (long) (mDownPosition + dx * duration / width)));
        } else if (mChangeVolume) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = Math.max(0, Math.min(max, mDownVolume + (int) (-dy * max / height)));
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        } else if (mBrightness && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            float start = mDownBrightness < 0 ? 0.5f : mDownBrightness;
            lp.screenBrightness = Math.max(0.01f, Math.min(1f, start - dy / height));
            activity.getWindow().setAttributes(lp);
        }
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    /** A single tap. */
    protected abstract void onClickUiToggle();
}
