// Stands in for daimajia swipe's SwipeAdapterInterface: tells the item manager which view of a row is its SwipeLayout.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {

    int getSwipeLayoutResourceId(int position);
}
