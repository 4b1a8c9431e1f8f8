/*
 * Fetches music groups, music lists and single tracks, each with a GET whose parsed model is
 * delivered to an AbstractLoadingSubscriber through RxCacheCallback. The browsing calls use
 * FIRST_CACHE_THEN_REQUEST, so a stored copy can be shown before the network reply arrives.
 */
package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.music.MusicGroupModel;
import com.welraria.g2u.model.music.MusicItemModel;
import com.welraria.g2u.model.music.MusicListModel;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

/*
 * 注明：
 * 音乐相关请求合集
 */

public class ResourcesRequest extends BaseRequest {

    public ResourcesRequest(Context context) {
        super(context);
    }

    /**
     * 获取音乐分组列表
     */
    public void getMusicGroupList(AbstractLoadingSubscriber<MusicGroupModel> subscriber) {
        get(UrlHelper.getMusicTagUrl())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(RxCacheCallback.create(MusicGroupModel.class, subscriber));
    }

    /**
     * 获取Music列表
     *
     * @param tagId  tagId
     */
    public void getMusicList(boolean purchased, int tagId, AbstractLoadingSubscriber<MusicListModel> subscriber) {
        GetRequest request = get(UrlHelper.getMusicUrl());
        // Purchased mode sends purchased=1 without tag_id and bypasses the cache, so the bought
        // list is always fetched live. Otherwise tagId picks the group and the cache-then-network
        // mode applies.
        if (purchased) {
            request.params("purchased", 1);
            request.cacheMode(CacheMode.NO_CACHE);
        } else {
            request.params("tag_id", tagId);
            request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        }
        request.execute(RxCacheCallback.create(MusicListModel.class, subscriber));
    }


    /**
     * 获得音乐信息，根据音乐id
     *
     * @param music_id 音乐id
     */
    public void getMusicById(int music_id, AbstractLoadingSubscriber<MusicItemModel> subscriber) {
        get(UrlHelper.getMusicUrl())
                .params("id", music_id)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(RxCacheCallback.create(MusicItemModel.class, subscriber));
    }

}
