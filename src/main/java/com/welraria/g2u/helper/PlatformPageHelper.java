/*
 * Drives a friend-import page for one source: the phone's contact list, Weibo or Renren. setup
 * picks the path. Contacts need the READ_CONTACTS permission. Weibo skips authorization and calls
 * requestFriend while the last fetch is within the configured refresh window. In every other case
 * an OAuth result is taken from preferences or obtained through UmengSocialize. The upload
 * requests are not subscribed here: each is built as an Rx Observable and handed to the
 * OnRequestCustomCallback, which also supplies the Activity. For Weibo, five comment-timeline
 * pages fill three shared collections, and the users with comments in both directions are
 * uploaded.
 */
package com.welraria.g2u.helper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.manager.G2UContactsManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.model.UploadContact;
import com.welraria.g2u.model.UploadWeiboUserModel;
import com.welraria.g2u.model.WeiboCommentModel;
import com.welraria.g2u.presenter.UmengSocialize;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.welraria.g2u.widgets.loading.EmptyLoadingFactory;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class PlatformPageHelper {

    /**
     * Source types passed to the constructor, which maps WEIBO to SHARE_MEDIA.SINA and RENREN to
     * SHARE_MEDIA.RENREN; any other value leaves mShareMedia null.
     */
    public static final int TYPE_PHONE = 0;

    public static final int TYPE_WEIBO = 1;

    public static final int TYPE_RENREN = 2;

    /**
     * Page container; its Context is used for resources, preferences and managers, and each
     * LoadingBar view is made over it.
     */
    private ViewGroup mContentView;

    private OnRequestCustomCallback mCallback;

    private SHARE_MEDIA mShareMedia;

    private int mType;

    /**
     * String resource for the contacts-permission message; the default 0 keeps the layout's own
     * text, since only a positive id replaces it.
     */
    private int mContactsMessageResId;

    /**
     * Ids of users the account itself commented on or replied to; narrowed in place by
     * zipCommentUsers.
     */
    private Set<Long> mDispatchedComments = new HashSet<>();

    /**
     * Ids of comment authors other than the account, i.e. users whose comments the account
     * received.
     */
    private Set<Long> mReceivedComments = new HashSet<>();

    /**
     * Latest UserBean seen per user id across all fetched pages; a later comment overwrites the
     * entry for the same id.
     */
    private Map<Long, WeiboCommentModel.UserBean> mAllCommentUsers = new HashMap<>();

    public PlatformPageHelper(int type, ViewGroup contentView, OnRequestCustomCallback callback) {
        mType = type;
        if (TYPE_WEIBO == mType) {
            mShareMedia = SHARE_MEDIA.SINA;
        } else if (TYPE_RENREN == mType) {
            mShareMedia = SHARE_MEDIA.RENREN;
        } else {
            mShareMedia = null;
        }
        mContentView = contentView;
        mCallback = callback;
    }

    /**
     * Read only when the permission-denied view is built, so it must be set before that view
     * appears.
     */
    public void setContactsMessageResId(int contactsMessageResId) {
        mContactsMessageResId = contactsMessageResId;
    }

    /**
     * Entry point after construction: Renren always goes to authorization, Weibo only once its
     * refresh window has passed.
     */
    public void setup() {
        if (TYPE_PHONE == mType) {
            loadUploadContacts();
        } else {
            boolean needAuth = true;
            if (TYPE_WEIBO == mType) {
                needAuth = false;
                ClientConfigManger manger = ClientConfigManger.getInstance(mContentView.getContext());
                long weiboFriendTime = manger.getWeiboFriendTime();//毫秒
                long timeStamp = System.currentTimeMillis();//毫秒
                // Milliseconds since the stored fetch time are compared with the window in hours
                // converted to milliseconds; with a window of 24 the limit is 24 × 3,600,000 =
                // 86,400,000 ms, so a fetch 25 hours ago triggers authorization and one 2 hours
                // ago calls requestFriend instead.
                if ((timeStamp - weiboFriendTime) > manger.getWeiboRefreshHour() * 60 * 60 * 1000) {
                    needAuth = true;
                } else {
                    if (mCallback != null) {
                        mCallback.requestFriend();
                    }
                }
            }
            // The warning is shown first, so the page already offers a retry button if the
            // authorization below does not complete.
            if (needAuth) {
                loadAuthDenied();
                startPlatformAuth();
            }
        }
    }

    /**
     * RxPermissions needs the callback's Activity; a grant reads the contacts, a refusal shows the
     * settings prompt.
     */
    public void loadUploadContacts() {
        RxPermissions permissions = new RxPermissions(mCallback.getActivity());
        permissions.request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (granted) {
                loadContacts();
            } else {
                loadContactsPermissionDenied();
            }
        });
    }

    /**
     * Replaces the page with a view whose button opens this app's system settings page, where the
     * permission can be granted by hand.
     */
    private void loadContactsPermissionDenied() {
        final View emptyView = LayoutInflater.from(mContentView.getContext())
                .inflate(R.layout.layout_empty_contacts, mContentView, false);
        TextView tvEmptyMessage = (TextView) emptyView.findViewById(R.id.tv_empty_message);
        if (mContactsMessageResId > 0) {
            tvEmptyMessage.setText(mContactsMessageResId);
        }
        emptyView.findViewById(R.id.tv_go_permissions).setOnClickListener(v ->
                AppInfo.startAppSetting(mContentView.getContext(), mContentView.getContext().getPackageName()));
        show(LoadingBar.make(mContentView, parent -> emptyView));
    }

    /**
     * Reads the contacts that have a phone number, keyed by string, and switches to the main
     * thread before touching views or the callback.
     */
    public void loadContacts() {
        G2UContactsManager.getHasPhoneNumberContactsObservable(mContentView.getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2ULoadingBarSubscriber<Map<String, UploadContact>>(mContentView) {

                    @Override
                    public void onNextResponse(Map<String, UploadContact> map) {
                        // A null or empty map shows the empty-contacts view instead of building an
                        // upload request with no entries.
                        if (map != null && map.size() > 0) {
                            Observable<AddAnniversaryModel> objectObservable = requestUploadContacts(new ArrayList<>(map.values()));
                            mCallback.requestUploadContacts(objectObservable);
                        } else {
                            loadContactsEmpty();
                        }
                    }

                });
    }

    /**
     * Builds a form POST with the user's uid and token and one indexed group of fields per
     * contact, so the server reads them as an array: the first contact becomes list[0][nickname],
     * list[0][friend_id] and so on.
     */
    private Observable<AddAnniversaryModel> requestUploadContacts(List<UploadContact> contacts) {
        UserManager userManager = UserManager.getInstance(mContentView.getContext());
        PostRequest request = OkGo.post(UrlHelper.getContactsImportUrl())
                .params("uid", userManager.getUid())
                .params("token", userManager.getToken())
                .params("type", "phone");
        for (int i = 0; i < contacts.size(); i++) {
            UploadContact contact = contacts.get(i);
            request.params(String.format("list[%d][nickname]", i), contact.getNickname());
            request.params(String.format("list[%d][friend_id]", i), contact.getFriend_id());
            // Birthdate is sent only when non-empty, and sex only when set, as the enum constant's
            // name; nickname and friend_id are always sent.
            if (!TextUtils.isEmpty(contact.getBirthdate())) {
                request.params(String.format("list[%d][birthdate]", i), contact.getBirthdate());
            }
            if (contact.getSex() != null) {
                request.params(String.format("list[%d][sex]", i), contact.getSex().name());
            }
        }
        // The caller receives the Observable with delivery switched to the main thread.
        return request.getCall(GsonConvert.create(AddAnniversaryModel.class)
                , RxAdapter.<AddAnniversaryModel>create()).observeOn(AndroidSchedulers.mainThread());
    }

    private void loadContactsEmpty() {
        show(LoadingBar.make(mContentView,
                EmptyLoadingFactory.create(R.string.label_contacts_empty)));
    }

    /**
     * The warning's button calls startPlatformAuth again, so authorization can be retried from
     * this view.
     */
    public void loadAuthDenied() {
        View emptyView = EmptyWarningLayout.createMatchMargin(mContentView.getContext(),
                mContentView.getResources().getText(R.string.label_auth_denied),
                mContentView.getResources().getText(R.string.label_go_auth),
                v -> startPlatformAuth());
        show(LoadingBar.make(mContentView, emptyView));
    }

    /**
     * Uses the auth data saved for this platform if there is any, skipping OAuth; otherwise runs
     * OAuth, whose completion saves the data as a JSON object string so the next call finds it.
     */
    private void startPlatformAuth() {
        SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(mContentView.getContext());
        String authInfo = sharePreferenceManager.getPlatformAuthInfo(mShareMedia);
        if (!TextUtils.isEmpty(authInfo)) {
            // The saved string is the JSON form of the map stored in onAuthComplete, so it
            // deserializes back to the same keys.
            Map<String, String> authInfoMap = JsonParserUtil.deserializeByJson(authInfo, Map.class);
            requestPlatformFriend(authInfoMap);
        } else {
            UmengSocialize.SimpleAuthListener listener = new UmengSocialize.SimpleAuthListener(mCallback.getActivity()) {

                @Override
                public void onAuthComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    JSONObject jsonObject = new JSONObject(data);
                    SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(mContentView.getContext());
                    sharePreferenceManager.putPlatformAuthInfo(platform, jsonObject.toString());
                    requestPlatformFriend(data);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                    // On failure the progress dialog is dismissed and requestFriend is called, the
                    // same call setup makes when Weibo needs no new authorization.
                    ProgressDialog.cancel();
                    mCallback.requestFriend();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    super.onCancel(platform, action);
                    // For Renren the soft keyboard is hidden 200 ms after a cancel; new Handler()
                    // binds to the calling thread's Looper, so this must run on a thread that has
                    // one.
                    if (platform == SHARE_MEDIA.RENREN) {
                        new Handler().postDelayed(() ->
                                        InputMethodManagerUtil.hideSoftInputFromWindow(mCallback.getActivity())
                                , 200);
                    }
                }

            };

            // Nothing starts when isSupportAuth reports false; for Renren any earlier
            // authorization is deleted first, so the OAuth flow starts fresh.
            if (UmengSocialize.isSupportAuth(mCallback.getActivity(), mShareMedia, listener)) {
                if (mShareMedia == SHARE_MEDIA.RENREN) {
                    UMShareAPI.get(mContentView.getContext()).deleteOauth(mCallback.getActivity()
                            , SHARE_MEDIA.RENREN, null);
                }
                UmengSocialize.doOauthVerify(mCallback.getActivity(), mShareMedia, listener);
            }
        }
    }

    /**
     * Routes auth data by platform: Weibo friends are gathered here, Renren data goes straight to
     * the callback, and with a null mShareMedia nothing happens.
     */
    private void requestPlatformFriend(Map<String, String> data) {
        if (mShareMedia == SHARE_MEDIA.SINA) {
            requestWeiboFriend(data);
        } else if (mShareMedia == SHARE_MEDIA.RENREN) {
            mCallback.requestRenrenFriend(data);
        }
    }

    /**
     * Requires data with an accessToken and a numeric uid. The three collections are cleared first
     * because the page responses add to them and the zip reads them, so entries from an earlier
     * run would otherwise mix in.
     */
    private void requestWeiboFriend(Map<String, String> data) {
        mAllCommentUsers.clear();
        mDispatchedComments.clear();
        mReceivedComments.clear();
        String accessToken = data.get("accessToken");
        long uid = Long.parseLong(data.get("uid"));
        // Page indexes 0 to 4 are requested, which covers pages 1 to 5 of the comment timeline.
        Observable[] observables = new Observable[5];
        for (int i = 0; i < observables.length; i++) {
            observables[i] = requestWeiboCommentsObservable(accessToken, uid, i);
        }
        // zip waits for one result from each page, and its combiner ignores the responses and
        // reads the collections that covertFilterModel filled. flatMap then turns the user list
        // into the upload request, and on completion the fetch time is stored for setup's
        // refresh-window check.
        Observable observable = Observable.zip(observables, args -> zipCommentUsers())
                .flatMap(resultList -> requestWeiboFriendObservable(accessToken, uid, resultList))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    ClientConfigManger manger = ClientConfigManger.getInstance(mContentView.getContext());
                    manger.putWeiboFriendTime();
                });
        // The chain is handed over unsubscribed; the callback decides when it runs.
        mCallback.mapFriendObservable(observable);
    }

    /**
     * Keeps only users present in both directions, then converts them; retainAll narrows
     * mDispatchedComments in place. Example: the account replied to users 7 and 8, and users 7 and
     * 9 commented on the account, so dispatched {7, 8} ∩ received {7, 9} = {7}, and only user 7 is
     * converted.
     */
    @NonNull
    private List<UploadWeiboUserModel> zipCommentUsers() {
        mDispatchedComments.retainAll(mReceivedComments);
        List<UploadWeiboUserModel> resultList = new ArrayList<>();
        for (Long userId : mDispatchedComments) {
            WeiboCommentModel.UserBean userBean = mAllCommentUsers.get(userId);
            if (userBean != null) {
                UploadWeiboUserModel weiboUser = new UploadWeiboUserModel();
                // The Weibo user id serves as both id and friend_id; birthdate is not set here.
                weiboUser.setId(userBean.getId());
                weiboUser.setNickname(userBean.getScreen_name());
                weiboUser.setSex(userBean.getGender());
                weiboUser.setFriend_id(userBean.getId());
                weiboUser.setCover(userBean.getAvatar_hd());
                resultList.add(weiboUser);
            }
        }
        return resultList;
    }

    /**
     * Posts the collected users with the account's access token and Weibo uid, using the same
     * list[i][field] form fields as the contacts upload, with all five fields sent for each user.
     * No observeOn is applied here; the chain in requestWeiboFriend switches threads after
     * flatMap.
     */
    private Observable<AddAnniversaryModel> requestWeiboFriendObservable(String accessToken,
                                                                         long uid,
                                                                         List<UploadWeiboUserModel> userList) {
        UserManager userManager = UserManager.getInstance(mContentView.getContext());
        PostRequest request = OkGo.post(UrlHelper.getWeiboFriendUrl())
                .params("uid", userManager.getUid())
                .params("token", userManager.getToken())
                .params("data[access_token]", accessToken)
                .params("data[uid]", uid);
        for (int i = 0; i < userList.size(); i++) {
            UploadWeiboUserModel userModel = userList.get(i);
            request.params(String.format("list[%d][nickname]", i), userModel.getNickname());
            request.params(String.format("list[%d][friend_id]", i), userModel.getFriend_id());
            request.params(String.format("list[%d][birthdate]", i), userModel.getBirthdate());
            request.params(String.format("list[%d][sex]", i), userModel.getSex());
            request.params(String.format("list[%d][cover]", i), userModel.getCover());
        }
        return request.getCall(GsonConvert.create(AddAnniversaryModel.class)
                , RxAdapter.<AddAnniversaryModel>create());
    }

    /**
     * Fetches one timeline page: page is zero-based here and sent one-based. Each response passes
     * through covertFilterModel before it reaches zip.
     */
    private Observable<WeiboCommentModel> requestWeiboCommentsObservable(String accessToken, final long uid, final int page) {
        return OkGo.<WeiboCommentModel>get("https://api.weibo.com/2/comments/timeline.json")
                .params("access_token", accessToken)
                .params("page", page + 1)
                .getCall(GsonConvert.create(WeiboCommentModel.class)
                        , RxAdapter.<WeiboCommentModel>create()).map(new Func1<WeiboCommentModel, WeiboCommentModel>() {
                    @Override
                    public WeiboCommentModel call(WeiboCommentModel weiboCommentModel) {
                        return covertFilterModel(uid, page, weiboCommentModel);
                    }
                });
    }

    /**
     * When the account wrote a comment, the other party is the author of the comment it replied
     * to, or the status author when it is not a reply, and goes into dispatched; any other author
     * goes into received. The other party's UserBean is stored either way, and the model is
     * returned unchanged.
     */
    private WeiboCommentModel covertFilterModel(long uid, int page, WeiboCommentModel weiboCommentModel) {
        List<WeiboCommentModel.CommentsBean> comments = weiboCommentModel.getComments();
        if (comments != null && comments.size() > 0) {
            for (WeiboCommentModel.CommentsBean comment : comments) {
                WeiboCommentModel.UserBean user = comment.getUser();
                if (user.getId() == uid) {
                    WeiboCommentModel.CommentsBean reply_comment = comment.getReply_comment();
                    user = reply_comment == null ? comment.getStatus().getUser() : reply_comment.getUser();
                    mDispatchedComments.add(user.getId());
                } else {
                    mReceivedComments.add(user.getId());
                }
                mAllCommentUsers.put(user.getId(), user);
            }
        }
        return weiboCommentModel;
    }

    /**
     * The cast through Object allows the instanceof check on a type not declared as a Dialog; a
     * Dialog goes through VdsAgent.showDialog, anything else through its own show.
     */
    private void show(LoadingBar loadingBar) {
        if ((Object) loadingBar instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        } else {
            loadingBar.show();
        }
    }

    /**
     * Host side of the page: receives the built request Observables and Renren's auth data, and
     * supplies the Activity used for permissions, OAuth and hiding the keyboard.
     */
    public interface OnRequestCustomCallback {

        void requestFriend();

        void requestUploadContacts(Observable<AddAnniversaryModel> observable);

        void mapFriendObservable(Observable observable);

        void requestRenrenFriend(Map< String, String > authInfo);

        Activity getActivity();

    }

}
