// Stands in for android-gif-drawable's GifDrawable (whose native code can't load on the host): an animated GIF drawable decoded by GifDecoder.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable implements Animatable {

    private final GifDecoder mDecoder;
    private final Bitmap mBuffer;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCurrentFrame = -1;
    private boolean mPlaying;
    private boolean mRecycled;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying || mRecycled) {
                return;
            }
            // Wraps back to frame 0 with no limit, because the GIF's loop count is never read; the
            // library's GifDrawable stops once the file's loop count has played.
            showFrame((mCurrentFrame + 1) % mDecoder.getNumberOfFrames());
            scheduleNext();
        }
    };

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        this(readAll(assets.open(assetName)));
    }

    public GifDrawable(String filePath) throws IOException {
        this(new InputSource.FileSource(filePath).read());
    }

    public GifDrawable(File file) throws IOException {
        this(new InputSource.FileSource(file).read());
    }

    public GifDrawable(InputStream stream) throws IOException {
        this(readAll(stream));
    }

    public GifDrawable(byte[] bytes) throws IOException {
        mDecoder = new GifDecoder(bytes);
        mBuffer = Bitmap.createBitmap(Math.max(1, mDecoder.getWidth()), Math.max(1, mDecoder.getHeight()),
                Bitmap.Config.ARGB_8888);
        showFrame(0);
        start();
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private void showFrame(int index) {
        mDecoder.seekToFrame(index, mBuffer);
        mCurrentFrame = index;
        invalidateSelf();
    }

    private void scheduleNext() {
        mHandler.removeCallbacks(mNextFrame);
        if (mDecoder.getNumberOfFrames() > 1) {
            mHandler.postDelayed(mNextFrame, Math.max(20, mDecoder.getFrameDuration(mCurrentFrame)));
        }
    }

    @Override
    public void start() {
        if (mRecycled || mPlaying) {
            return;
        }
        mPlaying = true;
        scheduleNext();
    }

    @Override
    public void stop() {
        mPlaying = false;
        mHandler.removeCallbacks(mNextFrame);
    }

    public void pause() {
        stop();
    }

    @Override
    public boolean isRunning() {
        return mPlaying;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void recycle() {
        stop();
        mRecycled = true;
        mDecoder.recycle();
        mBuffer.recycle();
    }

    public boolean isRecycled() {
        return mRecycled;
    }

    public void seekToFrame(int frameIndex) {
        if (!mRecycled) {
            showFrame(Math.max(0, Math.min(frameIndex, mDecoder.getNumberOfFrames() - 1)));
        }
    }

    /** Shows the frame that plays at the given time (ms) into the loop. */
    public void seekTo(int position) {
        int elapsed = 0;
        for (int i = 0; i < mDecoder.getNumberOfFrames(); i++) {
            elapsed += mDecoder.getFrameDuration(i);
            if (position < elapsed) {
                seekToFrame(i);
                return;
            }
        }
        seekToFrame(mDecoder.getNumberOfFrames() - 1);
    }

    public int getNumberOfFrames() {
        return mDecoder.getNumberOfFrames();
    }

    public int getCurrentFrameIndex() {
        return mCurrentFrame;
    }

    /** Length of one loop in milliseconds. */
    public int getDuration() {
        return mDecoder.getDuration();
    }

    public long getInputSourceByteCount() {
        return mDecoder.getSourceLength();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mRecycled) {
            canvas.drawBitmap(mBuffer, null, getBounds(), mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mDecoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDecoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mPaint.getAlpha();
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
