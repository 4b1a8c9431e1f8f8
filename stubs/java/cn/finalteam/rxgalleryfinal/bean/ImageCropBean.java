// Stands in for RxGalleryFinal's ImageCropBean: a picked image, with the path of its cropped copy if one was made.
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean extends MediaBean {

    private String cropPath;

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    /** Copies every field of the given media item. */
    public void copyMediaBean(MediaBean media) {
        setId(media.getId());
        setTitle(media.getTitle());
        setOriginalPath(media.getOriginalPath());
        setMimeType(media.getMimeType());
        setBucketId(media.getBucketId());
        setBucketDisplayName(media.getBucketDisplayName());
        setThumbnailBigPath(media.getThumbnailBigPath());
        setThumbnailSmallPath(media.getThumbnailSmallPath());
        setWidth(media.getWidth());
        setHeight(media.getHeight());
        setOrientation(media.getOrientation());
        setLength(media.getLength());
        setVideoDuration(media.getVideoDuration());
    }
}
