// Stands in for the SmartPay billing library (plain stand-in, no payment service): every payment answers unpaid.
package com.alnorio.smartpay;

import android.app.Activity;

import com.alnorio.smartpay.adapter.rxjava.RxJavaCallAdapter;

public class SmartPay {
    private final Activity activity;
    private PayType payType;
    private String params;
    private RxJavaCallAdapter callAdapter;

    private SmartPay(Activity activity) {
        this.activity = activity;
    }

    public static SmartPay with(Activity activity) {
        return new SmartPay(activity);
    }

    public SmartPay payType(PayType payType) {
        this.payType = payType;
        return this;
    }

    /** The order string the payment channel would be given. */
    public SmartPay params(String params) {
        this.params = params;
        return this;
    }

    public SmartPay callAdapter(RxJavaCallAdapter callAdapter) {
        this.callAdapter = callAdapter;
        return this;
    }

    /** The payment, in the form the call adapter gives (an rx Observable of SmartPayResult). */
    public <T> T as(Class<T> type) {
        if (callAdapter == null) throw new IllegalStateException("no call adapter");
        return type.cast(callAdapter.adapt(this));
    }

    /** Runs the payment: no payment channel is reachable in this build, so it stays unpaid. */
    public SmartPayResult pay() {
        if (payType == null || params == null || params.isEmpty()) {
            return new SmartPayResult(SmartPayResult.STATUS_UNPAID, "missing pay type or order");
        }
        return new SmartPayResult(SmartPayResult.STATUS_UNPAID, payType + " unpaid: no payment service available");
    }

    public Activity getActivity() {
        return activity;
    }
}
