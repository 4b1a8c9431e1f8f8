/*
 * Full-screen GIF splash. prepareSplash decodes a GIF file into a GifDrawable and shows it, and
 * the drawable's length becomes the splash duration. onSplashStart and onSplashPause start and
 * pause its animation. Every method tolerates a missing drawable, which is null until a GIF
 * decodes.
 */
package com.welraria.g2u.widgets.splash;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welraria.g2u.utils.TextUtil;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashGifView extends GifImageView implements ISplashView {

    public SplashGifView(Context ctx) {
        this(ctx, null);
    }

    public SplashGifView(Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public SplashGifView(Context ctx, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Ignores the GIF's aspect ratio and takes exactly the size offered. With match-parent in a
     * 1080x1920 parent, the view measures 1080x1920 and center-crop fills it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public GifDrawable gifDrawable;

    @Override
    public void prepareSplash(String url) {
        //加载资源
        try {
            // A rejected url leaves gifDrawable at its earlier value, null on first use, and the
            // next line shows that value.
            if (TextUtil.isValidate(url)) {
                gifDrawable = new GifDrawable(url);
            }
            setImageDrawable(gifDrawable);
        } catch (IOException e) {
            // An unreadable file is only logged. If no GIF loaded before, nothing is shown and the
            // duration stays 0.
            e.printStackTrace();
        }
    }

    @Override
    public int getSplashDuration() {
        return gifDrawable == null ? 0 : gifDrawable.getDuration();
    }

    @Override
    public void onSplashStart() {
        if (gifDrawable != null && !gifDrawable.isPlaying()) {
            gifDrawable.start();
        }
    }

    @Override
    public void onSplashPause() {
        if (gifDrawable != null && gifDrawable.isPlaying()) {
            gifDrawable.pause();
        }
    }

    @Override
    public View getSplashView() {
        return this;
    }
}
