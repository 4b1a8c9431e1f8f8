// Stands in for the SmartPay billing library's PayType (payment channels).
package com.alnorio.smartpay;

public enum PayType {
    WECHAT,
    ALIPAY
}
