/*
 * Holds one color choice: its index, the color value, drawable IDs for the normal and selected
 * states, a pin flag and two progress values, with Lombok supplying accessors.
 */
package com.welraria.g2u.ui.adapter.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class AddColorEntity implements Serializable{

    @Expose
    private int selectDrawableID;
    @Expose
    private int drawableID;
    @Expose
    private int colorIndex;
    @Expose
    private int color;

    public AddColorEntity(int colorIndex, int selectDrawableID, int drawableID,
                          int color, boolean pin) {
        this.colorIndex = colorIndex;
        this.selectDrawableID = selectDrawableID;
        this.drawableID = drawableID;
        this.color = color;
        this.pin = pin;
    }

    /**
     * Leaves both drawable IDs, pin and the two progress values at zero or false.
     */
    public AddColorEntity(int colorIndex, int color) {
        this.colorIndex = colorIndex;
        this.color = color;
    }

    public AddColorEntity() {

    }

    @Expose
    private boolean pin;

    /**
     * No constructor sets colorProgress or lightnessProgress, so they change only through the
     * Lombok setters.
     */
    @Expose
    private int colorProgress;
    @Expose
    private int lightnessProgress;
}
