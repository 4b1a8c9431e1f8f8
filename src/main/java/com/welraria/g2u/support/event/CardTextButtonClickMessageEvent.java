/*
 * Pairs an int textExtend with a card model. Both can be replaced after construction through
 * setters.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.card.CardObjectModel;

public class CardTextButtonClickMessageEvent {

    /**
     * Package-private fields, so other classes in this package can also change them directly.
     */
    int textExtend;
    CardObjectModel cardObjectModel;

    public CardTextButtonClickMessageEvent(int textExtend, CardObjectModel cardObjectModel) {
        this.textExtend = textExtend;
        this.cardObjectModel = cardObjectModel;
    }

    public int getTextExtend() {
        return textExtend;
    }

    public void setTextExtend(int textExtend) {
        this.textExtend = textExtend;
    }

    public CardObjectModel getCardObjectModel() {
        return cardObjectModel;
    }

    public void setCardObjectModel(CardObjectModel cardObjectModel) {
        this.cardObjectModel = cardObjectModel;
    }
}
