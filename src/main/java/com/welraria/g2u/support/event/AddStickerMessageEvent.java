/*
 * Pairs a sticker model with a sticker path. Both are set only in the constructor, since there are
 * no setters.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.StickerGroupModel;

public class AddStickerMessageEvent {
    private StickerGroupModel.StickerModel stickerModel;
    private String stickerPath;

    /**
     * Neither argument is checked, so either may be null.
     */
    public AddStickerMessageEvent(StickerGroupModel.StickerModel stickerModel, String stickerPath) {
        this.stickerModel = stickerModel;
        this.stickerPath = stickerPath;
    }

    public StickerGroupModel.StickerModel getStickerModel() {
        return stickerModel;
    }

    public String getStickerPath() {
        return stickerPath;
    }
}
