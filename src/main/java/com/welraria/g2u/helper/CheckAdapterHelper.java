package com.welraria.g2u.helper;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the checked items of an adapter in the order they were checked. Each change is passed
 * to the listener (which mirrors it into the item) and the row is redrawn.
 */
public class CheckAdapterHelper<T> {

    /**
     * An adapter with checkable rows.
     */
    public interface CheckAdapter<T> {

        void setCheckedPosition(int position, boolean checked);

        List<T> getCheckedList();

        List<T> getData();
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(int position, boolean checked);
    }

    private final List<T> mCheckedList = new ArrayList<>();

    private final OnCheckedChangeListener mListener;

    public CheckAdapterHelper(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public void setCheckedPosition(CheckAdapter<T> adapter, int position, boolean checked) {
        List<T> data = adapter.getData();
        if (data == null || position < 0 || position >= data.size()) {
            return;
        }
        T item = data.get(position);
        if (checked) {
            if (!mCheckedList.contains(item)) {
                mCheckedList.add(item);
            }
        } else {
            mCheckedList.remove(item);
        }
        if (mListener != null) {
            mListener.onCheckedChanged(position, checked);
        }
        if (adapter instanceof RecyclerView.Adapter) {
            ((RecyclerView.Adapter) adapter).notifyItemChanged(position);
        }
    }

    public List<T> getCheckedList() {
        return mCheckedList;
    }

    public void clear() {
        mCheckedList.clear();
    }
}
