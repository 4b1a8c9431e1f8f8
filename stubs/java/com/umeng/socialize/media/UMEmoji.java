// Stands in for Umeng share's UMEmoji: holds an animated image file to share and its thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMEmoji {
    private final File file;
    private UMImage thumb;

    public UMEmoji(Context context, File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
