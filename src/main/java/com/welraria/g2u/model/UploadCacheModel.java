/*
 * Mutable holder for one video upload: the video key, file and upload token, a cover bitmap and a
 * share url, plus a deprecated cover key, cover bytes and thumbnail bitmap. Every field has a
 * getter and setter, and nothing is validated. The class is neither Serializable nor Parcelable,
 * so it exists only in memory.
 */
package com.welraria.g2u.model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 视频上传缓存
 */
public class UploadCacheModel {

    private String uploadVideoKey;
    private File uploadVideoFile;
    private String uploadToken;

    @Deprecated
    private String uploadCoverKey;
    @Deprecated
    private byte[] uploadCoverData;

    /**
     * Holds a Bitmap reference, which stays reachable until this field is reset or the model
     * itself is no longer referenced.
     */
    private Bitmap videoCoverBitmap;
    @Deprecated
    private Bitmap uploadThumbCoverBitmap;

    private String shareUrl;

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public File getUploadVideoFile() {
        return uploadVideoFile;
    }

    public void setUploadVideoFile(File uploadVideoFile) {
        this.uploadVideoFile = uploadVideoFile;
    }

    public String getUploadVideoKey() {
        return uploadVideoKey;
    }

    public void setUploadVideoKey(String uploadVideoKey) {
        this.uploadVideoKey = uploadVideoKey;
    }

    /**
     * The deprecated accessors still read and write their own fields; the annotation only flags
     * their use at compile time.
     */
    @Deprecated
    public byte[] getUploadCoverData() {
        return uploadCoverData;
    }

    @Deprecated
    public void setUploadCoverData(byte[] uploadCoverData) {
        this.uploadCoverData = uploadCoverData;
    }

    @Deprecated
    public String getUploadCoverKey() {
        return uploadCoverKey;
    }

    @Deprecated
    public void setUploadCoverKey(String uploadCoverKey) {
        this.uploadCoverKey = uploadCoverKey;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Deprecated
    public Bitmap getUploadThumbCoverBitmap() {
        return uploadThumbCoverBitmap;
    }

    @Deprecated
    public void setUploadThumbCoverBitmap(Bitmap uploadThumbCoverBitmap) {
        this.uploadThumbCoverBitmap = uploadThumbCoverBitmap;
    }

    public Bitmap getVideoCoverBitmap() {
        return videoCoverBitmap;
    }

    public void setVideoCoverBitmap(Bitmap videoCoverBitmap) {
        this.videoCoverBitmap = videoCoverBitmap;
    }
}
