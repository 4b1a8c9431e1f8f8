/*
 * Places ad items into an adapter by position. process rewrites each item's 1-based position into
 * an adapter index, subtracting the extra columns taken by earlier items in the list. addAll then
 * inserts each item through the callback, recording inserted positions in mAdvertState. reset
 * clears that record so positions can be used again.
 */
package com.welraria.g2u.helper;

import android.util.SparseArray;

import java.util.List;

/**
 * 广告处理
 */

public class AdvertProcessHelper<T> {
    private AdvertCallback<T> mAdvertCallback;
    private int mAdsOffsetIndex = 0;
    private SparseArray<Boolean> mAdvertState = new SparseArray<>();

    public AdvertProcessHelper(AdvertCallback<T> advertCallback) {
        mAdvertCallback = advertCallback;
    }

    public void process(List<T> list) {
        mAdsOffsetIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            T t = list.get(i);
            int position = mAdvertCallback.getPosition(t);
            // Example: positions 3 and 6, where the first spans 2 columns. The first becomes
            // 3-1-0=2, the offset becomes 1, and the second becomes 6-1-1=4.
            int pos = position - 1 - mAdsOffsetIndex;
            mAdvertCallback.setPosition(t, pos);
            mAdsOffsetIndex += mAdvertCallback.getColspan(t) - 1;
        }
    }

    public boolean contains(int position) {
        int adapterCount = mAdvertCallback.getAdapterCount();
        Boolean state = mAdvertState.get(position);
        // A position counts as taken if an item was already inserted there, or if it is at or past
        // the current adapter count. Items beyond the loaded data are therefore skipped.
        return (state != null && state) || position >= adapterCount;
    }

    public void addAll(List<T> list) {
        for (int i = 0; i < list.size(); i++) {
            T t = list.get(i);
            int position = mAdvertCallback.getPosition(t);
            if (!contains(position)) {
                mAdvertState.put(position, true);
                mAdvertCallback.insertPageDataItem(position, t);
            }
        }
    }

    /**
     * Clears the offset and the inserted positions, so the next addAll can insert at those
     * positions again.
     */
    public void reset() {
        mAdsOffsetIndex = 0;
        mAdvertState.clear();
    }

    public interface AdvertCallback<A> {
        int getAdapterCount();

        int getColspan(A a);

        int getPosition(A a);

        void setPosition(A a, int position);

        void insertPageDataItem(int position, A a);
    }
}
