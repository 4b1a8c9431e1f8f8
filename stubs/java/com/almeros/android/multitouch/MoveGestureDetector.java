// Stands in for almeros' MoveGestureDetector: reports how far the focus of the touching fingers moves.
package com.almeros.android.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);

        boolean onMoveBegin(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            return true;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener mListener;
    private final PointF mFocus = new PointF();
    private final PointF mPrevFocus = new PointF();
    private final PointF mFocusDelta = new PointF();
    private boolean mInProgress;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        mListener = listener;
    }

    /** The focus point's move since the last move the listener took. */
    public PointF getFocusDelta() {
        return mFocusDelta;
    }

    public float getFocusX() {
        return mFocus.x;
    }

    public float getFocusY() {
        return mFocus.y;
    }

    private static void focusOf(MotionEvent event, PointF out, int skipIndex) {
        float x = 0;
        float y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipIndex) {
                continue;
            }
            x += event.getX(i);
            y += event.getY(i);
            count++;
        }
        if (count > 0) {
            out.set(x / count, y / count);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                focusOf(event, mPrevFocus, -1);
                mFocus.set(mPrevFocus);
                mFocusDelta.set(0, 0);
                // This stub asks the listener to begin on the first finger down, while almeros'
                // detector asks on the first move after it.
                mInProgress = mListener.onMoveBegin(this);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                focusOf(event, mPrevFocus, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the focus jumps when a finger leaves; start measuring again from the remaining ones
                focusOf(event, mPrevFocus, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                focusOf(event, mFocus, -1);
                mFocusDelta.set(mFocus.x - mPrevFocus.x, mFocus.y - mPrevFocus.y);
                if (mInProgress && mListener.onMove(this)) {
                    mPrevFocus.set(mFocus);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mInProgress) {
                    mListener.onMoveEnd(this);
                }
                mInProgress = false;
                break;
        }
        return true;
    }
}
