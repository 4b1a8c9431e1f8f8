package com.alnorio.compat.mmrc;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * MediaMetadataRetriever with file checks, a scaled and rotated frame grab, and a release that
 * may be called more than once.
 */
public class MediaMetadataRetrieverCompat {

    private MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();

    public void setDataSource(String path) {
        mRetriever.setDataSource(path);
    }

    /**
     * Opens a local file; FileNotFoundException when it is missing.
     */
    public void setMediaDataSource(String path) throws IOException {
        setMediaDataSource(path == null ? null : new File(path));
    }

    public void setMediaDataSource(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        try {
            mRetriever.setDataSource(file.getAbsolutePath());
        } catch (RuntimeException e) {
            throw new IOException("cannot read " + file, e);
        }
    }

    public String extractMetadata(int keyCode) {
        return mRetriever.extractMetadata(keyCode);
    }

    public Bitmap getFrameAtTime() {
        return mRetriever.getFrameAtTime();
    }

    public Bitmap getFrameAtTime(long timeUs, int option) {
        return mRetriever.getFrameAtTime(timeUs, option);
    }

    /**
     * The frame at timeUs scaled to dstWidth x dstHeight, then turned by rotation degrees; null
     * when there is no frame.
     */
    public Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight, float rotation) {
        Bitmap frame = mRetriever.getFrameAtTime(timeUs, option);
        if (frame == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(dstWidth / (float) frame.getWidth(), dstHeight / (float) frame.getHeight());
        if (rotation % 360 != 0) {
            matrix.postRotate(rotation);
        }
        Bitmap scaled = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
        if (scaled != frame) {
            frame.recycle();
        }
        return scaled;
    }

    public void release() {
        if (mRetriever != null) {
            try {
                mRetriever.release();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            mRetriever = null;
        }
    }
}
