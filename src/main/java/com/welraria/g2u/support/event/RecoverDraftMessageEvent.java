/*
 * Bundles a stored card edit model with its card info model, so a receiver gets both in one
 * message. Both are set only in the constructor.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.db.DBCardEditModel;

public class RecoverDraftMessageEvent {
    private DBCardEditModel mEditModel;
    private CardInfoModel mCardInfoModel;

    public RecoverDraftMessageEvent(DBCardEditModel editModel, CardInfoModel cardInfoModel) {
        this.mEditModel = editModel;
        this.mCardInfoModel = cardInfoModel;
    }

    public DBCardEditModel getEditModel() {
        return mEditModel;
    }

    public CardInfoModel getCardInfoModel() {
        return mCardInfoModel;
    }
}
