/*
 * Loads the home discovery feed: banners, marketing entries and the paged recommend list. It calls
 * OkGo directly rather than going through a base request helper, so each method adds the token and
 * uid from UserManager itself. All three requests use the same cache mode with cacheTime -1, which
 * OkGo treats as a cache that never expires. The parsed result goes to the caller's loading
 * subscriber through RxCacheCallback3.
 */
package com.welraria.g2u.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.MarketingModel;
import com.welraria.g2u.model.NewBannerModel;
import com.welraria.g2u.model.RecommendListModel;
import com.welraria.g2u.support.okgo.RxCacheCallback3;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

public class HomeFindRequest {
    /**
     * Used only to look up the UserManager instance on each call.
     */
    private Context mContext;

    public HomeFindRequest(Context context) {
        this.mContext = context;
    }

    /**
     * The user's token and uid are read at call time, so a login change applies to the next
     * request.
     */
    public void requestBanner(AbstractLoadingSubscriber<NewBannerModel> subscriber) {
        UserManager manager = UserManager.getInstance(mContext);
        GetRequest getBannerRequest = OkGo.get(UrlHelper.getBannerList())
                .params("token", manager.getToken())
                .params("uid", manager.getUid())
                .cacheMode(getCacheMode())
                .cacheTime(-1L);
        getBannerRequest.execute(RxCacheCallback3.create(NewBannerModel.class, subscriber));
    }

    public void requestMarketing(AbstractLoadingSubscriber<MarketingModel> subscriber) {
        UserManager manager = UserManager.getInstance(mContext);
        GetRequest getRequest = OkGo.get(UrlHelper.getMarketingList())
                .params("token", manager.getToken())
                .params("uid", manager.getUid())
                .cacheMode(getCacheMode())
                .cacheTime(-1L);
        getRequest.execute(RxCacheCallback3.create(MarketingModel.class, subscriber));
    }

    /**
     * Recommend items are paged 20 at a time, with _bstat 1 sent the same way the comment list
     * sends it.
     */
    public void requestRecommend(int page, AbstractLoadingSubscriber<RecommendListModel> subscriber) {
        UserManager manager = UserManager.getInstance(mContext);
        GetRequest request = OkGo.get(UrlHelper.getHomeRecommendList())
                .params("token", manager.getToken())
                .params("uid", manager.getUid())
                .params("_bstat", 1)
                .params("_page", page)
                .params("_pageCount", 20)
                .cacheMode(getCacheMode())
                .cacheTime(-1L);
        request.execute(RxCacheCallback3.create(RecommendListModel.class, subscriber));
    }


    /**
     * One place to change the cache mode used by all three home requests.
     */
    @NonNull
    private CacheMode getCacheMode() {
        return CacheMode.REQUEST_FAILED_READ_CACHE;
    }
}
