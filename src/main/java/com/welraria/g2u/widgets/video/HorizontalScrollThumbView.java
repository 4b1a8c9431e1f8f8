/*
 * Shows a row of video thumbnails between two spacer views inside a horizontal scroll container.
 * init builds one row that holds only a left spacer. setAdapter then appends one fixed-width
 * ImageView per thumbnail and finally the right spacer, so the row runs left spacer, thumbnails,
 * right spacer. setPlaceholderPadding sizes the two spacers, and setThumb fills the ImageView for
 * a thumbnail index.
 */
package com.welraria.g2u.widgets.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.AppCompatHorizontalScrollView;

public class HorizontalScrollThumbView extends AppCompatHorizontalScrollView implements VideoRangeSeekBar.VideoThumbAdapter {

    private ViewGroup mRootLayout;
    private View mLeftRectView;
    private View mRightRectView;

    public HorizontalScrollThumbView(Context context) {
        super(context);
        init();
    }

    public HorizontalScrollThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalScrollThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // LinearLayoutCompat lays its children out horizontally by default, so the spacers and
        // thumbnails form a single row.
        mRootLayout = new LinearLayoutCompat(getContext());
        mRootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mLeftRectView = new TextView(getContext());
        // The spacers start at zero width until setPlaceholderPadding gives them a size.
        mLeftRectView.setLayoutParams(new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        mRightRectView = new TextView(getContext());
        mRightRectView.setLayoutParams(new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the left spacer goes in here; setAdapter appends the right one after the thumbnails
        // so that it ends the row.
        mRootLayout.addView(mLeftRectView);

        addView(mRootLayout);
    }

    public void setPlaceholderPadding(int left, int right) {
        Log.d("------------->", left + "," + right);
        // Widths are in pixels; for example, left=120 leaves 120 px of blank space before the
        // first thumbnail.
        mLeftRectView.setLayoutParams(new LinearLayoutCompat.LayoutParams(left, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        mRightRectView.setLayoutParams(new LinearLayoutCompat.LayoutParams(right, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(int length) {
        for (int i = 0; i < length; i++) {
            mRootLayout.addView(newImageView());
        }
        // The right spacer is added after the loop so it sits after every thumbnail.
        mRootLayout.addView(mRightRectView);
    }

    private View newImageView() {
        ImageView item = new ImageView(getContext());
        // Every thumbnail takes its width from the thumb_item_width dimension, the same value
        // SimpleVideoThumbHelper.getItemWidth reports.
        int width = getResources().getDimensionPixelSize(R.dimen.thumb_item_width);
        item.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        item.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return item;
    }

    @Override
    public void setThumb(int position, Bitmap thumb) {
        // Child 0 is the left spacer, so thumbnail 0 is child 1; an index past the last child
        // returns null and is ignored.
        View view = mRootLayout.getChildAt(position + 1);
        if (view != null) {
            ImageView item = (ImageView) view;
            item.setImageDrawable(new BitmapDrawable(getResources(), thumb));
        }
    }


}
