/*
 * Carries an index, an id and an anniversary-day model. The three constructors fill different
 * subsets of these, and setters allow changes afterwards.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.AnniversaryDayModel;

public class UpdateAddUserMessageEvent {
    private int index;
    private int id;
    private AnniversaryDayModel model;

    /**
     * With no arguments, index and id are 0 and model is null.
     */
    public UpdateAddUserMessageEvent() {
    }

    public UpdateAddUserMessageEvent(int index, int id, AnniversaryDayModel model) {
        this.index = index;
        this.id = id;
        this.model = model;
    }

    /**
     * index stays 0 here, the same as an explicit index of 0, so receivers cannot tell whether one
     * was given.
     */
    public UpdateAddUserMessageEvent(int id, AnniversaryDayModel model) {
        this.id = id;
        this.model = model;
    }

    public int getId() {
        return id;
    }

    public AnniversaryDayModel getModel() {
        return model;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModel(AnniversaryDayModel model) {
        this.model = model;
    }
}
