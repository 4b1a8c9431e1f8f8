/*
 * Turns a Redirect into the action it asks for. buildJump reads the redirect's subtype through
 * AdType.from and returns a new IJump strategy for it, and the inherited walk then runs that
 * strategy with a Context. Most strategies open one screen. Several first check
 * UserManager.isLogin and, when the user is logged out, open a login screen aimed at the intended
 * target instead. Others show dialogs, start a share flow, fetch a card over the network or hand a
 * URI to the system. Only the tag and media strategies keep the card info, which they receive
 * through AbsJump's constructor.
 */
package com.welraria.g2u.support.jump;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.enums.AdType;
import com.welraria.g2u.helper.DownLoadFileHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.manager.AlertManager;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.CardDataModel;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.card.CardInfoTransferModel;
import com.welraria.g2u.presenter.UmengSocialize;
import com.welraria.g2u.request.CouponRequest;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.share.SimpleLoadingShareListener;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.ui.activity.AnniversaryListActivity;
import com.welraria.g2u.ui.activity.CardCategoryActivity;
import com.welraria.g2u.ui.activity.CardTimelineActivity;
import com.welraria.g2u.ui.activity.CardVideoActivity;
import com.welraria.g2u.ui.activity.FeedbackActivityV3;
import com.welraria.g2u.ui.activity.G2UChromeActivity;
import com.welraria.g2u.ui.activity.HomePageActivity;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.MyCouponActivity;
import com.welraria.g2u.ui.activity.RechargeActivity;
import com.welraria.g2u.ui.activity.RedirectImageActivity;
import com.welraria.g2u.ui.activity.StoreWebViewActivity;
import com.welraria.g2u.ui.activity.TemplateDynamicActivity;
import com.welraria.g2u.ui.activity.TemplateDynamicInviteActivity;
import com.welraria.g2u.ui.activity.WebActivity;
import com.welraria.g2u.ui.activity.WelfareTasksActivity;
import com.welraria.g2u.ui.home.HomeActivity;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.IntentUtil;
import com.welraria.g2u.utils.StringUtils;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.dialog.G2UAlertDialog;
import com.welraria.g2u.widgets.dialog.ShareLightDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances are created only through build, which returns them typed as JumpTypeOperator, so
 * callers reach only walk, buildJump and the getters.
 */
public class JumpTypeFactory extends JumpTypeOperator {

    private JumpTypeFactory(Redirect redirect, CardInfoTransferModel cardInfo) {
        super(redirect, cardInfo);
    }

    /**
     * A new strategy object is created on every call, so no strategy carries state from one walk
     * to the next. The stored redirect chooses the case, but walk later reads the redirect passed
     * to it as an argument.
     */
    @NonNull
    @Override
    public IJump<Redirect> buildJump() {
        Redirect redirect = getRedirect();
        CardInfoTransferModel cardInfo = getCardInfo();
        AdType adType = AdType.from(redirect.getSubtype());
        switch (adType) {
            case AnniversaryDay: {
                return new JumpAnniversaryImpl();
            }
            case Recharge: {
                return new JumpRechargeImpl();
            }
            case Mission: {
                return new JumpMessionImpl();
            }
            case Feedback: {
                return new JumpFeedbackImpl();
            }
            case Mall: {
                return new JumpMallImpl();
            }
            case Coupon: {
                return new JumpCouponImpl();
            }
            // Only this case and MediaType pass the redirect and card info to a constructor. Every
            // other strategy reads only the redirect it is given in walk.
            case TagType: {
                return new JumpTagImpl(redirect, cardInfo);
            }
            case MarkType: {
                return new JumpMarkImpl();
            }
            case InnerType: {
                return new JumpInnerLinkImpl();
            }
            case MediaType: {
                return new JumpMediaImpl(redirect, cardInfo);
            }
            case OuterType: {
                return new JumpOuterLinkImpl();
            }
            case AppType: {
                return new JumpAppImpl();
            }
            case BannerType: {
                return new JumpBannerImpl();
            }
            case PageType: {
                return new JumpPageImpl();
            }
            case DownloadType: {
                return new JumpDownloadImpl();
            }
            case ShareType: {
                return new JumpShareImpl();
            }
            case UworkType: {
                return new JumpUworkImpl();
            }
            case HomePageType: {
                return new JumpHomePageImpl();
            }
            case ImageType: {
                return new JumpImagePageImpl();
            }
            case Invite: {
                return new JumpInviteImpl();
            }
            case InviteH5: {
                return new JumpInviteH5Impl();
            }
            case DefaultType: {
                return new JumpDefaultImpl();
            }
            case NoAction: {
                return new JumpNoActionImpl();
            }
            // Any subtype without its own case lands here and shows the upgrade prompt, so unknown
            // redirect types still give the user a response.
            default: {
                return new JumpUpgradeImpl();
            }
        }
    }

    /**
     * Stores both arguments unchanged. The strategy is chosen later, each time buildJump or walk
     * runs.
     */
    public static JumpTypeOperator build(Redirect redirect, CardInfoTransferModel cardInfo) {
        return new JumpTypeFactory(redirect, cardInfo);
    }

    /**
     * A logged-in user goes straight to the welfare task list. Otherwise the login screen opens
     * with WelfareTasksActivity as its target and a null bundle.
     */
    private static class JumpMessionImpl implements IJump<Redirect> {
        @Override
        public void walk(Context context, Redirect redirect) {
            UserManager userManager = UserManager.getInstance(context);
            if (userManager.isLogin()) {
                IntentUtil.startActivity(context, WelfareTasksActivity.class);
            } else {
                LoginActivityV3.toActivity(context, WelfareTasksActivity.class, null);
            }
        }
    }

    /**
     * Uses the same login gate as JumpMessionImpl, with RechargeActivity as the target.
     */
    private static class JumpRechargeImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            UserManager userManager = UserManager.getInstance(context);
            if (userManager.isLogin()) {
                IntentUtil.startActivity(context, RechargeActivity.class);
            } else {
                LoginActivityV3.toActivity(context, RechargeActivity.class, null);
            }
        }
    }

    private static class JumpAnniversaryImpl implements IJump<Redirect> {
        @Override
        public void walk(Context context, Redirect redirect) {
            AnniversaryListActivity.toActivity(context);
        }
    }

    /**
     * Uses the same login gate, but opens the feedback screen through its own toActivity helper
     * when the user is logged in.
     */
    private static class JumpFeedbackImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            UserManager userManager = UserManager.getInstance(context);
            if (userManager.isLogin()) {
                FeedbackActivityV3.toActivity(context);
            } else {
                LoginActivityV3.toActivity(context, FeedbackActivityV3.class, null);
            }
        }
    }

    /**
     * This is the only public strategy in the class, so code outside the factory can reach it. The
     * store URL is built from the redirect's JSON payload by WebPathHelper.getAddUserInfoUrl.
     */
    public static class JumpMallImpl implements IJump<Redirect> {
        @Override
        public void walk(Context context, Redirect redirect) {
            StoreWebViewActivity.toActivity(context, WebPathHelper.getAddUserInfoUrl(redirect.getJson()));
        }
    }

    /**
     * Always opens the coupon list with CouponRequest.TYPE_AVAILABLE and reads no redirect fields.
     */
    private static class JumpCouponImpl implements IJump<Redirect> {
        @Override
        public void walk(Context context, Redirect redirect) {
            MyCouponActivity.toActivity(context, CouponRequest.TYPE_AVAILABLE);
        }
    }

    /**
     * Opens the video screen with a bundle built from the redirect's share id.
     */
    private static class JumpUworkImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            CardVideoActivity.toActivity(context, CardVideoActivity.getBundle(redirect.getShareId()), true);
        }
    }

    private static class JumpTagImpl extends AbsJump<CardInfoTransferModel, Redirect> {

        public JumpTagImpl(Redirect redirect, CardInfoTransferModel cardInfo) {
            super(redirect, cardInfo);
        }

        @Override
        public void walk(Context context, Redirect redirect) {
            // The card info comes from the constructor through getExtra, not from the walk
            // arguments. When it is null, the timeline bundle is built from the tag name and an
            // empty list alone.
            CardInfoTransferModel model = getExtra();
            Bundle bundle = model == null
                    ? CardTimelineActivity.getBundle(redirect.getTag_name(), new ArrayList<>())
                    : CardTimelineActivity.getBundle(redirect.getTag_name(), new ArrayList<>(), model);
            CardTimelineActivity.toActivity(context, bundle, true);
        }
    }

    private static class JumpUpgradeImpl implements IJump<Redirect> {

        @Override
        public void walk(final Context context, Redirect redirect) {
            // Only a positive button is wired: it opens the app market page through
            // AppInfo.startMarkActivity. The remaining text and listener arguments are null.
            AlertDialog dialog = AlertManager.create(
                    context,
                    context.getString(R.string.label_not_support_version),
                    context.getString(R.string.label_upgrade_message),
                    context.getString(R.string.label_go_upgrade),
                    (dialogInterface, which) -> AppInfo.startMarkActivity(context),
                    null,
                    null);

            // A Dialog instance is shown through VdsAgent.showDialog; the other branch calls show
            // directly.
            if (dialog instanceof Dialog) {
                VdsAgent.showDialog(dialog);
            } else {
                dialog.show();
            }

        }
    }

    /**
     * Opens the market page directly, without the confirmation dialog that the upgrade case shows.
     */
    private static class JumpMarkImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            AppInfo.startMarkActivity(context);
        }
    }

    private static class JumpShareImpl implements IJump<Redirect> {

        @Override
        public void walk(final Context context, Redirect redirect) {
            final String[] share_platform = redirect.getShare_platform();

            // The share dialog is built on an Activity, so any other Context makes this strategy
            // return without doing anything.
            if (!(context instanceof Activity)) {
                return;
            }

            final Activity activity = (Activity) context;

            ShareLightDialog.Builder builder = new ShareLightDialog.Builder(activity);
            builder.setShareMedia(share_platform);
            // Runs when the user picks a platform. The dialog is cancelled first. Any exception
            // while building or sending the share, including a missing URL, then ends in an error
            // toast.
            builder.setOnItemClickListener((dialog, info, position) -> {
                dialog.cancel();
                try {
                    String title = redirect.getShareTitle();
                    String content = redirect.getShareMessage();
                    String url = redirect.getShareUrl();
                    // An empty share URL is rejected by throwing, which sends it into the same
                    // catch block and toast as every other share failure.
                    if (TextUtils.isEmpty(url)) {
                        throw new InvalidParameterException();
                    }
                    // This image is built from the Context and is used only on the non-Sina
                    // branch. The Sina branch builds its own image from the Activity.
                    UMImage image = new UMImage(context, redirect.getShareIcon());
                    SimpleLoadingShareListener listener = new SimpleLoadingShareListener(activity);
                    // Sina gets an image share whose text joins the title, message and URL with no
                    // separators. For example, title "Hi", message "Look" and URL "u" give
                    // "HiLooku". Other platforms get a URL share with the title, message, URL and
                    // icon passed as separate values.
                    if (info.getShareMedia() == SHARE_MEDIA.SINA) {
                        String shareText = String.format("%s%s%s", title, content, url);
                        UMImage sinaImage = new UMImage(activity, redirect.getShareIcon());
                        UmengSocialize.shareImage(activity, SHARE_MEDIA.SINA, shareText, sinaImage, listener);
                    } else {
                        UmengSocialize.shareUrl(activity, info.getShareMedia(), title, content, url, image, listener);
                    }
                } catch (Exception e) {
                    G2UT.showToastError(activity, R.string.toast_share_data_error);
                    e.printStackTrace();
                }

            });
            builder.setBackgroundDimEnabled(false);
            builder.show();
        }
    }

    private static class JumpPageImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            // Only an article id that StringUtils.isNumeric accepts opens the template screen. Any
            // other id makes the walk do nothing.
            if (StringUtils.isNumeric(redirect.getArticleId())) {
                TemplateDynamicActivity.toActivity(context, Integer.valueOf(redirect.getArticleId()));
            }
        }
    }

    private static class JumpOuterLinkImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect.getUrl()));
            if (!(context instanceof Activity)) {
                // Starting from a context that is not an Activity needs NEW_TASK. If no app can
                // handle the URI, startActivity throws, and the exception is caught below.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * walk has an empty body, so a redirect of this subtype produces no action.
     */
    private static class JumpNoActionImpl implements IJump<Redirect> {
        @Override
        public void walk(Context context, Redirect redirect) {

        }
    }

    private static class JumpMediaImpl extends AbsJump<CardInfoTransferModel, Redirect> {

        public JumpMediaImpl(Redirect redirect, CardInfoTransferModel cardInfo) {
            super(redirect, cardInfo);
        }

        @Override
        public void walk(final Context context, Redirect redirect) {
            // When a media object is already present, the face editor opens at once with the
            // redirect's colour key. Otherwise the card is fetched by media id first.
            if (redirect.getMedia() == null) {
                requestCardData(context, redirect);
            } else {
                JumpTypeManager.getInstance(context).preToFaceEdit(redirect.getMedia(), redirect.getColor_key());
            }
        }

        private void requestCardData(final Context context, Redirect redirect) {
            UserManager userManager = UserManager.getInstance(context);
            // The one-card request sends the current user's token and uid as request parameters.
            GetRequest request = OkGo.get(UrlHelper.getOneCard(redirect.getMedia_id()))
                    .params("token", userManager.getToken())
                    .params("uid", userManager.getUid());
            request.execute(RxCacheCallback.create(CardDataModel.class, new AbstractLoadingSubscriber<CardDataModel>() {
                @Override
                public void onNextResponse(CardDataModel model) {
                    // A null or empty data list shows a no-data toast and stops. Otherwise only
                    // the first card and the key of its first colour are passed to the face
                    // editor.
                    List<CardDataBean> dataList = model.getData();
                    if (dataList == null || dataList.isEmpty()) {
                        G2UT.showToastError(context, R.string.text_card_no_data);
                        return;
                    }
                    CardDataBean cardData = dataList.get(0);
                    JumpTypeManager.getInstance(context)
                            .preToFaceEdit(cardData, cardData.getColors().get(0).getKey());
                }

                @Override
                protected LoadingDelegate createDelegate() {
                    // No loading delegate is supplied for this request.
                    return null;
                }
            }));
        }
    }

    /**
     * A logged-out user is sent to LoginActivity rather than LoginActivityV3. The target is
     * TemplateDynamicInviteActivity, with a bundle that carries the invite activity id.
     */
    private static class JumpInviteImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            if (UserManager.getInstance(context).isLogin()) {
                TemplateDynamicInviteActivity.toActivity(context, redirect.getInviteActivityId());
            } else {
                LoginActivity.toActivity(context, TemplateDynamicInviteActivity.class, TemplateDynamicInviteActivity.toBundle(redirect.getInviteActivityId()));
            }
        }
    }

    private static class JumpInviteH5Impl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            // A null redirect, or a URL that TextUtil.isNull flags, ends the walk before the login
            // check.
            if (redirect == null || TextUtil.isNull(redirect.getUrl())) {
                return;
            }
            if (UserManager.getInstance(context).isLogin()) {
                // The invite id and uid are appended after a leading "?". For example, base B,
                // invite id 7 and uid 42 give B?ia_id=7&uid=42.
                String url = redirect.getUrl() + "?ia_id=" + redirect.getInviteActivityId() + "&uid=" + UserManager.getInstance(context).getUid();
                BuglyCompat.d("jump", "url=" + url);
                G2UChromeActivity.toActivity(context, url);
            } else {
                // A logged-out user gets the login screen with no target class or bundle, unlike
                // the other login-gated cases in this class.
                LoginActivityV3.toActivity(context);
            }

        }
    }

    private static class JumpInnerLinkImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            // Opens the in-app web screen with the redirect's title and URL.
            WebActivity.toActivity(context, redirect.getTitle(), redirect.getUrl());
        }
    }

    private static class JumpImagePageImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            // Passes the redirect's image and its width and height to the image screen together
            // with the title.
            RedirectImageActivity.toActivity(context, redirect.getTitle(), redirect.getJumpImg(), redirect.getWidth(), redirect.getHeight());
        }
    }

    private static class JumpHomePageImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            // Opens the home page screen for the redirect's user id.
            HomePageActivity.toActivity(context, HomePageActivity.getBundle(redirect.getUserId()), true);
        }
    }

    private static class JumpDownloadImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            SharePreferenceManager sharedPreferencesManager = SharePreferenceManager.getInstance(context);
            // A non-empty stored download sticker id blocks a new download. A toast is shown and
            // nothing starts.
            if(!TextUtils.isEmpty(sharedPreferencesManager.getDownloadStickerId())) {
                G2UT.showToastSuccess(context, ResourcesHelper.getString(R.string.message_fail_already));
                return;
            }

            // The loading view is attached to a container that depends on the Activity type:
            // HomeActivity's content layout, TemplateDynamicActivity's cover container, or the
            // window's content view for any other Activity. A Context that is not an Activity
            // starts no download.
            if(context instanceof HomeActivity) {
                RelativeLayout layoutContent = ((HomeActivity) context).getBinding().layoutContent;
                DownLoadFileHelper.bind(context, redirect.getMedia_id())
                        .addLoadView(layoutContent, R.string.text_sticker_downloading)
                        .showFakeAnimation();
            } else if(context instanceof TemplateDynamicActivity) {
                RelativeLayout layoutCoverContainer = ((TemplateDynamicActivity) context).getBinding().layoutCoverContainer;
                DownLoadFileHelper.bind(context, redirect.getMedia_id())
                        .addLoadView(layoutCoverContainer, R.string.text_sticker_downloading)
                        .showFakeAnimation();
            } else if(context instanceof Activity) {
                ViewGroup viewGroup = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
                DownLoadFileHelper.bind(context, redirect.getMedia_id())
                        .addLoadView(viewGroup, R.string.text_sticker_downloading)
                        .showFakeAnimation();
            }
        }
    }

    private static class JumpDefaultImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            // Opens the card category screen and reads no redirect fields.
            CardCategoryActivity.toActivity(context);
        }
    }

    private static class JumpBannerImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            // Opens the redirect's URL in G2UChromeActivity, while the inner-link case uses
            // WebActivity.
            G2UChromeActivity.toActivity(context, redirect.getUrl());
        }
    }

    private static class JumpAppImpl implements IJump<Redirect> {

        @Override
        public void walk(Context context, Redirect redirect) {
            // The app name appears only in the confirmation message. The package name decides what
            // happens after the user confirms.
            openApp(context, redirect.getPackageName(), redirect.getAppName());
        }

        /**
         * 打开其他app，未安装时跳转应用市场
         */
        private void openApp(final Context context, final String packageName, String appName) {
            new G2UAlertDialog.Builder<>(context)
                    .setMessage(String.format(context.getString(R.string.text_jump_app), appName))
                    .setPositiveButton(R.string.alert_confirm, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        // A null launch intent is taken to mean the package is not installed, so
                        // the market details URI for that package opens instead. If no app can
                        // handle that URI, ActivityNotFoundException is caught and nothing else
                        // happens.
                        if (context.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
                            Uri uri = Uri.parse("market://details?id=" + packageName);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppInfo.openApp(context, packageName);
                        }
                    })
                    .show();
        }
    }

}
