// Stands in for the SmartPay billing library's SmartPayResult (the outcome of one payment).
package com.alnorio.smartpay;

public class SmartPayResult {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_UNPAID = 2;
    public static final int STATUS_CANCEL = 3;

    private final int status;
    private final String result;

    public SmartPayResult(int status, String result) {
        this.status = status;
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
