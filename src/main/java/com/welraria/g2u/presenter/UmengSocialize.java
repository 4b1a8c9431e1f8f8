/*
 * Routes share and login requests for social platforms through the Umeng ShareAction and
 * UMShareAPI, with side paths that the code handles itself. The share, auth-check and
 * platform-info calls check installation and permissions first. When the permission check fails,
 * they request permissions and return without sharing, so the caller must start again after the
 * grant. Facebook and Instagram file shares use a system ACTION_SEND chooser, and older Weibo
 * clients use SinaOpenapiShareAction. Instagram login uses an in-app OAuth dialog whose token
 * request is posted with OkGo. SimpleAuthListener ties a progress dialog and an error toast to the
 * auth callbacks.
 */
package com.welraria.g2u.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.share.ShareConstants;
import com.welraria.g2u.support.share.SinaOpenapiShareAction;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.alnorio.instagram.login.InstagramAuthDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class UmengSocialize {

    /**
     * Weibo version names with the dots removed are compared against this, so 7.0.0 becomes 700.
     * Below it, Sina shares use SinaOpenapiShareAction instead of Umeng.
     */
    private static final int WEIBO_MIN_VERSION = 700;

    private static final String PACKAGENAME_WEIBO = ShareConstants.PACKAGENAME_WEIBO;

    public static void share(@NonNull final Activity activity,
                             @NonNull final SHARE_MEDIA platformType,
                             @NonNull final String text, final File file,
                             @NonNull final UMShareListener listener) {
        // After the permission request the share is dropped and the listener hears nothing, so
        // share has to be called again once permissions are granted.
        if (!isSocializePermissions(activity)) {
            requestPermissions(activity);
            return;
        }

        ShareAction shareAction;
        // The same file serves as both the shared media and its thumbnail.
        UMImage thumb = new UMImage(activity, file);
        shareAction = new ShareAction(activity);
        shareAction.setPlatform(platformType);
        // WeChat gets the file as a UMEmoji rather than a UMImage.
        if (SHARE_MEDIA.WEIXIN == platformType) {
            UMEmoji image = new UMEmoji(activity, file);
            image.setThumb(thumb);
            shareAction.withMedia(image);
        } else if (SHARE_MEDIA.FACEBOOK == platformType) {
            // The external app returns no outcome here, so the listener gets onStart, the system
            // share sheet opens, and onCancel is reported one second later.
            listener.onStart(platformType);
            shareSystem(activity, ShareConstants.PACKAGENAME_FACEBOOK, file);
            new Handler().postDelayed(() -> listener.onCancel(platformType), 1000);
        } else if (SHARE_MEDIA.INSTAGRAM == platformType) {
            listener.onStart(platformType);
            shareSystem(activity, ShareConstants.PACKAGENAME_INSTAGRAM, file);
            new Handler().postDelayed(() -> listener.onCancel(platformType), 1000);
        } else {
            // The value stays 0 if reading the version throws, which sends Sina shares to the
            // open-API path below.
            int weiboVersion = 0;
            try {
                if (AppInfo.isInstall(activity, PACKAGENAME_WEIBO)) {
                    // The dots are stripped from the version name, so 6.9.1 gives 691. A name with
                    // any other non-digit character makes parseInt throw and leaves 0.
                    weiboVersion = Integer.parseInt(
                            AppInfo.getVersionName(activity, PACKAGENAME_WEIBO).replace(".", ""));
                } else {
                    // When Weibo is not installed, the value is set just above the threshold so
                    // the Umeng path is used.
                    weiboVersion = WEIBO_MIN_VERSION + 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only Sina can take this branch. Any other platform that reaches the else branch is
            // shared as a UMImage below.
            if (SHARE_MEDIA.SINA == platformType && weiboVersion < WEIBO_MIN_VERSION) {
                new SinaOpenapiShareAction(activity)
                        .withText(text)
                        .withImage(file)
                        .setCallback(listener)
                        .share();
                // Returning skips the Umeng share, so only SinaOpenapiShareAction drives the
                // listener.
                return;
            }
            UMImage image = new UMImage(activity, file);
            image.setThumb(thumb);
            shareAction.withMedia(image);
        }
        // The text and the callback apply to whichever media was attached above.
        shareAction.withText(text)
                .setCallback(listener)
                .share();
    }

    /**
     * Exposes the file through the app's FileProvider, whose authority is the package name plus
     * .fileprovider and must match the provider declared in the manifest. The file is then offered
     * to a single target package through an ACTION_SEND chooser.
     */
    public static void shareSystem(Activity activity, String packagename, File file) {
        Intent intent = new Intent();
        Uri uri = FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", file);
        List<ResolveInfo> resInfoList = activity.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            activity.grantUriPermission(resolveInfo.activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The read and write grants travel with the intent, so the receiving app can open the
        // content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setPackage(packagename);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(file.getAbsolutePath().endsWith(".mp4") ? "video/*" : "image/*");
        activity.startActivity(Intent.createChooser(intent, ResourcesHelper.getString(R.string.label_share_to)));
    }

    /**
     * Sina gets the link as plain text plus an image instead of a web card. Title, description and
     * url are joined with no separator, so "a", "b", "c" gives "abc".
     */
    public static void shareUrlCompat(@NonNull final Activity activity,
                                      @NonNull final SHARE_MEDIA platformType,
                                      @NonNull final String title,
                                      @NonNull final String description,
                                      @NonNull final String url,
                                      @NonNull final UMImage image,
                                      @NonNull final UMShareListener listener) {
        if (SHARE_MEDIA.SINA == platformType) {
            String content = String.format("%s%s%s", title, description, url);
            shareImage(activity, SHARE_MEDIA.SINA, content, image, listener);
            return;
        }
        shareUrl(activity, platformType, title, description, url, image, listener);
    }

    public static void shareUrl(@NonNull final Activity activity,
                                @NonNull final SHARE_MEDIA platformType,
                                @NonNull final String title,
                                @NonNull final String description,
                                @NonNull final String url,
                                @NonNull final UMImage image,
                                @NonNull final UMShareListener listener) {
        // Passes null as text, so only the web card is shared, with no extra message.
        shareUrl(activity, platformType, title, description, null, url, image, listener);
    }

    public static void shareUrl(@NonNull final Activity activity,
                                @NonNull final SHARE_MEDIA platformType,
                                @NonNull final String title,
                                @NonNull final String description,
                                @Nullable final String text,
                                @NonNull final String url,
                                @NonNull final UMImage image,
                                @NonNull final UMShareListener listener) {

        // The optional text is attached only when non-empty. Null and "" both skip it.
        ShareAction shareAction = new ShareAction(activity);

        if (!TextUtils.isEmpty(text)) {
            shareAction.withText(text);
        }

        UMWeb shareContent = new UMWeb(url);
        shareContent.setThumb(image);      //设置缩略图
        shareContent.setTitle(title);      //设置标题
        shareContent.setDescription(description);      //设置内容
        shareAction
                .setPlatform(platformType)
                .withMedia(shareContent)
                .setCallback(listener)
                .share();
    }

    /**
     * Shares text with an already built UMImage. Unlike share, it checks neither installation nor
     * permissions.
     */
    public static void shareImage(@NonNull final Activity activity,
                                  @NonNull final SHARE_MEDIA platformType,
                                  @NonNull final String content, @NonNull final UMImage image,
                                  @NonNull final UMShareListener listener) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withText(content)
                .setPlatform(platformType)
                .withMedia(image)
                .setCallback(listener)
                .share();
    }

    /**
     * If the app is missing, the listener gets onError with action 0 and a not-installed message.
     * If permissions fail, they are only requested and false is returned without calling the
     * listener.
     */
    public static boolean isSupportAuth(@NonNull final Activity activity,
                                        @NonNull final SHARE_MEDIA platform,
                                        @NonNull final UMAuthListener listener) {
        if (!isInstall(activity, platform)) {
            listener.onError(platform, 0,
                    new Throwable(ResourcesHelper.getString(R.string.label_not_install)));
            return false;
        }
        if (!isSocializePermissions(activity)) {
            requestPermissions(activity);
            return false;
        }

        return true;
    }

    public static void getPlatformInfo(@NonNull final Activity activity,
                                       @NonNull final SHARE_MEDIA shareMedia,
                                       @NonNull final UMAuthListener listener) {
        // Fetched before the branches so that the OAuth completion callback below can reuse it.
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        // Instagram is handled before the install check because it logs in through an in-app web
        // dialog rather than the installed app.
        if (shareMedia == SHARE_MEDIA.INSTAGRAM) {
            startInstagramAuth(activity, listener);
            return;
        }

        if (!UmengSocialize.isInstall(activity, shareMedia)) {
            listener.onError(shareMedia, 0,
                    new Throwable(ResourcesHelper.getString(R.string.label_not_install)));
            return;
        }

        if (!isSocializePermissions(activity)) {
            requestPermissions(activity);
            return;
        }

        // OAuth runs first, with a progress dialog and an error toast from SimpleAuthListener.
        // Only a successful verification starts the profile request, whose result goes straight to
        // the caller's listener.
        doOauthVerify(activity, shareMedia, new SimpleAuthListener(activity) {
            @Override
            public void onAuthComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                umShareAPI.getPlatformInfo(activity, shareMedia, listener);
            }
        });
    }

    public static void doOauthVerify(@NonNull final Activity activity,
                                     @NonNull final SHARE_MEDIA shareMedia,
                                     @NonNull final SimpleAuthListener listener) {
        UMShareAPI.get(activity).doOauthVerify(activity, shareMedia, listener);
    }

    public static void startInstagramAuth(@NonNull final Context context,
                                          @NonNull final UMAuthListener listener) {
        // Configures the dialog with the client id, secret and redirect URI from resources, plus a
        // custom toolbar and a progress bar, and then shows it.
        InstagramAuthDialog dialog = new InstagramAuthDialog(context, R.style.Theme_Dialog_Login_Fullscreen)
                .setup(context.getString(R.string.instagram_client_id),
                        context.getString(R.string.instagram_client_secret),
                        context.getString(R.string.instagram_redirect_uri))
                .setupToolbar((parent, leftListener, rightListener) -> {
                    // Each toolbar view is wired to the dialog's own left and right click
                    // listeners, so the dialog decides what those taps do.
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    View view = inflater.inflate(R.layout.layout_instagram_toolbar,
                            parent, false);
                    view.findViewById(R.id.tv_toolbar_left).setOnClickListener(leftListener);
                    view.findViewById(R.id.tv_toolbar_right).setOnClickListener(rightListener);
                    return view;
                })
                .setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_horizontal))
                .setInstagramRequest((url, params) -> {
                    // Called by the dialog with the token endpoint and form params. onStart fires
                    // before the post, so a SimpleAuthListener shows its progress dialog for the
                    // whole request.
                    listener.onStart(SHARE_MEDIA.INSTAGRAM);
                    OkGo.post(url)
                            .params(params)
                            .getCall(GsonConvert.create(Map.class), RxAdapter.create())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SilentSubscriber<Map<String, String>>() {
                                @Override
                                public void onNextResponse(Map<String, String> map) {
                                    // The JSON body arrives parsed as a Map on the main thread.
                                    // The codes 200 here and -1 below are fixed values, not taken
                                    // from the HTTP response.
                                    listener.onComplete(SHARE_MEDIA.INSTAGRAM, 200, map);
                                }

                                @Override
                                public void onResponseError(Throwable e) {
                                    listener.onError(SHARE_MEDIA.INSTAGRAM, -1, e);
                                }
                            });
                });

        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    private static void requestPermissions(Activity activity) {
        // The result arrives in the activity's onRequestPermissionsResult with this code. Nothing
        // here re-runs the interrupted share or login afterwards.
        int requestCode = 100; // unique code for the permission request
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_LOGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.ACCESS_WIFI_STATE}, requestCode);
    }

    private static boolean isSocializePermissions(Activity activity) {
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_LOGS) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.SET_DEBUG_APP) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sina always counts as installed. QQ and QZone accept either the QQ or the QQ Lite package,
     * Instagram checks its own package, and every other platform asks UMShareAPI.
     */
    public static boolean isInstall(final Activity activity, final SHARE_MEDIA media) {
        if (SHARE_MEDIA.SINA == media) {
            return true;
        } else if (SHARE_MEDIA.INSTAGRAM == media) {
            return AppInfo.isInstall(activity, ShareConstants.PACKAGENAME_INSTAGRAM);
        } else if (SHARE_MEDIA.QQ == media
                || SHARE_MEDIA.QZONE == media) {
            return AppInfo.isInstall(activity, ShareConstants.PACKAGENAME_QQ)
                    || AppInfo.isInstall(activity, ShareConstants.PACKAGENAME_QQLITE);
        }
        return UMShareAPI.get(activity).isInstall(activity, media);
    }

    /**
     * Owns the UI side of an auth flow: a progress dialog from onStart until complete, error or
     * cancel, plus an error toast. Subclasses implement only onAuthComplete, which runs after the
     * progress dialog has been cancelled.
     */
    public static abstract class SimpleAuthListener implements UMAuthListener {

        /**
         * Used as the host for the progress dialog and the error toast.
         */
        private Activity activity;

        public SimpleAuthListener(@NonNull final Activity activity) {
            this.activity = activity;
        }

        public abstract void onAuthComplete(SHARE_MEDIA platformType,
                                            int action, Map<String, String> data);

        @Override
        public void onComplete(SHARE_MEDIA platformType, int action,
                               Map<String, String> data) {
            ProgressDialog.cancel();
            onAuthComplete(platformType, action, data);
        }

        @Override
        public void onError(SHARE_MEDIA platformType, int action,
                            Throwable throwable) {
            ProgressDialog.cancel();
            final String error = throwable.getMessage();
            // Falls back to the generic auth-failure message when getMessage() is null or empty.
            G2UT.showToastError(activity, TextUtils.isEmpty(error)
                    ? ResourcesHelper.getString(R.string.message_fail_auth)
                    : error);
            LogUtil.e(throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ProgressDialog.cancel();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            ProgressDialog.show(activity, ResourcesHelper.getString(R.string.loading_auth));
        }
    }

}
