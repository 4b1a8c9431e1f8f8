/*
 * Full-screen still-image splash. prepareSplash decodes the file at url into a bitmap, or shows
 * the bundled splash drawable when TextUtil.isValidate rejects the url. The view reports
 * ISplashView's defaultDuration of 0, so SplashView.Builder keeps whatever duration was set
 * through duration(). Start and pause have nothing to animate.
 */
package com.welraria.g2u.widgets.splash;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.utils.TextUtil;

public class SplashImageView extends AppCompatImageView implements ISplashView {

    private int duration = Constants.SplashShowLength;

    public SplashImageView(Context ctx) {
        this(ctx, null);
    }

    public SplashImageView(Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public SplashImageView(Context ctx, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void prepareSplash(String url) {
        try {
            if (TextUtil.isValidate(url)) {
                // decodeFile returns null for a file it cannot decode rather than throwing, which
                // leaves the view empty.
                setImageBitmap(BitmapFactory.decodeFile(url));
            } else {
                setImageDrawable(getResources().getDrawable(R.drawable.splash));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getSplashDuration() {
        return defaultDuration;
    }

    @Override
    public void onSplashStart() {

    }

    @Override
    public void onSplashPause() {

    }

    @Override
    public View getSplashView() {
        return this;
    }
}
