/*
 * Loads the card category list for the current user and moves the view between its progress,
 * empty, data and error states. The request's cache entry never expires, and the cache mode can
 * deliver results more than once per initData call, so onNextResponse and its view calls must
 * tolerate being run repeatedly.
 */
package com.welraria.g2u.presenter;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.CardCateModel;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.ui.activity.CardCategoryActivity;
import com.welraria.g2u.ui.base.BaseLoadingView;
import com.welraria.g2u.ui.base.BasePresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;

public class CardCategoryPresenter extends BasePresenter<BaseLoadingView<CardCateModel>, CardCategoryActivity> {
    public void initData() {
        // Progress is shown before the request starts and is hidden in both the success callback
        // and the error callback.
        getView().onShowProgress();
        // uid and token are sent without any login check, unlike in CalendarPresenter.
        UserManager manager = UserManager.getInstance(getContext());
        // FIRST_CACHE_THEN_REQUEST delivers cached data, if any, before the network result.
        OkGo.<String>get(UrlHelper.getApiCategoryList())
                .params("uid", manager.getUid())
                .params("token", manager.getToken())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .execute(RxCacheCallback.create(CardCateModel.class, new AbstractLoadingSubscriber<CardCateModel>() {

                    @Override
                    public void onNextResponse(CardCateModel cardCateModel) {
                        getView().onHideProgress();
                        // A null model or an empty data list shows the empty state; getData must
                        // not return null, or the isEmpty call throws.
                        if (null == cardCateModel || cardCateModel.getData().isEmpty()) {
                            getView().onShowEmpty();
                        } else {
                            getView().onShow("", cardCateModel);
                        }
                    }

                    @Override
                    public void onResponseError(Throwable e) {
                        // On failure the error is reported before progress is hidden, the reverse
                        // of the order used on success.
                        getView().onError(e);
                        getView().onHideProgress();
                    }

                    @Override
                    protected LoadingDelegate createDelegate() {
                        return null;
                    }
                }));
    }
}
