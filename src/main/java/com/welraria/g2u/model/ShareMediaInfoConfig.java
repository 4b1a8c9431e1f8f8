/*
 * Extends ShareMediaInfo with the app's own G2U_SHARE_MEDIA value, ids for a selected label and
 * icon, and an optional Config holding an alpha value. The single constructor fills the inherited
 * fields through the four-argument super constructor. The selected ids stay 0 and config stays
 * null until their setters are called.
 */
package com.welraria.g2u.model;

import com.welraria.g2u.enums.G2U_SHARE_MEDIA;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMediaInfoConfig extends ShareMediaInfo {

    private G2U_SHARE_MEDIA g2UShareMedia;

    private int labelSelectResId;

    private int iconSelectResId;

    private Config config;

    public int getLabelSelectResId() {
        return labelSelectResId;
    }

    public void setLabelSelectResId(int labelSelectResId) {
        this.labelSelectResId = labelSelectResId;
    }

    public int getIconSelectResId() {
        return iconSelectResId;
    }

    public void setIconSelectResId(int iconSelectResId) {
        this.iconSelectResId = iconSelectResId;
    }

    /**
     * Because this is the only constructor, the subclass has no no-argument form, unlike its
     * parent.
     */
    public ShareMediaInfoConfig(G2U_SHARE_MEDIA g2UShareMedia, SHARE_MEDIA shareMedia, int labelResId, int iconResId, int textColorResId) {
        super(shareMedia, labelResId, iconResId, textColorResId);
        this.g2UShareMedia = g2UShareMedia;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public G2U_SHARE_MEDIA getG2UShareMedia() {
        return g2UShareMedia;
    }

    public void setG2UShareMedia(G2U_SHARE_MEDIA g2UShareMedia) {
        this.g2UShareMedia = g2UShareMedia;
    }

    /**
     * Being a static nested class, it can be created without a ShareMediaInfoConfig instance, for
     * example new ShareMediaInfoConfig.Config(0.5f).
     */
    public static class Config {

        private float alpha;

        public Config(float alpha) {
            this.alpha = alpha;
        }

        public float getAlpha() {
            return alpha;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }
    }
}
