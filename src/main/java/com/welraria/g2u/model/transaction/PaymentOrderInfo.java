package com.welraria.g2u.model.transaction;

/**
 * The top-up order a payment is made for; nothing reads its fields yet.
 */
public class PaymentOrderInfo {
}
