/*
 * Changes one named cloud setting on the server with an authenticated POST that sends the enum
 * name and an integer flag as a string. The switch-driven form waits for the server to accept,
 * then updates the switch, the caller's callback, push tags and the local copy of the settings.
 * SettingSubscriber supplies the success toast and failure text used by the loading dialog.
 */
package com.welraria.g2u.request;

import android.content.Context;
import android.widget.Checkable;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.UserCloudSetting;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.push.PushManager;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.G2UT;
import com.lzy.okrx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;

public class CloudSettingRequest extends BaseRequest {

    public CloudSettingRequest(Context context) {
        super(context);
    }

    /**
     * Sends the recommend_user setting with the given on or off flag and leaves subscribing to the
     * caller.
     */
    public Observable<BaseModel> requestNotifyRecommendUser(boolean open) {
        String value = String.valueOf(BooleanUtil.getIntValue(open));
        return requestUpdateCloudSetting(UserCloudSetting.SettingKey.recommend_user, value);
    }

    /**
     * The value sent is the opposite of the control's current state, so tapping a checked switch
     * sends off. The switch changes only in onNextResponse after success. On failure it keeps its
     * old state and SettingSubscriber supplies the failure text.
     */
    public void requestUpdateCloudSetting(Checkable checkable, UserCloudSetting.SettingKey settingKey, Action2<UserCloudSetting, String> action2) {
        // This same object goes to action2 and then to putCloudSetting, so any edits action2 makes
        // to it are what get saved.
        UserCloudSetting cloudSetting = UserManager.getInstance(context).getCloudSetting();
        boolean open = !checkable.isChecked();
        String value = String.valueOf(BooleanUtil.getIntValue(open));
        requestUpdateCloudSetting(settingKey, value)
                .subscribe(new SettingSubscriber(context) {
                    @Override
                    public void onNextResponse(BaseModel response) {
                        if (checkable != null) {
                            checkable.setChecked(BooleanUtil.valueOf(value));
                        }
                        if (action2 != null) {
                            action2.call(cloudSetting, value);
                        }
                        // For push_activity, turning it on removes the close_push_activity push
                        // tag and turning it off adds it.
                        if (UserCloudSetting.SettingKey.push_activity == settingKey) {
                            if (open) {
                                PushManager.getInstance(CloudSettingRequest.this.context)
                                        .deleteTag(UserCloudSetting.PushTag.close_push_activity.name());
                            } else {
                                PushManager.getInstance(CloudSettingRequest.this.context)
                                        .addTag(UserCloudSetting.PushTag.close_push_activity.name());
                            }
                        }
                        UserManager.getInstance(CloudSettingRequest.this.context).putCloudSetting(cloudSetting);
                    }
                });
    }

    public Observable<BaseModel> requestUpdateCloudSetting(UserCloudSetting.SettingKey settingKey, String value) {
        return post(UrlHelper.getCloudSettingUrl())
                .params("name", settingKey.name())
                .params("value", value)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows a success toast on a response and gives its loading-dialog base class the
     * setting-failure message. The anonymous subclass above overrides onNextResponse without
     * calling super, so that path shows no toast.
     */
    public static class SettingSubscriber extends SimpleLoadingDialogSubscriber<BaseModel> {
        public SettingSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNextResponse(BaseModel response) {
            G2UT.showToastSuccess(getContext(), ResourcesHelper.getString(R.string.message_success_setting));
        }

        @Override
        public CharSequence getErrorMessage() {
            return ResourcesHelper.getString(R.string.message_fail_setting);
        }
    }
}
