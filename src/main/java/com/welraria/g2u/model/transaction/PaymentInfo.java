/*
 * Holds a payment response, made up of an order and an order string, together with the numeric
 * codes for the payment channels.
 */
package com.welraria.g2u.model.transaction;

import com.alnorio.smartpay.PayType;

public class PaymentInfo {
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;
    public static final int PAY_TYPE_APPLE = 3;
    /**
     * Maps a PayType to its code by identity comparison: WECHAT gives 2, ALIPAY gives 1, and any
     * other value, including null, gives 0. PAY_TYPE_APPLE is never returned here.
     */
    public static final int payTypeCode(PayType type) {
        if (PayType.WECHAT == type) {
            return PAY_TYPE_WECHAT;
        }

        if (PayType.ALIPAY == type) {
            return PAY_TYPE_ALIPAY;
        }

        return 0;
    }

    private PaymentOrderInfo order;
    private String order_string;
    public PaymentOrderInfo getOrder() {
        return order;
    }

    public void setOrder(PaymentOrderInfo order) {
        this.order = order;
    }
    public String getOrder_string() {
        return order_string;
    }

    public void setOrder_string(String order_string) {
        this.order_string = order_string;
    }

}
