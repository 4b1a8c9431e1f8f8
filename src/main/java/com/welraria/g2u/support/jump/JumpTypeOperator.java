/*
 * Holds the redirect and card info for one jump and defines the contract for it: a subclass
 * chooses an IJump strategy in buildJump, and walk runs that strategy.
 */
package com.welraria.g2u.support.jump;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.card.CardInfoTransferModel;

public abstract class JumpTypeOperator {
    @NonNull
    private Redirect redirect;
    private CardInfoTransferModel cardInfo;

    public JumpTypeOperator(Redirect redirect, CardInfoTransferModel cardInfo) {
        this.redirect = redirect;
        this.cardInfo = cardInfo;
    }

    @NonNull
    public Redirect getRedirect() {
        return redirect;
    }

    public CardInfoTransferModel getCardInfo() {
        return cardInfo;
    }

    /**
     * A new strategy is built on every call, and it receives the redirect passed here rather than
     * the stored one.
     */
    public void walk(Context context, Redirect redirect) {
        buildJump().walk(context, redirect);
    }

    @NonNull
    public abstract IJump<Redirect> buildJump();
}
