package com.welraria.g2u.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.BufferedInputStream;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Drawable loading.
 */
public class DrawableUtils {

    /**
     * An animated drawable for a GIF resource; a resource that is not a GIF loads as a plain
     * drawable.
     */
    public static Drawable getGifDrawableFromRes(Resources resources, int resId) {
        try {
            return new GifDrawable(new BufferedInputStream(resources.openRawResource(resId)));
        } catch (IOException | RuntimeException e) {
            return resources.getDrawable(resId);
        }
    }
}
