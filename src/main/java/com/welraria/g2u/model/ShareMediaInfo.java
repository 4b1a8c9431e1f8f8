/*
 * Pairs an Umeng SHARE_MEDIA platform value with int ids for its label, icon and text color, as a
 * plain data holder with accessors.
 */
package com.welraria.g2u.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMediaInfo {

    private SHARE_MEDIA shareMedia;

    private int labelResId;

    private int iconResId;

    private int textColorResId;

    /**
     * Leaves textColorResId at 0. The four-argument constructor or setTextColorResId supplies it.
     */
    public ShareMediaInfo(SHARE_MEDIA shareMedia, int labelResId, int iconResId) {
        this.shareMedia = shareMedia;
        this.labelResId = labelResId;
        this.iconResId = iconResId;
    }

    public ShareMediaInfo(SHARE_MEDIA shareMedia, int labelResId, int iconResId, int textColorResId) {
        this.shareMedia = shareMedia;
        this.labelResId = labelResId;
        this.iconResId = iconResId;
        this.textColorResId = textColorResId;
    }

    /**
     * Leaves shareMedia null and all three ids at 0 until the setters fill them.
     */
    public ShareMediaInfo() {

    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public void setLabelResId(int labelResId) {
        this.labelResId = labelResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getTextColorResId() {
        return textColorResId;
    }

    public void setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
    }
}
