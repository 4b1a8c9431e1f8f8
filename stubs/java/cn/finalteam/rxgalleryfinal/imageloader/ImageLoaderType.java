// Stands in for RxGalleryFinal's ImageLoaderType: which image library the picker loads thumbnails with.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
