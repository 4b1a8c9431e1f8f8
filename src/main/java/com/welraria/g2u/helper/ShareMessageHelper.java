/*
 * Builds a GET request for a user work's share data, carrying the current user's uid and token,
 * and returns it as an Observable delivered on the main thread.
 */
package com.welraria.g2u.helper;

import android.content.Context;

import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.UserWorkShareModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ShareMessageHelper {
    @Deprecated
    public static Observable<UserWorkShareModel> getUWorkShareModel(Context context, int shareId) {
        UserManager userManager = UserManager.getInstance(context);
        // The URL comes from the share_uwork key, and the response is parsed into
        // UserWorkShareModel.
        return OkGo.<UserWorkShareModel>get(UrlHelper.getDataUrlFromKey("share_uwork"))
                .params("uid", userManager.getUid())
                .params("token", userManager.getToken())
                .params("share_id", shareId)
                .getCall(GsonConvert.create(UserWorkShareModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
