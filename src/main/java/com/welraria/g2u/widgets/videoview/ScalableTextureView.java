/*
 * Letterboxes video inside a TextureView. The caller sets the content size and then calls
 * updateTextureViewSize, which builds a scale matrix around the view centre so the content keeps
 * its aspect ratio. onSizeChanged reruns the same computation whenever the view is resized.
 */
package com.welraria.g2u.widgets.videoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that fits its content (video) size inside the view, keeping the aspect ratio.
 */
public class ScalableTextureView extends TextureView {

    private int mContentWidth;
    private int mContentHeight;

    public ScalableTextureView(Context context) {
        super(context);
    }

    public ScalableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScalableTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Setting the width or height does not rescale anything; call updateTextureViewSize once both
     * are set.
     */
    public void setContentWidth(int width) {
        mContentWidth = width;
    }

    public void setContentHeight(int height) {
        mContentHeight = height;
    }

    public int getContentWidth() {
        return mContentWidth;
    }

    public int getContentHeight() {
        return mContentHeight;
    }

    /**
     * Scales the texture so the whole content shows, centred.
     */
    public void updateTextureViewSize() {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // Skips the work until both the view size and the content size are known, leaving the
        // current transform in place.
        if (viewWidth <= 0 || viewHeight <= 0 || mContentWidth <= 0 || mContentHeight <= 0) {
            return;
        }
        float scale = Math.min(viewWidth / mContentWidth, viewHeight / mContentHeight);
        // A TextureView stretches its content over the whole view, so sx and sy are the fractions
        // that undo that stretch. For a 1080x1920 view with 1920x1080 content, scale is 0.5625, sx
        // is 1.0 and sy is about 0.32.
        float sx = mContentWidth * scale / viewWidth;
        float sy = mContentHeight * scale / viewHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTextureViewSize();
    }
}
