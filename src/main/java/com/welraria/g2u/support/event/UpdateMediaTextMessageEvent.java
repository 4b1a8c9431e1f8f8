/*
 * Carries a text string with two flags, isNew and isCardText.
 */
package com.welraria.g2u.support.event;

public class UpdateMediaTextMessageEvent {
    String mediaText;
    boolean mIsNew;
    boolean isCardText;

    /**
     * Leaves isCardText false.
     */
    public UpdateMediaTextMessageEvent(String mediaText, boolean isNew) {
        this.mediaText = mediaText;
        mIsNew = isNew;
    }

    public UpdateMediaTextMessageEvent(String mediaText, boolean isNew, boolean isCardText) {
        this.mediaText = mediaText;
        mIsNew = isNew;
        this.isCardText = isCardText;
    }

    public String getMediaText() {
        return mediaText;
    }

    /**
     * Read isNew through this getter; the getter uses a get prefix rather than is.
     */
    public boolean getIsNew() {
        return mIsNew;
    }

    public boolean isCardText() {
        return isCardText;
    }
}
