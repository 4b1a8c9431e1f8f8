/*
 * Supplies the card info model to an editor on request.
 */
package com.welraria.g2u.widgets.editors;

import com.welraria.g2u.model.card.CardInfoModel;

public interface EditCardInfoCallback {

    CardInfoModel getCardInfo();

}
