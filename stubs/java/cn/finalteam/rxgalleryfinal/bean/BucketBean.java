// Stands in for RxGalleryFinal's BucketBean: one media folder with its cover and item count.
package cn.finalteam.rxgalleryfinal.bean;

public class BucketBean {

    private String bucketId;
    private String bucketName;
    private String cover;
    private int imageCount;

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }
}
