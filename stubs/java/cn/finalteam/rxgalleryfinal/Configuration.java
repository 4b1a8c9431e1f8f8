// Stands in for RxGalleryFinal's Configuration: what the media picker was opened for.
package cn.finalteam.rxgalleryfinal;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

public class Configuration {

    public enum MediaType {
        ALL, IMAGE, VIDEO
    }

    private MediaType mediaType = MediaType.IMAGE;
    private boolean radio = true;
    private int maxSize = 1;
    private boolean hideCamera;
    private ImageLoaderType imageLoaderType = ImageLoaderType.GLIDE;
    private OnCheckMediaListener onCheckMediaListener;

    public MediaType getMediaType() {
        return mediaType;
    }

    void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isImage() {
        return mediaType == MediaType.IMAGE;
    }

    public boolean isVideo() {
        return mediaType == MediaType.VIDEO;
    }

    public boolean isRadio() {
        return radio;
    }

    void setRadio(boolean radio) {
        this.radio = radio;
    }

    public int getMaxSize() {
        return radio ? 1 : maxSize;
    }

    void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public boolean isHideCamera() {
        return hideCamera;
    }

    void setHideCamera(boolean hideCamera) {
        this.hideCamera = hideCamera;
    }

    public ImageLoaderType getImageLoaderType() {
        return imageLoaderType;
    }

    void setImageLoaderType(ImageLoaderType imageLoaderType) {
        this.imageLoaderType = imageLoaderType;
    }

    public OnCheckMediaListener getOnCheckMediaListener() {
        return onCheckMediaListener;
    }

    void setOnCheckMediaListener(OnCheckMediaListener onCheckMediaListener) {
        this.onCheckMediaListener = onCheckMediaListener;
    }
}
