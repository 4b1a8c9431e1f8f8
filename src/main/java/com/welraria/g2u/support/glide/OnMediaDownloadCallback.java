/*
 * Callbacks for each stage of a media download, from connecting and progress through delivery,
 * plus receipt of the final file or a failure.
 */
package com.welraria.g2u.support.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;

import java.io.File;

public interface OnMediaDownloadCallback {

    void onLoadFailed(Exception e, Drawable errorDrawable);
    void onConnecting();
    void onDownloading(long downloaded, long total);
    void onDownloaded();
    void onDelivered();
    void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation);
}
