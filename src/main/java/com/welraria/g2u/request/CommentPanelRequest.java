/*
 * Wraps the comment-panel HTTP calls for a user work: listing, posting and deleting comments,
 * collecting media, liking a work and loading one card. Every method builds its request through
 * the inherited get or post helper and turns the JSON into a model with GsonConvert. RxAdapter
 * makes an Observable of the call, and the method subscribes the caller's Subscriber right away.
 * Results and errors arrive on the Android main thread. No state is kept between calls, so they
 * can be made in any order.
 */
package com.welraria.g2u.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.CardDataModel;
import com.welraria.g2u.model.CommentBean;
import com.welraria.g2u.model.CommentListModel;
import com.welraria.g2u.model.CommentModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class CommentPanelRequest extends BaseRequest {
    public CommentPanelRequest(Context context) {
        super(context);
    }

    /**
     * Loads one batch of at most five comments for the source, using minid as the paging value the
     * server expects.
     */
    public void requestWorkCommentList(int minid, int sourceId, Subscriber<CommentListModel> subscriber) {
        GetRequest mGetRequest = get(UrlHelper.getUserWorkCommentListUrl());
        mGetRequest.params("_bstat", 1)
                .params("minid", minid)
                .params("_pageCount", 5)
                .params("source_id", sourceId)
                .getCall(GsonConvert.create(CommentListModel.class), RxAdapter.<CommentListModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Only the comment's id is sent, so the rest of the bean is ignored by this call.
     */
    public void requestDeleteWorkComment(CommentBean commentBean, Subscriber<BaseModel> subscriber) {
        PostRequest mPostRequest = post(UrlHelper.deleteUserWorkCommentUrl());
        mPostRequest.params("id", commentBean.getId())
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.<BaseModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * When the target bean has no user, to_comment_id is sent as 0 and the comment is posted at
     * top level; otherwise it replies to that comment's id.
     */
    public void requestCommitComment(@NonNull CommentBean to, int sourceId, String content, Subscriber<CommentModel> subscriber) {
        PostRequest mPostRequest = post(UrlHelper.getUserWorkCommentUrl());
        mPostRequest.params("source_id", sourceId)
                .params("content", content)
                .params("to_comment_id", to.getUser() == null ? 0 : to.getId())
                .getCall(GsonConvert.create(CommentModel.class), RxAdapter.<CommentModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * op is 1 to add the media to the collection and 0 to remove it.
     */
    public void requestCollection(int media_id, boolean add, Subscriber<BaseModel> subscriber) {
        PostRequest mPostRequest = post(UrlHelper.getCollectUrl());
        mPostRequest.params("media_id", media_id)
                .params("op", add ? 1 : 0)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.<BaseModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same op encoding as requestCollection (1 like, 0 unlike). The subscriber is raw but receives
     * a BaseModel.
     */
    public void requestUserWorkLike(int id, boolean like, Subscriber subscriber) {
        PostRequest mPostRequest = post(UrlHelper.getUworkFavoriteUrl());
        mPostRequest.params("id", id)
                .params("op", like ? 1 : 0)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.<BaseModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The card id goes into the URL itself, so no query parameters are added.
     */
    public void requestCardData(int cardId, Subscriber<CardDataModel> subscriber){
        GetRequest mGetRequest = get(UrlHelper.getOneCard(cardId));
        mGetRequest.getCall(GsonConvert.create(CardDataModel.class), RxAdapter.<CardDataModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
