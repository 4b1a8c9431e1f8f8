/*
 * Gives empty bodies for the five progress-stage callbacks, so a subclass must implement only
 * onResourceReady and may override any stage it needs.
 */
package com.welraria.g2u.support.glide;

import android.graphics.drawable.Drawable;

public abstract class OnSimpleMediaDownloadCallback implements OnMediaDownloadCallback {

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onDownloading(long downloaded, long total) {

    }

    @Override
    public void onDownloaded() {

    }

    @Override
    public void onDelivered() {

    }
}
