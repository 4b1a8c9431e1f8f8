/*
 * Immutable event that carries only the bought product's id, set once when it is created.
 */
package com.welraria.g2u.support.event;

/**
 * A product was bought.
 */
public class CreateOrderMsgEvent {

    private final int productId;

    public CreateOrderMsgEvent(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }
}
