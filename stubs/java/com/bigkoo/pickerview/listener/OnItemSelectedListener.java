// Stands in for bigkoo pickerview's OnItemSelectedListener: told when a WheelView settles on an item.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
