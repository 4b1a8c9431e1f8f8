/*
 * Builds and fires the profile-page HTTP calls through the get and post helpers inherited from
 * BaseRequest, handing each result to a caller-supplied RxJava subscriber instead of returning
 * anything. The two reads go through RxCacheCallback with REQUEST_FAILED_READ_CACHE, so a failed
 * network call can still be answered from OkGo's cache. The writes skip caching and parse the
 * reply with GsonConvert into a BaseModel.
 */
package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.UserProfileModel;
import com.welraria.g2u.model.UserWorkStateModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.utils.BooleanUtil;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import java.io.File;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/*
 * 注明：
 * 个人主页相关请求合集
 */
public class PersonalCenterRequest extends BaseRequest {

    public PersonalCenterRequest(Context context) {
        super(context);
    }

    /**
     * 获取个人作品列表
     */
    public void requestUserWorkList(int startPage, int userId, AbstractLoadingSubscriber<UserWorkStateModel> subscriber) {
        // startPage and the fixed 20 are handed to the inherited three-argument get. With
        // cacheTime(-1), OkGo keeps the cached list without expiry, so a failed request falls back
        // to whatever list was last stored.
        GetRequest request = get(UrlHelper.getUWorkListUrl(), startPage, 20)
                .params("user_id", userId)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheTime(-1);
        request.execute(RxCacheCallback.create(UserWorkStateModel.class, subscriber));
    }

    /**
     * 请求获取用户信息
     *
     * @param userId 用户id
     */
    public void requestUserProfile(int userId, Subscriber<UserProfileModel> subscriber) {
        GetRequest request = get(UrlHelper.getApiUserProfileUrl())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheTime(-1);
        // A userId of 0 leaves target_user_id off the query entirely, so the server receives no
        // target rather than the value 0.
        if (userId != 0) {
            request.params("target_user_id", userId);
        }
        request.execute(RxCacheCallback.create(UserProfileModel.class, subscriber));
    }

    /**
     * 设置用户个人主页的背景
     */
    public void requestSetUserBackground(File file, Subscriber<BaseModel> subscriber) {
        // The File is added as a file parameter named bgimage, and observeOn moves the parsed
        // BaseModel onto the Android main thread before it reaches the subscriber.
        post(UrlHelper.setHomeUserBgUrl())
                .params("bgimage", file)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 加入黑名单或者取消黑名单
     *
     * @param targetUserId 目标用户id
     * @param op           1-是拉黑操作，0-是取消拉黑操作
     */
    public void requestAddBlacklist(int targetUserId, int op, Subscriber<BaseModel> subscriber) {
        // Unlike requestSetUserBackground, there is no observeOn here, so the subscriber is called
        // on the thread RxAdapter emits on.
        post(UrlHelper.getApiUserBlockUrl())
                .params("target_user_id", targetUserId)
                .params("op", op)
                .cacheMode(CacheMode.NO_CACHE)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .subscribe(subscriber);
    }

    /**
     * 特权账号将用户加入黑名单
     *
     * @param targetUserId 目标用户id
     * @param withDeleteComment 是否删除此用户评论  0-否  1-删除此用户评论
     */
    public void requestAdminBlockOperation(int targetUserId, int withDeleteComment, Subscriber<BaseModel> subscriber) {
        PostRequest request =  post(UrlHelper.getAdminBlockUrl())
                .params("target_user_id", targetUserId);
        // with_delete_comment is sent only when BooleanUtil.valueOf gives true for
        // withDeleteComment; otherwise the field is left off rather than sent as 0.
        boolean state = BooleanUtil.valueOf(withDeleteComment);
        if (state) {
            request.params("with_delete_comment", withDeleteComment);
        }
        request.cacheMode(CacheMode.NO_CACHE)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .subscribe(subscriber);
    }
}
