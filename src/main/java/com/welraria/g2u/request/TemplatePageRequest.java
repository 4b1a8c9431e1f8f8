/*
 * Builds two invitation-page calls and returns them as Observables rather than subscribing, so
 * nothing is sent until the caller subscribes. Both parse the JSON with GsonConvert and deliver on
 * the Android main thread.
 */
package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.StringModel;
import com.welraria.g2u.model.template.InviteTemplateModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/*
 * 注明：
 * 模板相关请求合集
 */

public class TemplatePageRequest extends BaseRequest {

    public TemplatePageRequest(Context context) {
        super(context);
    }

    /** 请求邀约的数据 */
    public Observable<InviteTemplateModel> requestInviteTemplatePage(int inviteActivityId) {
        return get(UrlHelper.getInviteActivityUrl())
                .params("ia_id",inviteActivityId)
                .getCall(GsonConvert.create(InviteTemplateModel.class),RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts invite_activity_id, whereas requestInviteTemplatePage sends the same id as ia_id in a
     * GET, and parses the reply into a StringModel.
     */
    public Observable<StringModel> requestInviteShareUrl(int inviteActivityId) {
        return post(UrlHelper.getInviteShareUrl())
                .params("invite_activity_id",inviteActivityId)
                .getCall(GsonConvert.create(StringModel.class),RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
