package com.welraria.g2u.model.transaction;

import com.welraria.g2u.model.ProductInfo;

/**
 * One product in an order.
 */
public class OrderItemInfo {

    private ProductInfo product;

    public ProductInfo getProduct() {
        return product;
    }
}
