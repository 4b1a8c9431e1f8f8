/*
 * Picks a frame decoder for an image file from its extension, and RxJava callers then read frames
 * by index through the Decoder interface. JPEG and PNG files decode to one bitmap, GIFs are
 * rendered frame by frame into one reused buffer, and WebPs are decoded in full up front into PNG
 * files on disk. An Image held on the factory carries placement data (position, size and rotation)
 * for the caller. A factory is always returned, even for a missing file or an unsupported
 * extension, so callers must check isValidate before they use getDecoder.
 */
package com.welraria.g2u.support.card;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.rastermill.FrameSequence;
import android.util.SparseArray;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.utils.BitmapUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.FilenameUtils;
import com.welraria.g2u.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;

import pl.droidsonroids.gif.InputSource;

public class MediaDecoderFactory {

    private static final String TAG = "MediaDecodeFactory";

    /**
     * Stays null when the file is missing or empty, or when its extension is mp4, unknow or any
     * other case the constructor does not handle.
     */
    private Decoder mDecoder;

    /**
     * Only stored for callers through setImage and getImage, and never read by the factory itself.
     */
    private MediaDecoderFactory.Image mImage;

    public static abstract class Image implements AutoCloseable {

        protected Image() {
        }

        @Override
        public abstract void close();

        public abstract int getX();

        public abstract int getY();

        public abstract int getWidth();

        public abstract int getHeight();

        public abstract float getRotate();

    }

    /**
     * Holds fixed placement values given at construction, and its close has nothing to release.
     */
    public static class GifImage extends Image {

        private int mX;

        private int mY;

        private int mWidth;

        private int mHeight;

        private float mRotate;

        public GifImage(int x, int y, int width, int height, float rotate) {
            this.mX = x;
            this.mY = y;
            this.mWidth = width;
            this.mHeight = height;
            this.mRotate = rotate;
        }

        @Override
        public int getX() {
            return mX;
        }

        @Override
        public int getY() {
            return mY;
        }

        @Override
        public int getWidth() {
            return mWidth;
        }

        @Override
        public int getHeight() {
            return mHeight;
        }

        @Override
        public float getRotate() {
            return mRotate;
        }

        @Override
        public void close() {

        }
    }

    /**
     * Requires that a decoder was chosen and that the decoder itself reports it holds usable frame
     * data.
     */
    public boolean isValidate() {
        return mDecoder != null && mDecoder.isValidate();
    }

    public static MediaDecoderFactory createDecoder(String path) {
        return createDecoder(new File(path));
    }

    private static MediaDecoderFactory createDecoder(File file) {
        return new MediaDecoderFactory(file);
    }

    private MediaDecoderFactory(File file) {
        // Returning here leaves mDecoder null, so isValidate reports false.
        if (file == null || !file.exists() || file.length() <= 0) {
            return;
        }

        String ext = FilenameUtils.getExtension(file.getName());
        LogUtil.d(TAG, "file extension ==> " + ext);
        // The match ignores case, so "PNG" selects png and an unlisted extension selects unknow.
        Extension extension = Extension.from(ext);

        // WebpDecoder2 is never chosen here, and any extension without a case leaves mDecoder
        // null.
        switch (extension) {
            case jpg:
            case jpeg:
            case png:
                mDecoder = new ImageDecoder(file.getAbsolutePath());
                break;
            case webp:
                mDecoder = new WebpDecoder(file);
                break;
            case gif:
                mDecoder = new GifDecoder(file.getAbsolutePath());
                break;
        }
    }

    public Decoder getDecoder() {
        return mDecoder;
    }

    public Image getImage() {
        return mImage;
    }

    public void setImage(Image image) {
        this.mImage = image;
    }

    /**
     * The frame bitmap's ownership depends on the implementation: ImageDecoder and GifDecoder
     * return their own buffer each time, while WebpDecoder returns a newly decoded bitmap on each
     * call.
     */
    public interface Decoder {

        boolean isValidate();

        Bitmap getFrame(int idx);

        int getFrameCount();

        void recycle();
    }

    /**
     * Decodes the whole image once, and every index returns that same bitmap with a frame count of
     * 1.
     */
    public static class ImageDecoder implements Decoder {

        private Bitmap mBufferBitmap;

        ImageDecoder(String path) {
            try {
                // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves
                // the decoder invalid.
                mBufferBitmap = BitmapFactory.decodeFile(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean isValidate() {
            return mBufferBitmap != null && !mBufferBitmap.isRecycled();
        }

        @Override
        public Bitmap getFrame(int idx) {
            return mBufferBitmap;
        }

        @Override
        public int getFrameCount() {
            return 1;
        }

        @Override
        public void recycle() {
            if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                mBufferBitmap.recycle();
            }
        }
    }

    /**
     * All frames share one ARGB_8888 buffer the size of the GIF, so each getFrame call overwrites
     * the bitmap that the previous call returned.
     */
    public static class GifDecoder implements Decoder {

        private pl.droidsonroids.gif.GifDecoder mDecoder;

        private int mFrameCount;

        private Bitmap mBufferBitmap;

        GifDecoder(String path) {
            try {
                mDecoder = new pl.droidsonroids.gif.GifDecoder(new InputSource.FileSource(path));
                mFrameCount = mDecoder.getNumberOfFrames();
                mBufferBitmap = BitmapUtil.createBitmap(mDecoder.getWidth(), mDecoder.getHeight(), Bitmap.Config.ARGB_8888);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public boolean isValidate() {
            return mBufferBitmap != null && !mBufferBitmap.isRecycled();
        }

        @Override
        public Bitmap getFrame(int idx) {
            // Seeks to the frame idx and renders it into the shared buffer.
            mDecoder.seekToFrame(idx, mBufferBitmap);
            return mBufferBitmap;
        }

        @Override
        public int getFrameCount() {
            return mFrameCount;
        }

        @Override
        public void recycle() {
            // Releases the native decoder and the buffer, after which isValidate returns false.
            if (mDecoder != null) {
                mDecoder.recycle();
            }

            if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                mBufferBitmap.recycle();
            }
        }
    }

    /**
     * Costs disk space and load time per frame, but keeps no frame bitmap in memory between calls.
     */
    public static class WebpDecoder implements Decoder {

        private FrameSequence.State mDecoder;

        private int mFrameCount;

        private SparseArray<String> mFilePahts;

        WebpDecoder(File file) {
            try {
                FrameSequence frameSequence = FrameSequence.decodeStream(new FileInputStream(file));
                mDecoder = frameSequence.createState();
                // The count matches the sequence, so every frame is cached. For example, a
                // 10-frame WebP gives frames 0 to 9.
                mFrameCount = frameSequence.getFrameCount();

                // Every frame is decoded up front and cached as a PNG file
                mFilePahts = new SparseArray<>();
                for (int i = 0; i < mFrameCount; i++) {
                    Bitmap bitmap = BitmapUtil.createBitmap(frameSequence.getWidth(), frameSequence.getHeight(), Bitmap.Config.ARGB_8888);
                    mDecoder.getFrame(i, bitmap, -1);
                    // Names files by the current time in milliseconds and the frame index, for
                    // example <millis>_3.png for frame 3, in the WebP images directory.
                    File out = new File(PathHelper.getWebpImagesDir(), Calendar.getInstance().getTimeInMillis() + "_" + i + ".png");
                    FileUtil.bitmap2File(bitmap, out, Bitmap.CompressFormat.PNG, 100);
                    mFilePahts.append(i, out.getAbsolutePath());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean isValidate() {
            // Valid only if at least one frame was cached. A one-frame WebP gives a count of 1 and
            // is valid.
            return mFilePahts != null && mFilePahts.size() != 0;
        }

        @Override
        public Bitmap getFrame(int idx) {
            // Decodes the cached PNG again on every call and returns a new bitmap each time.
            return BitmapFactory.decodeFile(mFilePahts.get(idx));
        }

        @Override
        public int getFrameCount() {
            return mFrameCount;
        }

        @Override
        public void recycle() {
            if (mDecoder != null) {
                // Releases the native decoding state, which is no longer needed once the frames
                // are on disk.
                mDecoder.destroy();
            }

            if (mFilePahts != null && mFilePahts.size() != 0) {
                // Deletes only this decoder's cached files.
                for (int i = 0; i < mFilePahts.size(); i++) {
                    new File(mFilePahts.valueAt(i)).delete();
                }
            }
        }
    }

    /**
     * Decodes the first frame once into its own bitmap, and decodes the other frames on demand
     * into one shared buffer.
     */
    public static class WebpDecoder2 implements Decoder {

        private FrameSequence.State mDecoder;

        private Bitmap mBufferBitmap;

        private Bitmap mFirstFrameBitmap;

        private int mFrameCount;

        private int mNextFrameToDecode;

        WebpDecoder2(File file) {
            try {
                FrameSequence frameSequence = FrameSequence.decodeStream(new FileInputStream(file));
                mDecoder = frameSequence.createState();
                // Reports one fewer frame than the sequence holds, so a five-frame WebP gives 4.
                mFrameCount = frameSequence.getFrameCount() - 1;
                mNextFrameToDecode = -1;
                mBufferBitmap = BitmapUtil.createBitmap(frameSequence.getWidth(), frameSequence.getHeight(), Bitmap.Config.ARGB_8888);
                mFirstFrameBitmap = BitmapUtil.createBitmap(frameSequence.getWidth(), frameSequence.getHeight(), Bitmap.Config.ARGB_8888);

                // Rendering frame 0 here lets getFrame return it later without decoding it again.
                mDecoder.getFrame(0, mFirstFrameBitmap, -1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean isValidate() {
            return mBufferBitmap != null && !mBufferBitmap.isRecycled();
        }

        @Override
        public Bitmap getFrame(int idx) {
            try {
                // The counter cycles from 0 to mFrameCount-1 no matter which idx is asked for.
                // With a count of 4 the calls set it to 0, 1, 2, 3, 0 and so on, so the first call
                // and every fourth after it return the cached first frame. A count of 0 makes the
                // modulo throw ArithmeticException, which is caught, and the buffer is returned.
                mNextFrameToDecode = (mNextFrameToDecode + 1) % mFrameCount;
                // Since && binds tighter than ||, a counter of 0 returns the first-frame bitmap
                // without checking whether it was recycled.
                if (mNextFrameToDecode == 0 || mNextFrameToDecode == -1 && mFirstFrameBitmap != null && !mFirstFrameBitmap.isRecycled()) {
                    return mFirstFrameBitmap;
                }

                mDecoder.getFrame(idx, mBufferBitmap, -1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return mBufferBitmap;
        }

        @Override
        public int getFrameCount() {
            return mFrameCount;
        }

        @Override
        public void recycle() {
            // Destroys only the native state, and does not recycle either bitmap.
            if (mDecoder != null) {
                mDecoder.destroy();
            }
        }
    }
}
