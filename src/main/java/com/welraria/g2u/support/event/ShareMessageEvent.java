/*
 * Bundles what a share uses: a media file path, music and recorded audio paths, a mixed audio path
 * and a drawing-cache bitmap, plus a media type.
 */
package com.welraria.g2u.support.event;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ShareMessageEvent implements Serializable {

    /**
     * Starts at 1 and has no setter; only code in this package can change it.
     */
    int iMetarialMediaType = 1;
    String mediaFilePath;
    String musicAudioFilePath;
    String recordAudioFilePath;
    /**
     * Held by reference, so recycling this bitmap elsewhere also affects the event;
     * setDrawingCache can replace it.
     */
    private Bitmap mDrawingCache;
    private String mMixAudioPath;

    /**
     * All arguments are stored as given, and none is checked for null.
     */
    public ShareMessageEvent(String mediaFilePath, String musicAudioFilePath, String recordAudioFilePath, Bitmap cache, String mixAudioPath) {
        this.mediaFilePath = mediaFilePath;
        this.musicAudioFilePath = musicAudioFilePath;
        this.recordAudioFilePath = recordAudioFilePath;
        this.mDrawingCache = cache;
        this.mMixAudioPath = mixAudioPath;
    }

    public int getIMetarialMediaType() {
        return iMetarialMediaType;
    }

    public String getMediaFilePath() {
        return mediaFilePath;
    }

    public String getMusicAudioFilePath() {
        return musicAudioFilePath;
    }

    public String getRecordAudioFilePath() {
        return recordAudioFilePath;
    }

    public void setDrawingCache(Bitmap drawingCache) {
        mDrawingCache = drawingCache;
    }

    public Bitmap getDrawingCache() {
        return mDrawingCache;
    }

    public String getMixAudioPath() {
        return mMixAudioPath;
    }

    public void setMixAudioPath(String mixAudioPath) {
        this.mMixAudioPath = mixAudioPath;
    }
}
