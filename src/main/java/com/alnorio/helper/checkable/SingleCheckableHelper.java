/*
 * Stores the one checked position and, on each change, tells the adapter to uncheck and redraw the
 * old row before checking and redrawing the new one.
 */
package com.alnorio.helper.checkable;

/**
 * Keeps one row checked: checking a row unchecks the one before; null leaves none checked.
 */
public class SingleCheckableHelper {

    private final SingleCheckableAdapter mAdapter;
    private Integer mCheckedPosition;

    public SingleCheckableHelper(SingleCheckableAdapter adapter) {
        mAdapter = adapter;
    }

    public Integer getCheckedPosition() {
        return mCheckedPosition;
    }

    public void setCheckedPosition(Integer position) {
        Integer old = mCheckedPosition;
        // Checking the row that is already checked does nothing.
        if (position != null && position.equals(old)) {
            return;
        }
        // Moving from 2 to 5 calls onChecked(2, false), redraws 2, then calls onChecked(5, true)
        // and redraws 5.
        if (old != null) {
            mAdapter.onChecked(old, false);
            mAdapter.onAdapterNotifyChanged(new int[]{old});
        }
        if (position == null) {
            mCheckedPosition = null;
            return;
        }
        mCheckedPosition = position;
        mAdapter.onChecked(position, true);
        mAdapter.onAdapterNotifyChanged(new int[]{position});
    }
}
