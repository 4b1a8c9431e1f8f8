// Stands in for vlayout's VirtualLayoutManager: a vertical staggered grid whose column count the DelegateAdapter sets from its sections.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class VirtualLayoutManager extends StaggeredGridLayoutManager {

    public static final int VERTICAL = StaggeredGridLayoutManager.VERTICAL;

    public VirtualLayoutManager(Context context) {
        this(context, VERTICAL);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        super(1, orientation);
        setGapStrategy(GAP_HANDLING_NONE);
    }
}
