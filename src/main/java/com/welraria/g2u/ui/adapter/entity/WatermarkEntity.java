/*
 * Holds what one adapter item needs to show a watermark choice: a type code from IWatermarkType (0
 * for none, 1 for online), a pin flag, and an optional WatermarkModel. Each constructor covers one
 * combination of these. Anything a constructor skips keeps the Java default, so isPin is false and
 * the model is null. Only the pin flag can change after construction.
 */
package com.welraria.g2u.ui.adapter.entity;

import com.welraria.g2u.model.watermark.WatermarkModel;

public class WatermarkEntity {

    /**
     * Plain int constants rather than an enum, so the type arrives as a raw int in
     * getWatermarkType.
     */
    public interface IWatermarkType {
        int NoWatermark = 0;
        int OnlineWatermark = 1;
    }
    int watermarkType;
    /**
     * Toggled through setPin; the only field that can change after construction.
     */
    boolean isPin;
    WatermarkModel watermarkModel;

    public WatermarkEntity(int watermarkType) {
        this.watermarkType = watermarkType;
    }

    public WatermarkEntity(boolean isPin, int watermarkType) {
        this.isPin = isPin;
        this.watermarkType = watermarkType;
    }

    public WatermarkEntity(int watermarkType, WatermarkModel watermarkModel) {
        this.watermarkType = watermarkType;
        this.watermarkModel = watermarkModel;
    }

    public WatermarkEntity(boolean isPin, int watermarkType, WatermarkModel watermarkModel) {
        this.isPin = isPin;
        this.watermarkType = watermarkType;
        this.watermarkModel = watermarkModel;
    }

    public void setPin(boolean pin) {
        isPin = pin;
    }

    public boolean isPin() {
        return isPin;
    }

    public int getWatermarkType() {
        return watermarkType;
    }

    public WatermarkModel getWatermarkModel() {
        return watermarkModel;
    }
}
