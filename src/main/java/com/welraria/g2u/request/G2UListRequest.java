/*
 * Loads one page of a follower-style user list from a URL the caller supplies, delivering the
 * parsed FollowerListModel to the subscriber on the main thread.
 */
package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.model.FollowerListModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class G2UListRequest extends BaseRequest {
    public G2UListRequest(Context context) {
        super(context);
    }

    /**
     * Page size is fixed at 20. If the request fails, the last cached response is read instead.
     */
    public void requestUserInfoList(String url, int page, Subscriber<FollowerListModel> subscriber) {
        GetRequest mGetRequest = get(url);
        mGetRequest.params("_pageCount", 20)
                .params("_page", page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        mGetRequest.getCall(GsonConvert.create(FollowerListModel.class), RxAdapter.<FollowerListModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
