/*
 * Abstract base for card renderers that holds one CardObjectModel, which subclasses read through
 * getCardObjectModel. Subclasses implement a start, seekTo, end cycle. In the subclasses here,
 * start prepares decoders or bitmaps, seekTo draws one time step onto the given Canvas, and end
 * releases them.
 */
package com.welraria.g2u.core.card;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.welraria.g2u.model.card.CardObjectModel;

public abstract class BaseCoreModel {

    private CardObjectModel cardObjectModel;

    public BaseCoreModel(CardObjectModel cardObjectModel) {
        this.cardObjectModel = cardObjectModel;
    }

    public CardObjectModel getCardObjectModel() {
        return cardObjectModel;
    }

    public void setCardObjectModel(CardObjectModel cardObjectModel) {
        this.cardObjectModel = cardObjectModel;
    }

    public abstract void start();

    public abstract void seekTo(int position, int videoTime, Canvas canvas, Paint paint);

    public abstract void end();
}
