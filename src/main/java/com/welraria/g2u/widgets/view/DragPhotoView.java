/*
 * Extends PhotoView with swipe-down dismissal. dispatchTouchEvent records the down point and turns
 * a downward move past the touch slop into a drag that translates the view. On release it either
 * hands the offset to the exit listener or animates the photo back. While zoomed in, or with more
 * than one pointer, every event goes straight to PhotoView.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import uk.co.senab.photoview.PhotoView;

/**
 * Zoomable photo that can be dragged down, when not zoomed in, to leave: past a threshold the exit
 * listener is called, otherwise the photo slides back.
 */
public class DragPhotoView extends PhotoView {

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float modifier, int settleDuration);
    }

    /**
     * Drag distance, as a fraction of the view height, that triggers an exit.
     */
    private static final float EXIT_FRACTION = 0.2f;
    private static final int SETTLE_DURATION = 300;

    private OnExitListener mExitListener;
    private float mDownX;
    private float mDownY;
    /**
     * Set on the first move past the slop and cleared on down and on release; while it is true,
     * move events are consumed here.
     */
    private boolean mDragging;
    private final int mTouchSlop;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnExitListener(OnExitListener listener) {
        mExitListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A scale above 1.01 counts as zoomed in.
        if (getScale() > 1.01f || event.getPointerCount() > 1) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - mDownY;
                // Only downward motion starts a drag. Once a drag has started, X follows the
                // finger in both directions, while Y is clamped at zero so the photo never moves
                // above its resting place.
                if (!mDragging && dy > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    setTranslationX(event.getRawX() - mDownX);
                    setTranslationY(Math.max(0, dy));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    float translateY = getTranslationY();
                    // With a height of 1000, a release at translateY 250 is past 200 and calls the
                    // listener with modifier 0.25. At 150, or when no listener is set, the photo
                    // animates back instead.
                    if (translateY > getHeight() * EXIT_FRACTION && mExitListener != null) {
                        float modifier = getHeight() > 0 ? translateY / getHeight() : 0;
                        mExitListener.onExit(this, getTranslationX(), translateY, modifier, SETTLE_DURATION);
                    } else {
                        animate().translationX(0).translationY(0).setDuration(SETTLE_DURATION).start();
                    }
                    // The release that ends a drag is consumed and not passed on to PhotoView.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
