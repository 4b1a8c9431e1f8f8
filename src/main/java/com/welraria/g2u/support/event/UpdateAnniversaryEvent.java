package com.welraria.g2u.support.event;

import com.welraria.g2u.model.AnniversaryDayEntry;

/**
 * An important day was saved; index is the list row it came from, -1 for none.
 */
public class UpdateAnniversaryEvent {

    private final int index;
    private final AnniversaryDayEntry model;

    public UpdateAnniversaryEvent(int index, AnniversaryDayEntry model) {
        this.index = index;
        this.model = model;
    }

    public int getIndex() {
        return index;
    }

    public AnniversaryDayEntry getModel() {
        return model;
    }
}
