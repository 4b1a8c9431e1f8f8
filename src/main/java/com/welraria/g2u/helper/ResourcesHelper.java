/*
 * Looks up strings, colors and drawables through the application Context, logging a missing
 * resource and returning a fallback instead of throwing.
 */
package com.welraria.g2u.helper;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.welraria.g2u.App;

public class ResourcesHelper {

    @NonNull
    public static String getString(@StringRes int resId){
        try {
            return App.getContext().getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // A missing string yields an empty string, keeping the @NonNull contract.
        return "";
    }

    public static int getColor(int colorRes){
        try {
            return App.getContext().getResources().getColor(colorRes);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // A missing color yields 0, which is fully transparent.
        return 0;
    }

    public static Drawable getDrawable(int drawableRes){
        try {
            return App.getContext().getResources().getDrawable(drawableRes);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // A missing drawable yields an empty BitmapDrawable rather than null.
        return new BitmapDrawable();
    }

}
