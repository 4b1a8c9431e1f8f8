/*
 * A Serializable holder for share content: title, message, icon and url strings plus an array of
 * platform names, read and written through plain accessors.
 */
package com.welraria.g2u.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization uses a value computed from the class shape,
 * and any member change makes earlier serialized copies unreadable.
 */
public class ShareBean implements Serializable {

    private String[] share_platform;
    public String getShareTitle() {
        return share_title;
    }

    public void setShareTitle(String shareTitle) {
        this.share_title = shareTitle;
    }

    private String share_title;

    public String getShareMessage() {
        return share_message;
    }

    public void setShareMessage(String shareMessage) {
        this.share_message = shareMessage;
    }

    private String share_message;

    public String getShareIcon() {
        return share_icon;
    }

    public void setShareIcon(String shareIcon) {
        this.share_icon = shareIcon;
    }

    private String share_icon;

    public String getShareUrl() {
        return share_url;
    }

    public void setShareUrl(String shareUrl) {
        this.share_url = shareUrl;
    }

    private String share_url;

    public String[] getShare_platform() {
        return share_platform;
    }

    /**
     * Stores the caller's array itself, so later changes to its elements show through
     * getShare_platform.
     */
    public void setShare_platform(String[] share_platform) {
        this.share_platform = share_platform;
    }
}
