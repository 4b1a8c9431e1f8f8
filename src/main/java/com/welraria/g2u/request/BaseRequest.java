package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.manager.UserManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Builds OkGo requests that carry the signed-in user's token and uid. Each is tagged with the
 * context's toString(), so all requests started for one context share a tag.
 */
public class BaseRequest {
    protected Context context;
    protected String mTag;

    public BaseRequest(Context context) {
        this.context = context;
        this.mTag = tag(this.context);
    }

    public PostRequest post(String url) {
        UserManager userManager = UserManager.getInstance(context);
        return OkGo.post(url)
                .tag(mTag)
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid());
    }

    /**
     * Paged form of get(url): it keeps token, uid and the tag, then adds _bstat=1, the page number
     * and the page size.
     */
    public GetRequest get(String url, int page, int pageCount) {
        return get(url)
                .tag(mTag)
                .params("_bstat", 1)
                .params("_page", page)
                .params("_pageCount", pageCount);
    }

    public GetRequest get(String url) {
        UserManager userManager = UserManager.getInstance(context);
        return OkGo.get(url)
                .tag(mTag)
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid());
    }

    public static String tag(Object object) {
        return object.toString();
    }
}
