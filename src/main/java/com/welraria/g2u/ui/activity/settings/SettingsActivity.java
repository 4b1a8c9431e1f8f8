/*
 * Runs the settings screen. On setup it fills the nickname, avatar, cache size, allow-save
 * checkbox and logout visibility, and it rebinds the user data on every resume. Most tap handlers
 * open another screen or a dialog. Changing the avatar is a chain of steps: the picker dialog
 * builds an ImageChooserManager, its result comes back through onActivityResult to onImageChosen,
 * which starts a crop, and the crop result uploads outCropFile. Nickname edits and avatar uploads
 * share updateCallback, which refreshes the displayed data when an update succeeds.
 */
package com.welraria.g2u.ui.activity.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.debug.DebugActivity;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.manager.ActivityManager;
import com.welraria.g2u.manager.AlertManager;
import com.welraria.g2u.manager.CacheManager;
import com.welraria.g2u.manager.IntentManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.UserCloudSetting;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.request.CloudSettingRequest;
import com.welraria.g2u.support.event.ThemeUpdateMessageEvent;
import com.welraria.g2u.support.event.UserLogoutEvent;
import com.welraria.g2u.support.push.PushManager;
import com.welraria.g2u.support.subscribe.G2ULoadingDialogSubscriber;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.web.BrowserHelper2;
import com.welraria.g2u.ui.activity.AccountBindActivity;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.activity.FeedbackActivityV3;
import com.welraria.g2u.ui.activity.G2UChromeActivity;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.NoviceGuideActivity;
import com.welraria.g2u.ui.activity.ProfileActivity;
import com.welraria.g2u.ui.activity.WebActivity;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.CameraPermissionUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.IntentUtil;
import com.welraria.g2u.utils.PhotoPicUtil;
import com.welraria.g2u.utils.RxViewUtil;
import com.welraria.g2u.utils.StringUtils;
import com.welraria.g2u.widgets.dialog.EditorHelpDialog;
import com.welraria.g2u.widgets.dialog.G2UAlertDialog;
import com.welraria.g2u.widgets.dialog.UpdateNickDialog;
import com.welraria.g2u.widgets.imagechooser.ChosenImage;
import com.welraria.g2u.widgets.imagechooser.ChosenImages;
import com.welraria.g2u.widgets.imagechooser.ImageChooserListener;
import com.welraria.g2u.widgets.imagechooser.ImageChooserManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.IllegalCharsetNameException;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ImageChooserListener so the image chooser can report the picked or captured photo
 * back to this activity.
 */
public class SettingsActivity extends BaseCompatActivity implements ImageChooserListener {

    @BindView(R.id.iv_setting_avatar)
    ImageView ivSettingAvatar;
    @BindView(R.id.tv_setting_nickname)
    TextView tvSettingNickname;
    @BindView(R.id.tv_setting_cache_size)
    TextView tvSettingCacheSize;
    @BindView(R.id.btn_setting_logout)
    TextView btnSettingLogout;
    @BindView(R.id.tv_setting_version)
    TextView tvSettingVersion;
    @BindView(R.id.tv_setting_allow_save_state)
    CheckedTextView tvSettingAllowSaveState;
    @BindView(R.id.tv_setting_push_state)
    TextView tvSettingPushState;

    /**
     * Replaced on every avatar choice; onActivityResult submits pick and capture results to
     * whichever instance was built last.
     */
    private ImageChooserManager imageChooserManager;
    private CloudSettingRequest mCloudSettingRequest;
    /**
     * Written by onImageChosen when the crop starts and read when the crop result arrives; the
     * upload only happens if this file exists then.
     */
    private File outCropFile;
    /**
     * Built together with mUpdateNickAlert in clickNick; updateCallback uses the pair to show
     * inline errors or to close the alert after a successful update.
     */
    private UpdateNickDialog mUpdateNickDialog;
    private G2UAlertDialog mUpdateNickAlert;
    /**
     * Built on the first help tap and reused for later taps.
     */
    private EditorHelpDialog mEditorHelpDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settings;
    }

    /**
     * A null activity is ignored and nothing is started.
     */
    public static void toActivity(Activity activity) {
        if(activity == null) return;
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    protected void onAfterViews() {

        setToolbarTitle(ResourcesHelper.getString(R.string.title_setting));

        registerDebugEvent();

        // Must exist before the allow-save row is tapped, because clickAllowSaveState calls it
        // without a null check.
        mCloudSettingRequest = new CloudSettingRequest(this);

        // The logout button only shows when a user is logged in at setup time; it is not updated
        // again on resume.
        btnSettingLogout.setVisibility(UserManager.getInstance(this).isLogin() ? View.VISIBLE : View.GONE);
        tvSettingVersion.setText(String.format(getString(R.string.label_setting_copyright), "3.4.8"));

        // The checkbox starts from the locally held cloud setting, converted by
        // BooleanUtil.valueOf, and does not wait for a network request.
        tvSettingAllowSaveState.setChecked(BooleanUtil.valueOf(UserManager.getInstance(this).getCloudSetting().getAllow_save()));

        // The size text is filled in asynchronously once the cache size is computed.
        refreshDiskCacheSize();
    }

    private void bindUserData() {
        // With no stored login info the nickname becomes empty and the avatar URL null, so Glide
        // shows the colorLoading error drawable.
        UserInfoModel.UserBean userBean = SharePreferenceManager.getInstance(this).getLoginInfo();
        String nickname = userBean == null ? "" : userBean.getName();
        tvSettingNickname.setText(nickname);

        String avatar = userBean == null ? null : userBean.getHeadimage();
        Glide.with(getActivity()).load(avatar).crossFade()
                .placeholder(R.color.colorLoading)
                .error(R.color.colorLoading)
                .into(new ImageViewTarget<GlideDrawable>(ivSettingAvatar) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        setResource(resource);
                    }

                    @Override
                    protected void setResource(GlideDrawable resource) {
                        setDrawable(resource);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Unregisters from the event bus before finishing; overridePendingTransition then replaces
        // the default exit animation with the slide pair.
        App.UnregisterEventBus(getActivity());
        finish();
        overridePendingTransition(R.anim.activity_away_from_left_in, R.anim.activity_away_from_right_out);
    }

    @OnClick(R.id.iv_setting_avatar)
    public void clickAvatar(View view) {
        // The list item index picks the source: 0 takes a photo and 1 picks from the gallery, and
        // any other index does nothing.
        Dialog alertDialog = new AlertDialog.Builder(view.getContext())
                .setCancelable(true)
                .setItems(StringUtils.getPicDialogTextArr(), new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        switch (which) {
                            //拍照
                            case 0:
                                // The camera is only opened after permission is granted; a refusal
                                // shows an error toast and leaves the chooser unset.
                                CameraPermissionUtil.checkCameraPermission(SettingsActivity.this, granted -> {
                                    if (granted) {
                                        chooseImage(ImageChooserManager.REQUEST_CAPTURE_PICTURE);
                                    } else {
                                        G2UT.showToastError(SettingsActivity.this, R.string.camera_permission_not_granted);
                                    }
                                });

                                break;
                            //相册选择
                            case 1:
                                chooseImage(ImageChooserManager.REQUEST_PICK_PICTURE);
                                break;
                        }
                    }

                    // A new manager is created for each choice, with this activity as its
                    // listener; an exception from choose is only printed, so the user sees nothing
                    // happen.
                    private void chooseImage(int type) {
                        imageChooserManager = new ImageChooserManager(SettingsActivity.this, type);
                        imageChooserManager.setImageChooserListener(SettingsActivity.this);
                        try {
                            imageChooserManager.choose();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        // alertDialog is a non-null Dialog, so the else branch runs and the dialog is shown
        // through VdsAgent.showDialog.
        if(!(alertDialog instanceof Dialog)){
            alertDialog.show();
        }else{
            VdsAgent.showDialog(alertDialog);
        }
    }

    @OnClick(R.id.tv_setting_nickname)
    public void clickNick(View view) {
        // Each tap builds a fresh dialog and alert and replaces the earlier references that
        // updateCallback reads.
        mUpdateNickDialog = new UpdateNickDialog(this);
        mUpdateNickAlert = mUpdateNickDialog
                .setNickConfirmListener((dialog, name) -> {
                    // The result of the request goes to the shared updateCallback, the same one
                    // that avatar uploads use.
                    UserManager.getInstance(SettingsActivity.this).requestUpdateNickname(name, updateCallback);
                })
                .create();
        if(!(mUpdateNickAlert instanceof Dialog)){
            mUpdateNickAlert.show();
        }else{
            VdsAgent.showDialog(mUpdateNickAlert);
        }
    }

    @OnClick(R.id.tv_setting_guide)
    public void clickGuide(View view) {
        IntentManager.startActivity(this, NoviceGuideActivity.class);
    }

    @OnClick(R.id.tv_setting_comment)
    public void clickComment(View view) {
        // Opens the store page for this package; if no app handles the market scheme, the
        // ActivityNotFoundException is caught and nothing is shown.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_setting_cache)
    public void clickClear(View view) {
        new G2UAlertDialog.Builder<>(this)
                .setMessage(ResourcesHelper.getString(R.string.message_clear_cache))
                .setPositiveButton(ResourcesHelper.getString(R.string.alert_confirm), (dialog, which) -> {
                    // The confirm dialog is cancelled before clearing starts, so only the loading
                    // dialog from clearGlideCache stays on screen.
                    dialog.cancel();
                    clearGlideCache();
                })
                .show();
    }

    @OnClick(R.id.tv_setting_feedback)
    public void clickFeedback(View view) {
        FeedbackActivityV3.toActivity(getActivity());
    }

    @OnClick(R.id.tv_setting_profile)
    public void clickProfile(View view) {
        EditProfileActivity.toActivity(this);
    }

    @OnClick(R.id.tv_bind_account)
    public void clickBind(View view) {
        // A logged-out user is sent to login, with AccountBindActivity passed as the screen to go
        // to next.
        if(UserManager.getInstance(this).isLogin()){
            AccountBindActivity.toActivity(this);
        }else{
            LoginActivity.toActivity(this, AccountBindActivity.class, null);
        }
    }

    @OnClick(R.id.tv_watermark)
    public void clickWatermark(View view) {
        WatermarkActivity.toActivity(getActivity());
    }

    /**
     * No click binding points here; when called, it stores the checked state as the watermark
     * preference.
     */
    @Deprecated
    public void clickWatermarkState(CompoundButton buttonView,
                                    boolean isChecked) {
        SharePreferenceManager.getInstance(SettingsActivity.this).putWatermark(isChecked);
    }

    @OnClick(R.id.tv_setting_allow_save_state)
    public void clickAllowSaveState(View view) {
        if(view instanceof Checkable) {
            // Hands the tapped view as a Checkable, the allow_save key and the model setter to the
            // request, which handles the update and the checked state from there.
            mCloudSettingRequest.requestUpdateCloudSetting(((Checkable) view), UserCloudSetting.SettingKey.allow_save, UserCloudSetting::setAllow_save);
        }
    }

    @OnClick(R.id.tv_setting_push)
    public void clickPush() {
        IntentUtil.startActivity(this, PushSettingActivity.class);
    }

    @OnClick(R.id.tv_setting_agreement)
    public void clickAgreement(View view) {
        WebActivity.toActivity(this, getString(R.string.label_setting_agreement), UrlHelper.getAgreementUrl());
    }

    @OnClick(R.id.tv_setting_help)
    public void clickHelp(View view) {
        if(mEditorHelpDialog == null){
            mEditorHelpDialog = new EditorHelpDialog.Builder(this).create();
        }
        if(!(mEditorHelpDialog instanceof Dialog)){
            mEditorHelpDialog.show();
        }else{
            VdsAgent.showDialog(mEditorHelpDialog);
        }
    }

    @OnClick(R.id.tv_setting_version)
    public void clickVersion(View view) {
        // Opens the version intro page in quick browser mode, with the version label as its title.
        G2UChromeActivity.toActivity(this, false, BrowserHelper2.MODE_QUICK, WebPathHelper.getVersionIntroUrl(), getResources().getString(R.string.label_setting_version), false);
    }

    @OnClick(R.id.btn_setting_logout)
    public void clickLogout(View view) {
        // On confirm the steps run in order: remove the push alias, sign off analytics, log out,
        // delete face-edit data, close this screen and ProfileActivity, then post UserLogoutEvent
        // so subscribers can react.
        G2UAlertDialog alert = AlertManager.createG2U(this, null, getString(R.string.alert_logout), null, (dialog, which) -> {
            dialog.cancel();
            PushManager.getInstance(SettingsActivity.this).removeAlias();
            MobclickAgent.onProfileSignOff();
            UserManager.getInstance(getActivity()).logout();
            FaceEditHelper.rxDeleteAll(SettingsActivity.this);
            finish();
            ActivityManager.finishActivity(ProfileActivity.class);
            EventBus.getDefault().post(new UserLogoutEvent());
        }, null, null);
        if(!(alert instanceof Dialog)){
            alert.show();
        }else{
            VdsAgent.showDialog(alert);
        }
    }

    /**
     * Shared by nickname updates and avatar uploads; as a field initializer it is built with this
     * activity when the instance is created.
     */
    private UserManager.LoginProgressDialogCallback updateCallback = new UserManager.LoginProgressDialogCallback(this) {

        @Override
        public void onError(Call call, Response response, Exception e) {
            // Timeouts and unknown-host errors go to onLocalException; a message containing
            // "already" is replaced by the nickname-taken string, for example "name already used"
            // shows toast_update_nick_already.
            if(e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                onLocalException(e, e.getMessage() != null && e.getMessage().contains("already") ? SettingsActivity.this.getString(R.string.toast_update_nick_already) : e.getMessage());
            }else{
                // An IllegalCharsetNameException while the nickname alert is open shows its
                // message inside the dialog; any other error shows the generic update-failed
                // toast.
                if (mUpdateNickDialog != null && mUpdateNickAlert.isShowing() && e instanceof IllegalCharsetNameException) {
                    mUpdateNickDialog.setErrorMessage(e.getMessage());
                } else {
                    onErrorMessage(getContext().getString(R.string.toast_update_error));
                }
            }
        }

        @Override
        public void onSuccess(UserInfoModel userInfoModel, Call call, Response response) {
            // The base handling runs first, for both successful and unsuccessful responses.
            super.onSuccess(userInfoModel, call, response);
            // Only a successful response shows the toast, rebinds the nickname and avatar, and
            // closes the nickname alert; otherwise nothing more happens here.
            if(userInfoModel.isSucceed()){
                G2UT.showToastSuccess(SettingsActivity.this, R.string.toast_update_success);
                bindUserData();
                // This branch also runs after an avatar upload; only mUpdateNickDialog is cleared,
                // and mUpdateNickAlert keeps its last value.
                if(mUpdateNickAlert != null){
                    mUpdateNickAlert.cancel();
                    mUpdateNickDialog = null;
                }
            }
        }

        @Override
        public int getLoadingMessage() {
            return R.string.loading_submit;
        }
    };

    private void clearGlideCache(){
        // A loading dialog with dialog_loading_cache text is shown while clearing; when the result
        // is emitted, the size text is refreshed and a success toast appears.
        CacheManager.clearAllCacheAsync(this).subscribe(new G2ULoadingDialogSubscriber<Boolean>(this) {
            @Override
            public void onNextResponse(Boolean cleared) {
                refreshDiskCacheSize();
                G2UT.showToastSuccess(SettingsActivity.this, R.string.MESSAGE_TITLE_CLEAR_CACHE_SUCCESS);
            }

            @Override
            public CharSequence getLoadingMessage() {
                return SettingsActivity.this.getResources().getText(R.string.dialog_loading_cache);
            }
        });
    }

    private void refreshDiskCacheSize(){
        CacheManager.getAllCacheSize(this).subscribe(new SilentSubscriber<String>() {
            @Override
            public void onNextResponse(String cacheSize) {
                // A null or empty size string leaves the label blank instead of showing "null".
                tvSettingCacheSize.setText(TextUtils.isEmpty(cacheSize) ? "" : cacheSize);
            }
        });
    }

    @Override
    public void onError(String reason) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK results are handled, so a cancelled pick, capture or crop is dropped
        // silently.
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageChooserManager.REQUEST_PICK_PICTURE
                    || requestCode == ImageChooserManager.REQUEST_CAPTURE_PICTURE) {
                // The manager processes the returned data and reports the picked image to
                // onImageChosen.
                imageChooserManager.submit(requestCode, intent);
            } else if (requestCode == PhotoPicUtil.REQUEST_CROP) {
                // The upload is skipped when no crop file was set or the cropper did not write it.
                if(outCropFile != null && outCropFile.exists()){
                    UserManager.getInstance(this).requestUpdateAvatar(outCropFile, updateCallback);
                }
            }
        }
    }

    @Override
    public void onImageChosen(final ChosenImage chosenImage) {
        // The crop is started on the UI thread, whichever thread delivers this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // doCropAction starts the crop on the original file and returns the output file,
                // which is kept for the REQUEST_CROP result.
                outCropFile = PhotoPicUtil.doCropAction(SettingsActivity.this, new File(chosenImage.getFilePathOriginal()), true);
            }
        });
    }

    @Override
    public void onImagesChosen(ChosenImages chosenImages) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on each resume shows nickname and avatar changes made on other screens, such
        // as the profile editor.
        bindUserData();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // Tapping the toolbar title six times opens the debug screen
    public void registerDebugEvent() {

        // If the title view is missing or registration fails, the exception is printed and the
        // debug shortcut is simply not available.
        try {
            RxViewUtil.setRepeatClickListener(findViewById(R.id.tv_toolbar_title), clickCount -> {
                // Only exactly the sixth tap in a repeat sequence opens the debug screen.
                if (clickCount == 6) {
                    IntentUtil.startActivity(SettingsActivity.this, DebugActivity.class);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThemeUpdateMessageEvent event) {
    }

}
