// Stands in for RxGalleryFinal's MediaType: the image and video MIME types the picker tells apart.
package cn.finalteam.rxgalleryfinal.utils;

import java.util.EnumSet;
import java.util.Set;

public enum MediaType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi");

    private final String mMimeType;

    MediaType(String mimeType) {
        mMimeType = mimeType;
    }

    public String getValue() {
        return mMimeType;
    }

    /** The type of a MIME string, or null for one the picker doesn't know. */
    public static MediaType fromValue(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        for (MediaType type : values()) {
            if (type.mMimeType.equalsIgnoreCase(mimeType)) {
                return type;
            }
        }
        return "image/jpg".equalsIgnoreCase(mimeType) ? JPEG : null;
    }

    public static Set<MediaType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MediaType> ofCommonVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, AVI);
    }
}
