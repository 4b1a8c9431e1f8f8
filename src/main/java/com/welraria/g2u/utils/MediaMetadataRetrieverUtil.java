package com.welraria.g2u.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.alnorio.compat.mmrc.MediaMetadataRetrieverCompat;

import java.io.File;
import java.io.IOException;

/**
 * Metadata and frame helpers on top of MediaMetadataRetrieverCompat.
 */
public class MediaMetadataRetrieverUtil {

    public static int getInt(MediaMetadataRetrieverCompat retriever, int key) {
        return (int) getLong(retriever, key);
    }

    /**
     * A numeric metadata value; 0 when missing or not a number.
     */
    public static long getLong(MediaMetadataRetrieverCompat retriever, int key) {
        String value = retriever.extractMetadata(key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Duration in ms of a media file; 0 when it cannot be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetrieverCompat retriever = new MediaMetadataRetrieverCompat();
        try {
            retriever.setMediaDataSource(path);
            return getLong(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (IOException e) {
            LogUtil.e("media", "duration of " + path + ": " + e.getMessage());
            return 0;
        } finally {
            retriever.release();
        }
    }

    /**
     * First frame of the video, centre-cropped to a size x size square; null when there is no
     * frame.
     */
    public static Bitmap getVideoThumbnail(MediaMetadataRetrieverCompat retriever, String path, int size) throws IOException {
        retriever.setMediaDataSource(path);
        Bitmap frame = retriever.getFrameAtTime();
        if (frame == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(frame, size, size, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * Saves the video's first frame as a JPEG at imagePath; false when there is no frame.
     */
    public static boolean saveVideoCover(String videoPath, String imagePath) {
        MediaMetadataRetrieverCompat retriever = new MediaMetadataRetrieverCompat();
        try {
            retriever.setMediaDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            return frame != null && FileUtil.bitmap2File(frame, new File(imagePath), Bitmap.CompressFormat.JPEG, 100);
        } catch (IOException e) {
            LogUtil.e("media", "cover of " + videoPath + ": " + e.getMessage());
            return false;
        } finally {
            retriever.release();
        }
    }
}
