/*
 * Builds Glide image requests bound to the ImageView's context and loads each one straight into
 * that view. Every public method goes through request. The Dear variants first pass the url
 * through DomainHelper.parse, and those without a placeholder argument add the loading colour
 * through dear. Callers can adjust a request before it loads: glide loads whatever builder its
 * function returns, and glideDear loads the builder it handed to the action.
 */
package com.welraria.g2u.utils;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.DomainHelper;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Glide shortcuts. The "Dear" loads resolve a relative path against the image domain
 * (DomainHelper) and show the loading colour while loading and on error.
 */
public class G {

    private static DrawableRequestBuilder<String> request(String url, ImageView imageView) {
        return Glide.with(imageView.getContext()).load(url);
    }

    private static DrawableRequestBuilder<String> dear(String url, ImageView imageView) {
        return request(DomainHelper.parse(url), imageView)
                .placeholder(R.color.colorLoading)
                .error(R.color.colorLoading);
    }

    public static void load(String url, ImageView imageView) {
        request(url, imageView).into(imageView);
    }

    public static void glide(String url, ImageView imageView,
                             Func1<DrawableRequestBuilder<String>, DrawableRequestBuilder<String>> options) {
        // The function may return the builder it was given or a new one; whichever it returns is
        // the one loaded.
        options.call(request(url, imageView)).into(imageView);
    }

    public static void loadDear(String url, ImageView imageView) {
        dear(url, imageView).into(imageView);
    }

    public static void loadDear(String url, ImageView imageView, int width, int height) {
        // override fixes the decoded size at width x height pixels instead of the view's size.
        dear(url, imageView).override(width, height).into(imageView);
    }

    /**
     * Works like the two-argument loadDear, except placeholderRes replaces the loading colour for
     * both the placeholder and the error image.
     */
    public static void loadDear(String url, ImageView imageView, int placeholderRes) {
        request(DomainHelper.parse(url), imageView)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    public static void loadDear(String domain, String path, ImageView imageView) {
        dear(DomainHelper.parse(domain, path), imageView).into(imageView);
    }

    public static void loadDear(String domain, String path, ImageView imageView, int placeholderRes) {
        // The two-argument DomainHelper.parse joins domain and path, and loadDear then also passes
        // that result through the one-argument parse.
        loadDear(DomainHelper.parse(domain, path), imageView, placeholderRes);
    }

    public static void glideDear(String url, ImageView imageView, Action1<DrawableRequestBuilder<String>> options) {
        DrawableRequestBuilder<String> builder = dear(url, imageView);
        // Changes count only if they are made on builder itself, because that same object is
        // loaded next; a new builder built inside the action is dropped.
        options.call(builder);
        builder.into(imageView);
    }
}
