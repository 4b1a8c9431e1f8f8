/*
 * Each with() call makes a new GlidePlus whose flags are read only when a Request's into() runs,
 * since each Request is an inner instance of it. into() starts a Glide load of the url, applies
 * only the options that were set, and then loads into the view.
 */
package com.alnorio.support.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Glide with a few house options: gifPlus keeps GIFs animated (source-cached), crossFade fades in,
 * circle crops round. glide() then takes the usual placeholder/error/override/load/into calls, in
 * any order before into().
 */
public class GlidePlus {

    private final Context mContext;
    /**
     * Read at into() time, so flags set after glide() still apply to that request.
     */
    private boolean mGif;
    private boolean mCrossFade;
    private boolean mCircle;

    private GlidePlus(Context context) {
        mContext = context;
    }

    public static GlidePlus with(Context context) {
        return new GlidePlus(context);
    }

    public GlidePlus gifPlus() {
        mGif = true;
        return this;
    }

    public GlidePlus crossFade() {
        mCrossFade = true;
        return this;
    }

    public GlidePlus circle() {
        mCircle = true;
        return this;
    }

    public Request glide() {
        return new Request();
    }

    /**
     * Collects the load options and runs Glide on into().
     */
    public class Request {
        private String mUrl;
        private boolean mDontAnimate;
        /**
         * Zero means no resource was given; a drawable of the same kind wins over it.
         */
        private int mPlaceholderRes;
        private Drawable mPlaceholder;
        private int mErrorRes;
        private Drawable mError;
        /**
         * The override is applied only when both sides are above zero.
         */
        private int mWidth;
        private int mHeight;

        public Request load(String url) {
            mUrl = url;
            return this;
        }

        public Request dontAnimate() {
            mDontAnimate = true;
            return this;
        }

        public Request placeholder(@DrawableRes int resId) {
            mPlaceholderRes = resId;
            return this;
        }

        public Request placeholder(Drawable drawable) {
            mPlaceholder = drawable;
            return this;
        }

        public Request error(@DrawableRes int resId) {
            mErrorRes = resId;
            return this;
        }

        public Request error(Drawable drawable) {
            mError = drawable;
            return this;
        }

        public Request override(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public void into(ImageView imageView) {
            DrawableRequestBuilder<String> builder = Glide.with(mContext).load(mUrl);
            if (mGif) {
                // Source caching is the only change gifPlus makes to the load.
                builder = builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            }
            // A placeholder drawable is preferred over a resource id when both were given; the
            // error image follows the same rule.
            if (mPlaceholder != null) {
                builder = builder.placeholder(mPlaceholder);
            } else if (mPlaceholderRes != 0) {
                builder = builder.placeholder(mPlaceholderRes);
            }
            if (mError != null) {
                builder = builder.error(mError);
            } else if (mErrorRes != 0) {
                builder = builder.error(mErrorRes);
            }
            if (mWidth > 0 && mHeight > 0) {
                builder = builder.override(mWidth, mHeight);
            }
            if (mCircle) {
                // The circle crop is added after the size override, as a bitmap transform.
                builder = builder.bitmapTransform(new CropCircleTransformation(mContext));
            }
            // dontAnimate overrides crossFade; with neither set, Glide's default animation is
            // kept.
            if (mDontAnimate) {
                builder = builder.dontAnimate();
            } else if (mCrossFade) {
                builder = builder.crossFade();
            }
            builder.into(imageView);
        }
    }
}
