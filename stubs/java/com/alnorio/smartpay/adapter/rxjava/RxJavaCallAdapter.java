// Stands in for the SmartPay billing library's RxJavaCallAdapter: a payment as an rx Observable of its result.
package com.alnorio.smartpay.adapter.rxjava;

import android.app.Activity;

import com.alnorio.smartpay.SmartPay;
import com.alnorio.smartpay.SmartPayResult;

import rx.Observable;

public class RxJavaCallAdapter {
    private final Activity activity;

    private RxJavaCallAdapter(Activity activity) {
        this.activity = activity;
    }

    public static RxJavaCallAdapter create(Activity activity) {
        return new RxJavaCallAdapter(activity);
    }

    public Observable<SmartPayResult> adapt(SmartPay pay) {
        return Observable.fromCallable(pay::pay);
    }
}
