/*
 * Shows a downloaded file in a plain ImageView by decoding it as an animated GIF. GifDrawable is
 * an ordinary Drawable, so the ImageView accepts it.
 */
package com.welraria.g2u.support.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class ImageLoadTarget extends ViewTarget<ImageView, File> {
    public static final String TAG = ImageLoadTarget.class.getSimpleName();

    public ImageLoadTarget(ImageView view) {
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
