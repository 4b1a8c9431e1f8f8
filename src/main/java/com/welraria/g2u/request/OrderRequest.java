/*
 * Sends order requests: create, confirm and purchase each POST the same item list and coupon id to
 * a different endpoint. requestOrderList pages through past purchases. Every method returns an
 * Observable that delivers on the main thread.
 */
package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.transaction.OrderInfoModel;
import com.welraria.g2u.model.transaction.OrderListModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class OrderRequest extends BaseRequest {

    public OrderRequest(Context context) {
        super(context);
    }

    /**
     * Items are sent as indexed form keys. Example: itemIds {5, 9} gives items[0][id]=5 and
     * items[1][id]=9. coupon_id is always sent, even when it is 0 or less.
     */
    public Observable<OrderInfoModel> requestCreateOrder(int[] itemIds, int couponId){
        PostRequest request = post(UrlHelper.getOrderCreateUrl());
        for (int i = 0; i < itemIds.length; i++) {
            request.params(String.format("items[%d][id]", i), itemIds[i]);
        }
        request.params("coupon_id", couponId);

        return request
                .getCall(GsonConvert.create(OrderInfoModel.class), RxAdapter.<OrderInfoModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same parameter layout as requestCreateOrder, sent to the confirm endpoint.
     */
    public Observable<OrderInfoModel> requestConfirmOrder(int[] itemIds, int couponId){
        PostRequest request = post(UrlHelper.getOrderConfirmUrl());
        for (int i = 0; i < itemIds.length; i++) {
            request.params(String.format("items[%d][id]", i), itemIds[i]);
        }
        request.params("coupon_id", couponId);

        return request
                .getCall(GsonConvert.create(OrderInfoModel.class), RxAdapter.<OrderInfoModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same parameter layout again, sent to the purchase endpoint.
     */
    public Observable<OrderInfoModel> requestPurchase(int[] itemIds, int couponId){
        PostRequest request = post(UrlHelper.getPurchaseUrl());
        for (int i = 0; i < itemIds.length; i++) {
            request.params(String.format("items[%d][id]", i), itemIds[i]);
        }
        request.params("coupon_id", couponId);

        return request
                .getCall(GsonConvert.create(OrderInfoModel.class), RxAdapter.<OrderInfoModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Past purchases are paged 20 at a time.
     */
    public Observable<OrderListModel> requestOrderList(int page) {
        return get(UrlHelper.getPurchasedUrl(), page, 20)
                .getCall(GsonConvert.create(OrderListModel.class), RxAdapter.<OrderListModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
