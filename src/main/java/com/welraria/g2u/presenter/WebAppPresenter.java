/*
 * Turns JSON messages from a web page into in-app navigation through JumpTypeManager. Each message
 * is parsed into a Redirect off the main thread and then handled on it. Share-type redirects get a
 * share URL filled in before navigating. That URL is fetched from the server and then reused from
 * mCacheShareUrl for the life of the presenter. A user without a uid is sent to login, and the
 * message is dropped.
 */
package com.welraria.g2u.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.enums.AdType;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.StringModel;
import com.welraria.g2u.request.BaseRequest;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.lzy.okrx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WebAppPresenter {

    /**
     * Supplies the activity used for context and UI, and the invite id sent with the share-URL
     * request.
     */
    public interface WebAppView {
        Activity getActivity();

        int getInviteId();
    }

    public static class WebAppRequest extends BaseRequest {

        public WebAppRequest(Context context) {
            super(context);
        }

        /**
         * Posts the invite id as invite_activity_id and emits the parsed StringModel on the main
         * thread. Its data field carries the share URL.
         */
        public Observable<StringModel> requestInviteShareUrl(int inviteId) {
            return post(UrlHelper.getInviteShareUrl())
                    .params("invite_activity_id", inviteId)
                    .getCall(GsonConvert.create(StringModel.class), RxAdapter.create())
                    .observeOn(AndroidSchedulers.mainThread());
        }

    }

    private WebAppView mView;
    /**
     * Holds the URL from the first non-empty response, and empty means not fetched yet. It is kept
     * regardless of getInviteId, so a later invite id still reuses it.
     */
    private String mCacheShareUrl;

    private WebAppRequest mRequest;

    public WebAppPresenter(WebAppView view) {
        mView = view;
        mRequest = new WebAppRequest(mView.getActivity());
    }

    public void parseJson(String json) {
        LogUtil.d("web==>", json);
        String uid = UserManager.getInstance(mView.getActivity()).getUid();
        // Without a uid the login screen opens and the message is dropped. It is not replayed
        // after login.
        if (TextUtil.isNull(uid)) {
            LoginActivityV3.toActivity(mView.getActivity());
            return;
        }
        Observable.just(json)
                .map(new Func1<String, Redirect>() {
                    @Override
                    public Redirect call(String s) {
                        return JsonParserUtil.parse(s, Redirect.class, null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Redirect>() {
                    @Override
                    public void call(Redirect redirect) {
                        transformRedirectShare(redirect);
                    }
                }).subscribe(redirect -> { }, throwable -> LogUtil.d("web==>", String.valueOf(throwable)));
    }

    public void transformRedirectShare(final Redirect redirect) {
        // The subtype is compared case-insensitively with the share type name. Any other redirect
        // navigates unchanged.
        if (AdType.ShareType.typeName.equalsIgnoreCase(redirect.getSubtype())) {
            final Action1<String> shareUrlAction = (String shareUrl) -> {
                // The redirect is cloned so the share URL is set on a copy and the parsed object
                // stays unchanged.
                Redirect shareRedirect = Redirect.clone(redirect);
                shareRedirect.setShare_url(shareUrl);
                JumpTypeManager.getInstance(mView.getActivity())
                        .goWhere(shareRedirect);
            };
            if (TextUtils.isEmpty(mCacheShareUrl)) {
                mRequest.requestInviteShareUrl(mView.getInviteId())
                        .subscribe(new SimpleLoadingDialogSubscriber<StringModel>(mView.getActivity()) {

                            @Override
                            public void onNextResponse(StringModel model) {
                                // An empty URL shows the share error and leaves the cache empty,
                                // so the next share redirect asks the server again.
                                if (TextUtils.isEmpty(model.getData())) {
                                    G2UT.showToastError(mView.getActivity(), R.string.toast_share_error);
                                } else {
                                    mCacheShareUrl = model.getData();
                                    shareUrlAction.call(mCacheShareUrl);
                                }
                            }

                            @Override
                            public CharSequence getErrorMessage() {
                                return mView.getActivity().getResources().getText(R.string.toast_share_error);
                            }

                            @Override
                            public CharSequence getLoadingMessage() {
                                return mView.getActivity().getResources().getText(R.string.loading);
                            }
                        });
            } else {
                shareUrlAction.call(mCacheShareUrl);
            }
        } else {
            JumpTypeManager.getInstance(mView.getActivity())
                    .goWhere(redirect);
        }
    }

}
