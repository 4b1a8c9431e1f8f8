/*
 * Wraps a gallery MediaBean with a checked flag and a second boolean, tempIndex, for use in
 * selection lists.
 */
package com.welraria.g2u.ui.adapter.entity;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class MediaEntity {

    private boolean checked;
    private boolean tempIndex;
    private MediaBean media;

    public MediaEntity(MediaBean media) {
        this.media = media;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    public boolean isTempIndex() {
        return tempIndex;
    }

    public void setTempIndex(boolean tempIndex) {
        this.tempIndex = tempIndex;
    }

    /**
     * Shows only the flag and the media; for example, a checked item prints checked=true->
     * followed by the MediaBean's own toString.
     */
    @Override
    public String toString() {
        return "checked=" + checked + "->" + media;
    }
}
