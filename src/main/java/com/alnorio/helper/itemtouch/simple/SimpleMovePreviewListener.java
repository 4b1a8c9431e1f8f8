/*
 * Feeds touches to a GestureDetector while only watching them. Its long press marks a preview as
 * running, so the next intercept call returns true and the list hands the rest of the gesture to
 * onTouchEvent. Moves there preview any new item under the finger, and lifting or cancelling ends
 * the preview and clears the state.
 */
package com.alnorio.helper.itemtouch.simple;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * After a long press on a list item, previews the item under the finger (and each new one the
 * finger slides onto) until the finger lifts; the list does not scroll meanwhile.
 */
public class SimpleMovePreviewListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView mRecyclerView;
    private final OnMovePreviewListener mListener;
    private final GestureDetector mGestureDetector;
    private boolean mPreviewing;
    /**
     * Last position previewed in this gesture, so staying over one item previews it only once.
     */
    private int mPreviewPosition = RecyclerView.NO_POSITION;

    public SimpleMovePreviewListener(RecyclerView recyclerView, OnMovePreviewListener listener) {
        mRecyclerView = recyclerView;
        mListener = listener;
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                mPreviewing = true;
                // Cleared so the first item is previewed even when it matches the last gesture's
                // item.
                mPreviewPosition = RecyclerView.NO_POSITION;
                preview(e);
            }
        });
    }

    private void preview(MotionEvent e) {
        View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        // Gaps between rows, and rows without an adapter position, are skipped.
        if (child == null) return;
        int position = mRecyclerView.getChildAdapterPosition(child);
        if (position != RecyclerView.NO_POSITION && position != mPreviewPosition) {
            mPreviewPosition = position;
            mListener.onPreview(child, position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning true takes the gesture from the list, which also stops the list from
        // scrolling.
        return mPreviewing;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                preview(e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPreviewing = false;
                mPreviewPosition = RecyclerView.NO_POSITION;
                mListener.onCancelPreview();
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
