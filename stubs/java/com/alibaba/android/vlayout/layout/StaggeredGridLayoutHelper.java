// Stands in for vlayout's StaggeredGridLayoutHelper: a section laid out as a staggered grid of the given lanes.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class StaggeredGridLayoutHelper extends LayoutHelper {

    private int mLanes;

    public StaggeredGridLayoutHelper() {
        this(1);
    }

    public StaggeredGridLayoutHelper(int lanes) {
        mLanes = Math.max(1, lanes);
    }

    public void setLane(int lanes) {
        mLanes = Math.max(1, lanes);
    }

    @Override
    public int getLanes() {
        return mLanes;
    }
}
