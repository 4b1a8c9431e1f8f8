// Stands in for RxGalleryFinal's MediaBean: one image or video from the device's media store.
package cn.finalteam.rxgalleryfinal.bean;

import android.text.TextUtils;

public class MediaBean {

    private long id;
    private String title;
    private String originalPath;
    private String mimeType;
    private String bucketId;
    private String bucketDisplayName;
    private String thumbnailBigPath;
    private String thumbnailSmallPath;
    private int width;
    private int height;
    private int orientation;
    private long length;
    private long videoDuration;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketDisplayName() {
        return bucketDisplayName;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.bucketDisplayName = bucketDisplayName;
    }

    public String getThumbnailBigPath() {
        return thumbnailBigPath;
    }

    public void setThumbnailBigPath(String thumbnailBigPath) {
        this.thumbnailBigPath = thumbnailBigPath;
    }

    public String getThumbnailSmallPath() {
        return thumbnailSmallPath;
    }

    public void setThumbnailSmallPath(String thumbnailSmallPath) {
        this.thumbnailSmallPath = thumbnailSmallPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /** Two beans are the same item when they point at the same file. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaBean)) {
            return false;
        }
        MediaBean other = (MediaBean) o;
        return id == other.id && TextUtils.equals(originalPath, other.originalPath);
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(id) + (originalPath == null ? 0 : originalPath.hashCode());
    }

    @Override
    public String toString() {
        return "MediaBean{id=" + id + ", originalPath='" + originalPath + "', mimeType='" + mimeType + "'}";
    }
}
