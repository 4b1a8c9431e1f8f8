/*
 * Displays a downloaded file as an animated GIF. Once Glide delivers the file, its path is decoded
 * into a GifDrawable and set on the GifImageView.
 */
package com.welraria.g2u.support.glide;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GIFLoadTarget extends ViewTarget<GifImageView, File> {
    public static final String TAG = GIFLoadTarget.class.getSimpleName();

    public GIFLoadTarget(GifImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
        try {
            GifDrawable gifDrawable = new GifDrawable(resource.getAbsolutePath());
            getView().setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }
}
