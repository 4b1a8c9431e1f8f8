/*
 * Reads the user's coin balance and stores the amount in SharePreferenceManager as a side effect
 * of every successful parse. The Observable form is the core. The overload subscribes to it with a
 * SilentSubscriber and pushes the amount into an optional TextView and an optional callback.
 */
package com.welraria.g2u.request;

import android.content.Context;
import android.widget.TextView;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.model.transaction.BalanceModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.lzy.okrx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/*
 * 注明：
 * 用户相关请求合集（目前只是验证余额）
 */
public class UserRequest extends BaseRequest {

    public UserRequest(Context context) {
        super(context);
    }

    /** 请求用户余额 */
    public void requestBalance(final TextView textView, final Action1<Integer> callback) {
        // This overload subscribes immediately. The TextView and the callback may each be null and
        // are then skipped; the text shown is the integer amount rendered by String.valueOf.
        requestBalance()
                .subscribe(new SilentSubscriber<BalanceModel>() {
                    @Override
                    public void onNextResponse(BalanceModel model) {
                        if (textView != null) {
                            textView.setText(String.valueOf(model.getData().getAmount()));
                        }
                        if (callback != null) {
                            callback.call(model.getData().getAmount());
                        }
                    }

                    @Override
                    protected boolean isVerifyData() {
                        return true;
                    }
                });
    }


    public Observable<BalanceModel> requestBalance() {
        return get(UrlHelper.getUserBalanceUrl())
                .getCall(GsonConvert.create(BalanceModel.class), RxAdapter.create())
                .map(new Func1<BalanceModel, BalanceModel>() {
                    @Override
                    public BalanceModel call(BalanceModel balanceModel) {
                        // The map runs before observeOn, so the preference write happens on the
                        // thread the response arrives on, not the main thread. A null model or
                        // null data skips the write, but the model is still passed on unchanged.
                        if (balanceModel != null && balanceModel.getData() != null) {
                            SharePreferenceManager.getInstance(context).putUserBalance(balanceModel.getData().getAmount());
                        }
                        return balanceModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
