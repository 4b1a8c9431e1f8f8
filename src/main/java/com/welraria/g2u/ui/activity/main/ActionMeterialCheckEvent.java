/*
 * Pairs an integer material type code with a string type, both set by the constructor and exposed
 * as public fields.
 */
package com.welraria.g2u.ui.activity.main;

/**
 * 动态素材选择事件
 * 类型参考IMetarialType
 */

public class ActionMeterialCheckEvent {
    public int meterialType;
    public String sType;
    public ActionMeterialCheckEvent(int meterialType, String sType) {
        this.meterialType = meterialType;
        this.sType = sType;
    }
}
