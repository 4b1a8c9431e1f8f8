// Stands in for android-gif-drawable's GifDecoder (whose native code can't load on the host): decodes GIF frames with Glide's pure-Java GIF decoder.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;

import java.io.IOException;

public class GifDecoder {

    private final byte[] mData;
    private final com.bumptech.glide.gifdecoder.GifDecoder mDecoder;
    private final int mFrameCount;
    private final int[] mDelays;
    private int[] mPixels;
    private boolean mRecycled;

    public GifDecoder(InputSource inputSource) throws IOException {
        this(inputSource.read());
    }

    GifDecoder(byte[] data) throws IOException {
        mData = data;
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != com.bumptech.glide.gifdecoder.GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            throw new IOException("not a decodable GIF (status " + header.getStatus() + ")");
        }
        mDecoder = new com.bumptech.glide.gifdecoder.GifDecoder(new com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
            }
        });
        mDecoder.setData(header, data);
        mFrameCount = mDecoder.getFrameCount();
        mDelays = new int[mFrameCount];
        for (int i = 0; i < mFrameCount; i++) {
            mDelays[i] = mDecoder.getDelay(i);
        }
    }

    public int getWidth() {
        return mDecoder.getWidth();
    }

    public int getHeight() {
        return mDecoder.getHeight();
    }

    public int getNumberOfFrames() {
        return mFrameCount;
    }

    public int getFrameDuration(int index) {
        return mDelays[index];
    }

    /** Length of one loop in milliseconds. */
    public int getDuration() {
        int total = 0;
        for (int delay : mDelays) {
            total += delay;
        }
        return total;
    }

    long getSourceLength() {
        return mData.length;
    }

    /** Draws frame frameIndex (composited over the ones before it) into buffer. */
    public void seekToFrame(int frameIndex, Bitmap buffer) {
        if (mRecycled) {
            throw new IllegalStateException("the GifDecoder is recycled");
        }
        int target = Math.max(0, Math.min(frameIndex, mFrameCount - 1));
        int current = mDecoder.getCurrentFrameIndex();
        if (current > target) {
            mDecoder.resetFrameIndex();
            current = -1;
        }
        Bitmap frame = null;
        while (current < target) {
            mDecoder.advance();
            frame = mDecoder.getNextFrame();
            current = mDecoder.getCurrentFrameIndex();
            if (frame == null) {
                break;
            }
            if (current < target) {
                frame.recycle();
                frame = null;
            }
        }
        if (frame == null && current == target && target >= 0) {
            frame = mDecoder.getNextFrame();
        }
        if (frame == null) {
            return;
        }
        int w = Math.min(frame.getWidth(), buffer.getWidth());
        int h = Math.min(frame.getHeight(), buffer.getHeight());
        if (mPixels == null || mPixels.length < w * h) {
            mPixels = new int[w * h];
        }
        frame.getPixels(mPixels, 0, w, 0, 0, w, h);
        buffer.setPixels(mPixels, 0, w, 0, 0, w, h);
        frame.recycle();
    }

    public void recycle() {
        mRecycled = true;
        mDecoder.clear();
        mPixels = null;
    }

    public boolean isRecycled() {
        return mRecycled;
    }
}
