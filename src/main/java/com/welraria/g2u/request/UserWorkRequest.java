/*
 * Covers actions on a single shared work: loading its details, deleting it, toggling its lock and
 * its appearance in the discovery feed, reporting it, and updating both flags at once. Methods
 * that take a Subscriber subscribe straight away and deliver on the main thread. The rest return
 * an Observable that sends nothing until it is subscribed. GsonConvert parses each reply into
 * UserWorkModel for details and into BaseModel otherwise.
 */
package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.UserWorkModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.utils.BooleanUtil;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/*
 * 注明：
 * 用户作品相关请求合集
 */

public class UserWorkRequest extends BaseRequest {

    public UserWorkRequest(Context context) {
        super(context);
    }

    /**
     * 获取个人分享作品详情
     *
     * @param shareId 分享id
     */
    public Observable<UserWorkModel> requestUserWorkData(int shareId) {
        return get(UrlHelper.getUserWorkDataUrl())
                .params("id", shareId)
                .getCall(GsonConvert.create(UserWorkModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推荐作品删除
     *
     * @deprecated use {@link #requestUserWorkDelete(int, Subscriber)} replace.
     * @param shareId 作品ID
     */
    @Deprecated
    public Observable<BaseModel> requestRecommendDelete(int shareId) {
        // Marked deprecated in favour of requestUserWorkDelete. It posts the same share_id field
        // but to the home-recommend delete URL, and it returns an Observable instead of
        // subscribing.
        return post(UrlHelper.getHomeRecommendDeleteUrl())
                .params("share_id", shareId)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除作品
     *
     * @param shareId 分享id
     */
    public void requestUserWorkDelete(int shareId, Subscriber<BaseModel> subscriber) {
        post(UrlHelper.deleteUserWorkUrl())
                .params("share_id", shareId)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 锁定/解锁作品，只能锁定自己的作品
     *
     * @param isLock 是否锁定
     * @param shareId 作品id
     */
    public void requestLockUserWork(int shareId, boolean isLock, Subscriber<BaseModel> subscriber) {
        // The boolean is sent as op, 1 to lock and 0 to unlock; requestToIndexUserWork encodes its
        // flag the same way.
        post(UrlHelper.setUserWorkLockUrl())
                .params("share_id", shareId)
                .params("op", isLock ? 1 : 0)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加/不能添加到发现
     *
     * @param shareId      分享id
     * @param toIndexState true-添加，false-不能添加
     */
    public void requestToIndexUserWork(int shareId, boolean toIndexState, Subscriber<BaseModel> subscriber) {
        // op is 1 to add the work to discovery and 0 for the opposite, posted to a different URL
        // from the lock call.
        post(UrlHelper.getUserWorkToIndexUrl())
                .params("share_id", shareId)
                .params("op", toIndexState ? 1 : 0)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 举报作品、用户
     *
     * @param shareId 分享id
     */
    public void requestReportUserWork(int shareId, Subscriber<BaseModel> subscriber) {
        // Only the share id is sent; no reason or category travels with the report.
        post(UrlHelper.getReportUWorkUrl())
                .params("share_id", shareId)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 请求更新作品
     *
     * @param shareUserWorkId 作品id
     * @param isToIndex       是否添加到发现
     * @param isLocked        是否锁定状态
     */
    public Observable<BaseModel> requestUpdateUwork(int shareUserWorkId, boolean isToIndex, boolean isLocked) {
        // Sets both flags in one post, using BooleanUtil.getIntValue to turn each boolean into the
        // integer sent, where the single-flag calls use an inline 1 : 0. The field id here carries
        // what the other calls send as share_id.
        return post(UrlHelper.getUpdateUserWorkUrl())
                .params("id", shareUserWorkId)
                .params("to_index", BooleanUtil.getIntValue(isToIndex))
                .params("is_locked", BooleanUtil.getIntValue(isLocked))
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
