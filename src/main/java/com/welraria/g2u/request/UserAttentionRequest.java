/*
 * Sends follow and unfollow actions for one user or many to the same endpoint, and loads the home
 * follow feed. The action methods return Observables that emit the parsed FollowStateModel on the
 * main thread. requestHomeAttention instead pushes its result into a subscriber through
 * RxCacheCallback, using whatever CacheMode the caller passes and a cache that never expires.
 */
package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.FollowStateModel;
import com.welraria.g2u.model.social.HomeAttentionModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/*
 * 注明：
 * 用户关注相关请求合集
 */

public class UserAttentionRequest extends BaseRequest {

    public UserAttentionRequest(Context context) {
        super(context);
    }

    /**
     * 关注或取消关注单个用户
     *
     * @param state 传入1为关注，0为取消关注
     */
    public Observable<FollowStateModel> requestAddAttentionState(int userId, int state) {
        return post(UrlHelper.getUserAttentionAction())
                .params("to_user_id", userId)
                .params("op", state)
                .getCall(GsonConvert.create(FollowStateModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FollowStateModel> requestAddAttentionStateByArray(List<Integer> toUserIdArray, int op) {
        PostRequest request = post(UrlHelper.getUserAttentionAction());
        // Each id keeps its list position as its index, so skipped null or non-positive entries
        // leave gaps: [5, null, 7] sends to_user_ids[0]=5 and to_user_ids[2]=7. An empty list, or
        // one with no valid ids, sends only op. The list itself must not be null, since size() is
        // called on it.
        for (int i = 0; i < toUserIdArray.size(); i++) {
            Integer userId = toUserIdArray.get(i);
            if (userId == null || userId <= 0) {
                continue;
            }
            request.params(String.format("to_user_ids[%d]", i), userId);
        }
        request.params("op", op);
        return request.getCall(GsonConvert.create(FollowStateModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 请求首页关注列表
     */
    public void requestHomeAttention(CacheMode cacheMode, int lastItemId, Subscriber<HomeAttentionModel> subscriber) {
        get(UrlHelper.getHomeFollowListUrl())
                .params("minid", lastItemId)
                .params("_pageCount", 20)
                .cacheMode(cacheMode)
                .cacheTime(-1)
                .execute(RxCacheCallback.create(HomeAttentionModel.class, subscriber));
    }

}
