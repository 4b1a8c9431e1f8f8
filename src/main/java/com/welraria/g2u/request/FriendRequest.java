/*
 * Builds the friend-discovery requests: recommended users, recommendations from adding users,
 * lists loaded from a given URL, and user search. Each method returns an Observable that delivers
 * on the main thread, and the request runs only when the caller subscribes.
 */
package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.social.FriendRecommendModel;
import com.welraria.g2u.model.social.FriendSourceModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FriendRequest extends BaseRequest {
    public FriendRequest(Context context) {
        super(context);
    }

    /**
     * Not paged; _source "feed" tells the recommend endpoint the list is for the feed.
     */
    public Observable<FriendRecommendModel> requestFriendRecommendUser() {
        GetRequest request = get(UrlHelper.getRecommendUserUrl())
                .params("_source", "feed");
        return request.getCall(GsonConvert.create(FriendRecommendModel.class), RxAdapter.<FriendRecommendModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same endpoint as the feed list, but paged 20 at a time and with _source "user_add".
     */
    public Observable<FriendSourceModel> requestFriendRecommendListByUwork(int page) {
        GetRequest request = get(UrlHelper.getRecommendUserUrl(), page, 20)
                .params("_source", "user_add");
        return request.getCall(GsonConvert.create(FriendSourceModel.class), RxAdapter.<FriendSourceModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller supplies the full URL, so any type or paging has to be in it already.
     */
    public Observable<FriendSourceModel> requestFriendListByType(String url) {
        return get(url)
                .getCall(GsonConvert.create(FriendSourceModel.class), RxAdapter.<FriendSourceModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The keyword is sent as the sword parameter, with results paged 20 at a time.
     */
    public Observable<FriendSourceModel> requestSearchFriend(int page, String keyword) {
        GetRequest request = get(UrlHelper.getSearchUserUrl(), page, 20)
                .params("sword", keyword);
        return request.getCall(GsonConvert.create(FriendSourceModel.class), RxAdapter.<FriendSourceModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
