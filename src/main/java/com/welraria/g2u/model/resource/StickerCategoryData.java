package com.welraria.g2u.model.resource;

import java.io.Serializable;

/**
 * A sticker tag in the editor: a real tag, the purchased groups, or the entry to the store
 * (mall). checked is the selection on the device.
 */
public class StickerCategoryData implements Serializable {

    private int id;
    private String name;
    private String cover_url;
    private boolean mall;
    private boolean purchased;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public boolean isMall() {
        return mall;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
