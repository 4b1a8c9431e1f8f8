// Stands in for daimajia swipe's SwipeItemRecyclerMangerImpl: the item manager for a RecyclerView adapter.
package com.daimajia.swipe.implments;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {

    public SwipeItemRecyclerMangerImpl(SwipeAdapterInterface adapter) {
        super(adapter);
    }
}
