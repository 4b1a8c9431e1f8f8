/*
 * Wraps the coin-payment endpoints: fetching the recharge options, asking the server for a payment
 * signature, and paging the transaction history. Each method returns an Observable that is not yet
 * subscribed, parses the reply with GsonConvert and emits on the Android main thread.
 */
package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.transaction.PaymentInfo;
import com.welraria.g2u.model.transaction.PaymentModel;
import com.welraria.g2u.model.transaction.RechargeInfoModel;
import com.welraria.g2u.model.transaction.TransactionRecordModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.alnorio.smartpay.PayType;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class TransactionRequest extends BaseRequest {

    public TransactionRequest(Context context) {
        super(context);
    }

    /**
     * F币相关接口
     */

    /** 请求支付签名串 */
    public Observable<PaymentModel> requestPaymentInfo(PayType payType,int productId, int countF, float priceCNY){
        // PaymentInfo.payTypeCode turns payType into the code the server receives. countF and
        // priceCNY are posted as face_amount and rmb_amount exactly as given, with nothing here
        // tying them to productId.
        return post(UrlHelper.getCallPaymentUrl())
                .params("pay_type", PaymentInfo.payTypeCode(payType))
                .params("ex_id", productId)
                .params("face_amount", countF)
                .params("rmb_amount", priceCNY)
                .getCall(GsonConvert.create(PaymentModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 获得充值项列表 */
    public Observable<RechargeInfoModel> requestRechargeInfoList(){
        return get(UrlHelper.getPriceListUrl())
                .getCall(GsonConvert.create(RechargeInfoModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 获得交易记录 */
    public Observable<TransactionRecordModel> requestTransactionRecord(int minId){
        // minId and the fixed 20 go to the inherited three-argument get, the same form
        // requestUserWorkList uses with a start page.
        return get(UrlHelper.getTransactionsUrl(),minId, 20)
                .getCall(GsonConvert.create(TransactionRecordModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
