// Stands in for rastermill's FrameSequenceDrawable: plays a FrameSequence in a loop while visible.
package android.support.rastermill;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

public class FrameSequenceDrawable extends Drawable implements Animatable {

    private final FrameSequence mFrameSequence;
    private final FrameSequence.State mState;
    private final Bitmap mFrame;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCurrent = -1;
    private boolean mRunning;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            // Every frame is decoded right here on the main thread, and the sequence loops until
            // stop, with no loop count or finish listener. The public FrameSequenceDrawable
            // decodes frames on a separate decoding thread and by default stops after the
            // sequence's own loop count.
            long delay = showFrame((mCurrent + 1) % mFrameSequence.getFrameCount());
            mHandler.postDelayed(this, Math.max(16, delay));
        }
    };

    public FrameSequenceDrawable(InputStream stream) {
        this(FrameSequence.decodeStream(stream));
    }

    public FrameSequenceDrawable(FrameSequence frameSequence) {
        mFrameSequence = frameSequence;
        mState = frameSequence.createState();
        mFrame = Bitmap.createBitmap(Math.max(1, frameSequence.getWidth()), Math.max(1, frameSequence.getHeight()),
                Bitmap.Config.ARGB_8888);
        showFrame(0);
    }

    private long showFrame(int index) {
        long delay = mState.getFrame(index, mFrame, mCurrent);
        mCurrent = index;
        invalidateSelf();
        return delay;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mFrame, null, getBounds(), mPaint);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            if (restart && mCurrent != 0) {
                showFrame(0);
            }
            start();
        } else {
            stop();
        }
        return changed;
    }

    @Override
    public void start() {
        if (!mRunning && mFrameSequence.getFrameCount() > 1) {
            mRunning = true;
            mHandler.postDelayed(mNextFrame, 16);
        }
    }

    @Override
    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mNextFrame);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public int getIntrinsicWidth() {
        return mFrameSequence.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mFrameSequence.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
