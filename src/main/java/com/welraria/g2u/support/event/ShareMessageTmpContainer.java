/*
 * Keeps a share event and a card info model in static slots, so one screen can store them and
 * another can read them without passing them along. Both setters ignore null and keep the earlier
 * value. clear() is the only way to empty the slots.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.utils.LogUtil;

public class ShareMessageTmpContainer {
    private static ShareMessageEvent mContent;
    private static CardInfoModel mCardInfoModel;

    public static void setContent(CardInfoModel cardInfoModel) {
        if (cardInfoModel == null) {
            return;
        }
        mCardInfoModel = cardInfoModel;
    }

    public static void setContent(ShareMessageEvent content) {
        if (content == null) {
            return;
        }
        mContent = content;
        // Logging relies on the event's toString.
        LogUtil.d("setContent------>" + mContent);
    }

    /**
     * Logs the current share event before dropping it, then empties both slots.
     */
    public static void clear() {
        LogUtil.d("clear------>" + mContent);
        if (mContent != null) {
            mContent = null;
        }
        if (mCardInfoModel != null) {
            mCardInfoModel = null;
        }
    }

    public static ShareMessageEvent getContent() {
        return mContent;
    }

    public static CardInfoModel getCardInfoModel() {
        return mCardInfoModel;
    }
}
