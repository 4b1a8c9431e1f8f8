package com.welraria.g2u.model.transaction;

/**
 * A top-up tier: face_amount coins for rmb_amount yuan, plus first_extra_face_amount on a first
 * top-up. checked is the selection on the device.
 */
public class RechargeInfo {

    private int id;
    private int face_amount;
    private float rmb_amount;
    private int first_extra_face_amount;
    private boolean checked;

    public int getId() {
        return id;
    }

    public int getFace_amount() {
        return face_amount;
    }

    public float getRmb_amount() {
        return rmb_amount;
    }

    public int getFirst_extra_face_amount() {
        return first_extra_face_amount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
