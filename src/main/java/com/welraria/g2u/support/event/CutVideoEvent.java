package com.welraria.g2u.support.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/**
 * A prepared (cut or merged) video, with the tag of the request it answers.
 */
public class CutVideoEvent {

    private MediaBean media;
    private String tag;

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
