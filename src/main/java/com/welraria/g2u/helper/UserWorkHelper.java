/*
 * Wraps the share dialog, share actions and per-work network calls for a user work. share builds a
 * UWorkShareDialog from a SocialData, or shows the kept one again when dialog caching is on. A
 * platform click inside that dialog hands off to startShareUwork, which builds the link and sends
 * it through UmengSocialize. The host screen must forward activity results, state saving, resume
 * and destroy through the onShare methods so the kept dialog receives them. Lock, delete, report
 * and to-index calls go to a UserWorkRequest made at construction, while like requests go straight
 * through OkGo.
 */
package com.welraria.g2u.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.ShareBean;
import com.welraria.g2u.model.UserWorkModel;
import com.welraria.g2u.model.WorkSocialModel;
import com.welraria.g2u.presenter.UmengSocialize;
import com.welraria.g2u.request.UserWorkRequest;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.share.SimpleLoadingShareListener;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.NumberUtil;
import com.welraria.g2u.utils.UrlUtil;
import com.welraria.g2u.widgets.dialog.UWorkShareDialog;
import com.welraria.g2u.widgets.videoview.CardVideoView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class UserWorkHelper {

    /**
     * Dialog from the last share call; kept so the lifecycle forwards and the cached re-show reach
     * it, and cleared by setDialogNull.
     */
    private UWorkShareDialog mPopularShareDialog;
    private UserWorkRequest mRequest;
    /**
     * When true, share only re-shows mPopularShareDialog instead of building a new one, so an
     * earlier share call must already have created it.
     */
    private boolean useDialogCache;

    public UserWorkHelper(Context context) {
        mRequest = new UserWorkRequest(context);
    }

    /**
     * Drops the kept dialog; afterwards the onShare lifecycle forwards do nothing until share
     * builds a new one.
     */
    public void setDialogNull(){
        if (null != mPopularShareDialog) {
            mPopularShareDialog = null;
        }
    }

    public void setUseDialogCache(boolean useCache) {
        useDialogCache = useCache;
    }

    /**
     * Cancels every pending request in the shared OkGo instance, not only those started by this
     * helper.
     */
    public void cancelRequest(){
        OkGo.getInstance().cancelAll();
    }

    /**
     * Picks the format by the default locale's language: any Chinese locale uses the 10000 step
     * with the label_million unit, and all others use k.
     */
    public static String getSupportUnitCompat(int num){
        if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
            return getSupportUnit(num);
        } else {
            return getSupportUnitByK(num);
        }
    }

    /**
     * Counts below 1000, including negatives, come back unchanged: 999 gives "999", 3000 gives
     * "3k", and 1500 passes 1.5 to NumberUtil.formatADecimal before "k" is added.
     */
    public static String getSupportUnitByK(int num){
        if (num >= 1000) {
            if (num % 1000 == 0) {
                return num/1000 + "k";
            } else {
                return NumberUtil.formatADecimal((double) num/1000) + "k";
            }
        }
        return String.valueOf(num);
    }

    /**
     * Same scheme with 10000 as the step and the label_million string as the unit: 30000 gives "3"
     * plus the label, 25000 gives formatADecimal(2.5) plus the label, and 9999 stays "9999".
     */
    public static String getSupportUnit(int num){
        if (num >= 10000) {
            if (num % 10000 == 0) {
                return num/10000 + ResourcesHelper.getString(R.string.label_million);
            }else {
                return NumberUtil.formatADecimal((double) num/10000) + ResourcesHelper.getString(R.string.label_million);
            }
        }
        return String.valueOf(num);
    }

    /**
     * These overloads fill the missing listener or finish callback with null and delegate to the
     * five-argument share.
     */
    public void share(final Activity context, String videoPath, final WorkSocialModel.SocialData socialData){
        share(context, videoPath, socialData, null, null);
    }

    public void share(final Activity context, String videoPath, final WorkSocialModel.SocialData socialData, UWorkShareDialog.onDearShareItemClickListener listener){
        share(context, videoPath, socialData, listener, null);
    }

    public void share(final Activity context, String videoPath, final WorkSocialModel.SocialData socialData, Runnable finishRunnable){
        share(context, videoPath, socialData, null, finishRunnable);
    }

    /**
     * Without caching, builds and shows a fresh dialog configured from socialData; with caching,
     * the previous dialog is shown again and all the new arguments are ignored.
     */
    public void share(final Activity context, String videoPath, final WorkSocialModel.SocialData socialData, UWorkShareDialog.onDearShareItemClickListener listener, Runnable finishRunnable){
        final UserManager userManager = UserManager.getInstance(context);
        final ShareBean data = socialData.getShare();
        if (!useDialogCache) {
            // isSelf compares the signed-in uid with the owner's uid; allowSave is false when the
            // work has no owner and otherwise follows the owner's allow_save config, passed on as
            // an int.
            mPopularShareDialog = new UWorkShareDialog.Builder(context)
                    .setFinishRunnable(finishRunnable)
                    .setVideoPath(videoPath)
                    .isSelf(TextUtils.equals(userManager.getUid(), socialData.getUser() == null ? "" : socialData.getUser().getUid()))
                    .setMediaId(socialData.getShare_id())
                    .setLockState(socialData.getIs_locked())
                    .setToIndexState(socialData.getTo_index())
                    .allowSave(BooleanUtil.getIntValue(socialData.getUser() != null && BooleanUtil.valueOf(socialData.getUser().getConfigs().getAllow_save())))
                    .setOnDearShareItemClickListener(listener)
                    .setOnItemClickListener((dialog, info, position) -> {
                        // Closes the dialog, then shares to the tapped platform using the texts of
                        // the ShareBean taken when share was called and the owner's nickname,
                        // empty when the work has no owner.
                        dialog.cancel();
                        startShareUwork(context, info.getShareMedia(), data.getShareTitle(), data.getShareMessage(), data.getShareIcon(), data.getShareUrl(), socialData.getUser() == null ? "" : socialData.getUser().getNickname(), socialData.getShare_id());
                    }).show();
        } else {
            // The cached dialog is shown through VdsAgent.showDialog when it is a Dialog,
            // otherwise through its own show().
            if (!(mPopularShareDialog instanceof Dialog)) {
                mPopularShareDialog.show();
            } else {
                VdsAgent.showDialog(mPopularShareDialog);
            }
        }
    }

    /**
     * Any exception here, such as from a null shareTitle or nickName, is caught and shown as a
     * share data error toast instead of reaching the caller.
     */
    public static void startShareUwork(final Activity context, final SHARE_MEDIA shareMedia, final String shareTitle, final String shareMessage, final String shareIcon, final String shareUrl, final String nickName, final int mediaId){
        try {
            // Fills the %nickname% placeholder, so "%nickname%'s video" with nickname "X" becomes
            // "X's video".
            String shareTitleData = shareTitle.replace("%nickname%", nickName);

            String uid = UserManager.getInstance(context).getUid();

            // LinkedHashMap keeps the query order id, rid, uid; id and rid both carry mediaId, so
            // mediaId 12 adds id and rid of 12 plus the current uid to shareUrl through
            // UrlUtil.appendParams.
            Map<String,String> params = new LinkedHashMap<>();
            params.put("id", String.valueOf(mediaId));
            params.put("rid", String.valueOf(mediaId));
            params.put("uid", uid);

            String url = UrlUtil.appendParams(shareUrl, params);
            UMImage image = new UMImage(context, shareIcon);
            SimpleLoadingShareListener listener = new SimpleLoadingShareListener(context);

            // Sina gets a single text made of the title, message and link run together, shared
            // with the icon as an image; every other platform gets a link share with a separate
            // title and message.
            if (shareMedia == SHARE_MEDIA.SINA) {
                String shareData = String.format("%s%s%s", shareTitleData, shareMessage, url);
                UMImage sinaUMImage = new UMImage(context, shareIcon);
                UmengSocialize.shareImage(context, shareMedia, shareData, sinaUMImage, listener);
            } else {
                UmengSocialize.shareUrl(context, shareMedia, shareTitleData, shareMessage, url, image, listener);
            }
        } catch (Exception e) {
            G2UT.showToastError(context, R.string.toast_share_data_error);
            e.printStackTrace();
        }
    }

    /**
     * Forwards the activity result to the kept dialog and does nothing when no dialog exists; the
     * same null check guards the three forwards below.
     */
    public void onShareActivityResult(int requestCode, int resultCode, Intent data){
        if (null != mPopularShareDialog) {
            mPopularShareDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onShareSaveInstanceState(Bundle outState){
        if (null != mPopularShareDialog) {
            mPopularShareDialog.onSaveInstanceState(outState);
        }
    }

    public void onShareResume(){
        if (null != mPopularShareDialog) {
            mPopularShareDialog.onResume();
        }
    }

    public void onShareDestroy(){
        if (null != mPopularShareDialog) {
            mPopularShareDialog.onDestroy();
        }
    }

    //调整视频播放时的音量
    public static void adjustAudio(CardVideoView videoView, boolean mute) {
        // Does nothing until the view has a MediaPlayer; mute sets both channels to 0, otherwise
        // both go to full volume 1.
        if (null != videoView && null != videoView.getMediaPlayer()) {
            MediaPlayer mediaPlayer = videoView.getMediaPlayer();
            if (mute) {
                mediaPlayer.setVolume(0, 0);
            } else {
                mediaPlayer.setVolume(1, 1);
            }
        }
    }

    /**
     * The lock, detail, delete, report and to-index calls are passed unchanged to the
     * UserWorkRequest built in the constructor.
     */
    public void lockUserWork(final int mediaId, final boolean lock, Subscriber<BaseModel> subscriber){
        mRequest.requestLockUserWork(mediaId, lock, subscriber);
    }

    public Observable<UserWorkModel> requestUserWorkData(final int mediaId){
        return mRequest.requestUserWorkData(mediaId);
    }

    /**
     * Posts uid, token, work id and op (1 to like, 0 to unlike) to the favorite URL; the parsed
     * BaseModel reaches the subscriber on the main thread.
     */
    public static void requestUserWorkLike(final Context context, final int mediaId, final boolean isLike, Subscriber<BaseModel> subscriber){
        final UserManager userManager = UserManager.getInstance(context);

        OkGo.<BaseModel>post(UrlHelper.getUworkFavoriteUrl())
                .params("uid", userManager.getUid())
                .params("token", userManager.getToken())
                .params("id", mediaId)
                .params("op", isLike ? 1 : 0)
                .getCall(GsonConvert.create(BaseModel.class),  RxAdapter.<BaseModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Deprecated
    public Observable<BaseModel> requestRecommendDelete(final int recommendId){
        return mRequest.requestRecommendDelete(recommendId);
    }

    public void requestUserWorkDelete(final int mediaId, Subscriber<BaseModel> subscriber){
        mRequest.requestUserWorkDelete(mediaId, subscriber);
    }

    public void reportUserWork(final int mediaId, Subscriber<BaseModel> subscriber){
        mRequest.requestReportUserWork(mediaId, subscriber);
    }

    public void toIndexUserWork(final int mediaId, final boolean op, Subscriber<BaseModel> subscriber){
        mRequest.requestToIndexUserWork(mediaId, op, subscriber);
    }
}
