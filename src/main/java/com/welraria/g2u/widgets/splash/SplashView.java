/*
 * Picks, configures and places a splash view for a media file, then passes pause and start on to
 * it. Callers chain Builder.bind(parent) first, optionally duration, then load(url). load chooses
 * a video, image or GIF view by file extension, prepares it and settles the duration. create or
 * show copies the builder's state into a SplashView and adds the chosen view to the parent. The
 * SplashView then forwards onStart and onPause to that view, reports the settled duration, and
 * clear frees image memory.
 */
package com.welraria.g2u.widgets.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welraria.g2u.utils.FilenameUtils;
import com.welraria.g2u.utils.LogUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashView {
    private Context mContext;
    private View mView;
    private ISplashView splashView;

    /**
     * Records which of the three SplashType codes load chose; it is VideoType until load matches
     * an extension.
     */
    private int mDefaultType;
    private int mDefaultDuration;

    public SplashView(Context context, Builder builder) {
        mContext = context;

        mDefaultType = builder.mDefaultType;
        mDefaultDuration = builder.mDefaultDuration;
        mView = builder.mView;
        splashView = builder.splashView;
    }

    public static class Builder {
        private int mDefaultType = SplashType.VideoType;
        private int mDefaultDuration;

        private Context mContext;
        private View mView;
        private ISplashView splashView;

        /**
         * Must be set through bind before setOnClickListener and create; otherwise those two calls
         * only log an error.
         */
        private ViewGroup mParent;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder bind(ViewGroup parent) {
            mParent = parent;
            return this;
        }

        /**
         * Extensions are matched by exact string equality, so upper-case ones such as MP4 match
         * nothing. On first use an unmatched url creates no view, so create adds nothing to the
         * parent.
         */
        public Builder load(String url) {
            String ext = FilenameUtils.getExtension(url);
            int matchType = -1;
            switch (ext) {
                case "mp4":
                    matchType = 0;
                    break;
                case "mov":
                    matchType = 1;
                    break;
                case "png":
                    matchType = 2;
                    break;
                case "jpg":
                    matchType = 3;
                    break;
                case "jpeg":
                    matchType = 4;
                    break;
                case "gif":
                    matchType = 5;
                    break;
            }

            switch (matchType) {
                case 0:
                case 1:
                    mDefaultType = SplashType.VideoType;
                    splashView = new SplashVideoView(mContext);
                    break;
                case 2:
                case 3:
                case 4:
                    mDefaultType = SplashType.ImageType;
                    splashView = new SplashImageView(mContext);
                    break;
                case 5:
                    mDefaultType = SplashType.GifType;
                    splashView = new SplashGifView(mContext);
                    break;
            }

            if (splashView != null) {
                splashView.prepareSplash(url);
                // A duration set earlier through duration() overrides the media length. For
                // example, duration(3000) followed by loading a 5000 ms video gives 3000, while no
                // earlier duration gives 5000. An image reports 0, so only the earlier value can
                // apply.
                mDefaultDuration = splashView.changeDuration(splashView.getSplashDuration(), mDefaultDuration);
                mView = splashView.getSplashView();
            }

            return this;
        }

        /**
         * Called after load, this replaces the settled duration, including any media length.
         */
        public Builder duration(int duration) {
            mDefaultDuration = duration;

            return this;
        }

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            if (mParent == null) {
                LogUtil.e("splash的是parent为空!!!");
            } else {
                // The listener goes on the parent, so a tap anywhere in the parent triggers it,
                // not just a tap on the media.
                mParent.setOnClickListener(onClickListener);
            }
            return this;
        }

        public SplashView create() {
            SplashView splashView = new SplashView(mContext, this);
            if (mParent == null) {
                LogUtil.e("splash的是parent为空!!!");
            } else if (mView != null) {
                // mView is null when no extension matched; nothing is added, but the SplashView is
                // still returned.
                mParent.addView(mView);
            }
            return splashView;
        }

        public SplashView show() {
            return create();
        }
    }

    /**
     * Frees the view's bitmap and drops the view reference. splashView is kept, so onStart and
     * onPause still reach it.
     */
    public void clear() {
        // SplashGifView is also an ImageView, but its GifDrawable is not a BitmapDrawable, so this
        // branch recycles only SplashImageView bitmaps. A video view matches neither check.
        if (mView instanceof ImageView) {
            Drawable drawable = ((ImageView) mView).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        // The isRecycled check avoids recycling a GIF drawable that was already freed elsewhere.
        if (mView instanceof GifImageView) {
            Drawable drawable = ((GifImageView) mView).getDrawable();
            if (drawable != null && drawable instanceof GifDrawable) {
                GifDrawable gifDrawable = ((GifDrawable) drawable);
                if (!gifDrawable.isRecycled()) {
                    gifDrawable.recycle();
                }
            }
        }

        // The view stays attached to its parent; only this reference is dropped.
        mView = null;
    }

    public int getSplashDuration() {
        return mDefaultDuration;
    }

    public void onPause() {
        if (splashView != null) {
            splashView.onSplashPause();
        }
    }

    public void onStart() {
        if (splashView != null) {
            splashView.onSplashStart();
        }
    }
}
