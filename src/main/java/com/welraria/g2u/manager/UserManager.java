/*
 * Keeps the signed-in user's session in SharePreferenceManager and calls the account server
 * through OkGo. Login, bind and profile requests either return RxJava Observables delivered on the
 * main thread, or run with progress-dialog callbacks. On success, the two nested callback classes
 * write the returned user into preferences and register that user with push, crash reporting and
 * analytics. The getters read uid, token and profile fields back from the stored login info, with
 * empty fallbacks. Instance methods that use sp need the object to come from getInstance, because
 * only getInstance assigns that field.
 */
package com.welraria.g2u.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.AccountTokenModel;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.BooleanModel;
import com.welraria.g2u.model.LoginRequestModel;
import com.welraria.g2u.model.UserCloudSetting;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.support.okgo.AbsProgressDialogCallback;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.push.PushManager;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.PatternUtil;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored"})
public class UserManager {
    // Shared instance, created lazily by getInstance.
    private static UserManager mInstance;

    // Creates the instance on the first call. Every call then replaces its context and preferences
    // handle with the caller's, so the instance works against whichever context was passed most
    // recently.
    public static UserManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UserManager(context);
        }
        mInstance.context = context;
        mInstance.sp = SharePreferenceManager.getInstance(context);
        return mInstance;
    }

    private Context context;
    // Assigned only in getInstance. It stays null on an object built with the public constructor,
    // where getToken, getUid and the other sp-based methods would throw NullPointerException.
    private SharePreferenceManager sp;

    public UserManager(Context context) {
        this.context = context;
    }

    // Requires all three: stored login info, a non-empty token and a non-empty uid. For example, a
    // stored user with an empty uid counts as logged out even when a token exists.
    public boolean isLogin() {
        SharePreferenceManager sp = SharePreferenceManager.getInstance(context);
        UserInfoModel.UserBean loginInfo = sp.getLoginInfo();
        return loginInfo != null && !TextUtils.isEmpty(sp.getToken()) && !TextUtils.isEmpty(loginInfo.getUid());
    }

    // True only when the stored user's role ids include 2. A missing user or a missing role list
    // gives false.
    public boolean isSuperMan() {
        SharePreferenceManager sp = SharePreferenceManager.getInstance(context);
        UserInfoModel.UserBean loginInfo = sp.getLoginInfo();
        return loginInfo != null && loginInfo.getRoleIds() != null && loginInfo.getRoleIds().contains(2);
    }

    // Clears stored login and auth info plus login-dependent client config. Deleting the RENREN
    // authorization needs an Activity, so it is skipped for any other context.
    public void logout() {
        SharePreferenceManager.getInstance(context).clearLoginInfo();
        SharePreferenceManager.getInstance(context).clearAuthInfo();
        ClientConfigManger.getInstance(context).clearLoginConfig();
        if (context instanceof Activity) {
            UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.RENREN, null);
        }
    }

    // Sends the current token and uid with the platform type and its auth data as a JSON body,
    // which ties the platform to the logged-in account. The returned Observable emits the parsed
    // UserInfoModel on the main thread.
    public Observable<UserInfoModel> requestPlatformBind(SHARE_MEDIA share_media, Map<String, String> data) {
        // Obtained through getInstance, which also resets the shared instance's context and sp to
        // this object's context before the token and uid are read.
        UserManager userManager = UserManager.getInstance(context);
        // Converts the media to the server's type string, for example WEIXIN becomes "weixin".
        String type = shareMedia2Type(share_media);
        LoginRequestModel model = new LoginRequestModel();
        model.setToken(userManager.getToken());
        model.setUid(userManager.getUid());
        model.setType(type);
        model.setData(data);
        String json = JsonParserUtil.serializeToJson(model);
        PostRequest request = OkGo.post(UrlHelper.getAccountBindUrl())
                .upJson(json);
        return request.getCall(GsonConvert.create(UserInfoModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Only reloads the account info; the media itself is not sent.
    public Observable<UserInfoModel> requestPlatformUnBind(SHARE_MEDIA shareMedia) {
        GetRequest request = OkGo.get(UrlHelper.getAccountInfoUrl())
                .params("token", getToken())
                .params("uid", getUid());
        return request.getCall(GsonConvert.create(UserInfoModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Unlike binding, this sends no token or uid, only the platform type and auth data. It can
    // therefore run before any user is stored.
    public Observable<UserInfoModel> requestPlatformLogin(SHARE_MEDIA media, Map<String, String> data) {
        String type = shareMedia2Type(media);
        LoginRequestModel model = new LoginRequestModel();
        model.setType(type);
        model.setData(data);
        String json = JsonParserUtil.serializeToJson(model);
        PostRequest request = OkGo.post(UrlHelper.getUserLoginUrl())
                .upJson(json);
        return request.getCall(GsonConvert.create(UserInfoModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Callback variant that posts the token as name and the uid as password. It is tagged with the
    // simple class name, like the other callback requests here.
    @Deprecated
    public void requestRenrenLogin(String token, String uid, AbsCallback callback) {
        PostRequest request = OkGo.post(UrlHelper.getLoginRenren())
                .params("name", token)
                .params("password", uid)
                .tag(getClass().getSimpleName());
        request.execute(callback);
    }

    // Queries the platform's own user API directly, passing the access token as a Bearer
    // Authorization header and the uid as userId. The response is parsed into a raw Map.
    public Observable requestRenrenLogin(String accessToken, String uid) {
        return OkGo.get("https://api.renren.com/v2/user/get")
                .headers("Authorization", "Bearer " + accessToken)
                .params("userId", uid)
                .getCall(GsonConvert.create(Map.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Does nothing unless isLogin holds. The SimpleLoginSubscriber is never subscribed itself; the
    // SilentSubscriber only forwards each response to its onNextResponse. That way the user is
    // stored and tracked without the loading subscriber's own lifecycle callbacks running.
    public void requestAutoLogin() {
        if (isLogin()) {
            final SimpleLoginSubscriber loginSubscriber = new SimpleLoginSubscriber(context);
            GetRequest request = OkGo.get(UrlHelper.getAccountInfoUrl())
                    .params("token", getToken())
                    .params("uid", getUid());
            request.getCall(GsonConvert.create(UserInfoModel.class), RxAdapter.create())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SilentSubscriber<UserInfoModel>() {
                        @Override
                        public void onNextResponse(UserInfoModel model) {
                            loginSubscriber.onNextResponse(model);
                        }
                    });
        }

    }

    // The stored name is sent alongside the new avatar file. If no login info is stored, loginInfo
    // is null and getName throws NullPointerException.
    public void requestUpdateAvatar(File file, LoginProgressDialogCallback callback) {
        UserInfoModel.UserBean loginInfo = sp.getLoginInfo();
        String name = loginInfo.getName();
        PostRequest request = OkGo.post(UrlHelper.getUpdateAccountAvatarUrl())
                .params("headimage", file)
                .params("name", name)
                .params("uid", getUid())
                .params("token", sp.getToken())
                .tag(getClass().getSimpleName());
        request.execute(callback);
    }

    // Posts the new name with the current uid and token. The callback stores the returned user on
    // success.
    public void requestUpdateNickname(String name, LoginProgressDialogCallback callback) {
        PostRequest request = OkGo.post(UrlHelper.getUpdateAccountNickUrl())
                .params("name", name)
                .params("uid", getUid())
                .params("token", sp.getToken())
                .tag(getClass().getSimpleName());
        request.execute(callback);
    }

    // Asks the server whether a nickname is already taken, authenticated with the current uid and
    // token. The answer arrives as a BooleanModel on the main thread.
    public Observable<BooleanModel> checkNickNameExist(String nickName) {
        return OkGo.get(UrlHelper.checkNickNameExist())
                .params("nickname", nickName)
                .params("uid", getUid())
                .params("token", sp.getToken())
                .getCall(GsonConvert.create(BooleanModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public void requestUpdateUserInfo(String name, String birthdate, String sex, String sign, File headerImage, LoginProgressDialogCallback callback) {
        PostRequest request = OkGo.post(UrlHelper.getSaveUserUrl())
                .params("name", name)
                .params("birthdate", birthdate)
                .params("sex", sex)
                .params("uid", getUid())
                .params("token", sp.getToken())
                .params("sign", sign)
                .tag(getClass().getSimpleName());
        // The avatar is attached only when a file is given and exists on disk, so the text fields
        // can be saved without changing the image.
        if (headerImage != null && headerImage.exists()) {
            request.params("headimage", headerImage);
        }
        request.execute(callback);
    }

    // Callback for the profile and avatar update requests. A successful model has its user stored,
    // then analytics sign-in, the push alias and client config initialization run; any other
    // result is routed into onError.
    @Deprecated
    public static class LoginProgressDialogCallback extends AbsProgressDialogCallback<UserInfoModel> {

        public LoginProgressDialogCallback(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(UserInfoModel model, Call call, Response response) {
            if (model != null && model.isSucceed()) {
                LogUtil.d("更新用户信息----->" + model);
                SharePreferenceManager.getInstance(getContext()).putLoginInfo(model.getData());
                if (model.getData() != null) {
                    // The analytics profile uses the numeric id, converted to a string, not the
                    // uid.
                    MobclickAgent.onProfileSignIn(String.valueOf(model.getData().getId()));
                }
                PushManager.getInstance(getContext()).addAlias();
                ClientConfigManger.init(getContext());
            } else {
                // A null or unsuccessful model becomes an exception carrying the server message,
                // or an empty message for a null model, so onError can choose the text to show.
                this.onError(call, response, new IllegalCharsetNameException(model != null ? model.getMessage() : ""));
            }
        }

        @Override
        protected Class getResponseClass() {
            return UserInfoModel.class;
        }

        /**
         * The exception message is shown only when PatternUtil.isContainChinese accepts it. Any
         * other message, including a network exception's, is replaced by the generic login error
         * string.
         */
        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            if (PatternUtil.isContainChinese(e.getMessage()))
                onErrorMessage(e.getMessage());
            else
                onErrorMessage(getContext().getString(R.string.toast_login_error));
        }

        @Override
        public int getLoadingMessage() {
            return R.string.loading_login;
        }
    }

    // Subscriber for login Observables. It stores the returned user, registers the push alias, and
    // tags crash reports and analytics with the numeric id. TalkingData receives a register event
    // for a new user and a login event otherwise, both keyed by uid.
    public static class SimpleLoginSubscriber extends SimpleLoadingDialogSubscriber<UserInfoModel> {

        public SimpleLoginSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNextResponse(UserInfoModel userInfoModel) {
            UserInfoModel.UserBean userInfo = userInfoModel.getData();
            // A response without user data is ignored, so nothing is stored or tracked.
            if (userInfo != null) {
                LogUtil.d("更新用户信息----->" + userInfoModel);
                SharePreferenceManager.getInstance(getContext()).putLoginInfo(userInfo);
                PushManager.getInstance(getContext()).addAlias();
                CrashReport.setUserId(String.valueOf(userInfo.getId()));
                MobclickAgent.onProfileSignIn(String.valueOf(userInfo.getId()));
                if (userInfo.getIsNew()) {
                    TalkingDataAppCpa.onRegister(userInfo.getUid());
                } else {
                    TalkingDataAppCpa.onLogin(userInfo.getUid());
                }
            }
        }

        @Override
        public CharSequence getLoadingMessage() {
            return getContext().getResources().getText(R.string.loading_login);
        }

        @Override
        public CharSequence getErrorMessage() {
            return getContext().getResources().getText(R.string.toast_login_error);
        }
    }

    // Emits the cached account token directly when one is stored; otherwise it falls through to
    // requestAuthorizationToken, which fetches and caches a token.
    @Deprecated
    public Observable<String> getAuthorizationToken() {
        SharePreferenceManager sp = SharePreferenceManager.getInstance(context);
        final String authorizationToken = sp.getAccountToken();
        if (TextUtils.isEmpty(authorizationToken)) {
            return requestAuthorizationToken();
        }
        return Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(authorizationToken);
            }
        });
    }

    @Deprecated
    public Observable requestAuthorizationToken() {
        return OkGo.<AccountTokenModel>get(UrlHelper.getTokenUrl())
                .getCall(GsonConvert.create(AccountTokenModel.class), RxAdapter.create())
                .map(new Func1<AccountTokenModel, String>() {
                    @Override
                    public String call(AccountTokenModel accountTokenModel) {
                        if (accountTokenModel == null) return null;
                        String token = accountTokenModel.get_token();
                        if (!TextUtils.isEmpty(token)) {
                            SharePreferenceManager.getInstance(context).putAccountToken(token);
                        }
                        return token;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Deprecated
    public void reuqestAccountToken(final Action1<AccountTokenModel> action) {
        GetRequest request = OkGo.get(UrlHelper.getTokenUrl())
                .tag(getClass().getSimpleName());

        request.execute(new AbsProgressDialogCallback<AccountTokenModel>(context) {
            @Override
            protected Class getResponseClass() {
                return AccountTokenModel.class;
            }

            @Override
            public void onSuccess(final AccountTokenModel model, Call call, Response response) {
                try {
                    final String token = model.get_token();
                    SharePreferenceManager sp = SharePreferenceManager.getInstance(UserManager.this.context);
                    sp.putAccountToken(token);
                    if (action != null) {
                        action.call(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Cancels the progress dialog before the base error handling runs.
                ProgressDialog.cancel();
                super.onError(call, response, e);
            }

            // Left empty without calling super, so the base class's after-request step does not
            // run for this request.
            @Override
            public void onAfter(AccountTokenModel accountTokenModel, Exception e) {

            }

            @Override
            public String getDefaultMessage() {
                return ResourcesHelper.getString(R.string.message_fail_login);
            }

            @Override
            public int getLoadingMessage() {
                return R.string.loading_login;
            }
        });
    }

    // Reads the token straight from preferences, with no fallback; it may be empty when logged
    // out.
    public String getToken() {
        return sp.getToken();
    }

    // Returns an empty string when there is no stored user or the head image is empty, never null.
    public String getUserHeadImage() {
        UserInfoModel.UserBean loginInfo = sp.getLoginInfo();
        return loginInfo != null && !TextUtils.isEmpty(loginInfo.getHeadimage()) ? loginInfo.getHeadimage() : "";
    }

    // Returns an empty string instead of null when no user or uid is stored, so request params
    // always get a value.
    public String getUid() {
        UserInfoModel.UserBean loginInfo = sp.getLoginInfo();
        return loginInfo != null && !TextUtils.isEmpty(loginInfo.getUid()) ? loginInfo.getUid() : "";
    }

    // Returns 0 when no user is stored.
    public int getUserId() {
        UserInfoModel.UserBean loginInfo = sp.getLoginInfo();
        return loginInfo != null ? loginInfo.getId() : 0;
    }

    public int getUserBalance() {
        return sp.getUserBalance();
    }

    public UserInfoModel.UserBean getLoginInfo() {
        return sp.getLoginInfo();
    }

    // With no user or no binds, returns a new empty list so callers can iterate without a null
    // check. Otherwise it returns the list from the stored user object.
    public List<UserInfoModel.BindBean> getBinds() {
        UserInfoModel.UserBean loginInfo = sp.getLoginInfo();
        List<UserInfoModel.BindBean> list = new ArrayList<>();
        return loginInfo != null && loginInfo.getBinds() != null ? loginInfo.getBinds() : list;
    }

    // Returns an empty string only when no user is stored; a stored user's own name is returned as
    // is.
    public String getName() {
        UserInfoModel.UserBean loginInfo = sp.getLoginInfo();
        return loginInfo != null ? loginInfo.getName() : "";
    }

    @Deprecated
    public List<UserInfoModel.FacesBean> getFaces() {
        // Returns the stored list unchanged, which may be null.
        List<UserInfoModel.FacesBean> list = sp.getFaceListInfo();
        return list == null ? null : list;
    }

    public void putCloudSetting(UserCloudSetting setting) {
        SharePreferenceManager.getInstance(context).putUserCloudSetting(setting);
    }

    // Never returns null. A missing stored setting yields a new default UserCloudSetting, which is
    // not saved unless putCloudSetting is called.
    public UserCloudSetting getCloudSetting() {
        UserCloudSetting setting = SharePreferenceManager.getInstance(context).getUserCloudSetting();
        return setting == null ? new UserCloudSetting() : setting;
    }

    // Matches case-insensitively and accepts aliases, for example "Wechat" gives WEIXIN and "sina"
    // gives SINA. An unknown type returns null, and a null type throws NullPointerException.
    public static SHARE_MEDIA type2ShareMedia(String type) {
        if (type.equalsIgnoreCase("qq")) {
            return SHARE_MEDIA.QQ;
        } else if (type.equalsIgnoreCase("weixin") || type.equalsIgnoreCase("wechat")) {
            return SHARE_MEDIA.WEIXIN;
        } else if (type.equalsIgnoreCase("weibo") || type.equalsIgnoreCase("sina")) {
            return SHARE_MEDIA.SINA;
        } else if (type.equalsIgnoreCase("renren")) {
            return SHARE_MEDIA.RENREN;
        }
        return null;
    }

    // Maps the four known media to the first spelling that type2ShareMedia accepts (SINA gives
    // "weibo"). Any other media falls back to its lower-cased enum name, and a null media throws
    // NullPointerException.
    public static String shareMedia2Type(SHARE_MEDIA media) {
        if (SHARE_MEDIA.QQ == media) {
            return "qq";
        } else if (SHARE_MEDIA.WEIXIN == media) {
            return "weixin";
        } else if (SHARE_MEDIA.SINA == media) {
            return "weibo";
        } else if (SHARE_MEDIA.RENREN == media) {
            return "renren";
        }
        return media.name().toLowerCase();
    }

}
