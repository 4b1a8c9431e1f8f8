/*
 * Tints drawables, either standalone or inside an ImageView, with a single color taken from a
 * color resource or a packed color int. Each public overload builds a one-state ColorStateList and
 * passes a mutated drawable through the private helper, which wraps it with DrawableCompat and
 * applies the tint.
 */
package com.welraria.g2u.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

public class TintColorUtil {
    private static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // The tint is set on the wrapper, so callers must use the returned drawable, not the one
        // passed in.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    public static Drawable tintDrawable(Context context, Drawable drawable, @ColorRes int color) {
        final ColorStateList colors = ColorStateList.valueOf(context.getResources().getColor(color));
        // mutate() keeps the tint from spreading to other drawables loaded from the same resource,
        // which share state by default.
        return tintDrawable(drawable.mutate(), colors);
    }

    public static void tintDrawable(Context context, ImageView imageView, @ColorRes int color) {
        Drawable drawable = imageView.getDrawable();
        // An ImageView with no image is left untouched.
        if (drawable == null) return;
        final ColorStateList colors = ColorStateList.valueOf(context.getResources().getColor(color));
        imageView.setImageDrawable(tintDrawable(drawable.mutate(), colors));
    }

    public static void tintDrawable(ImageView imageView, @ColorInt int color) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return;
        final ColorStateList colors = ColorStateList.valueOf(color);
        imageView.setImageDrawable(tintDrawable(drawable.mutate(), colors));
    }
}
