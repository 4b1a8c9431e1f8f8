/*
 * Builds a small alert that offers to open another app by its package name. Title, message and the
 * positive label are filled in from platform strings formatted with the platform name. The layout
 * has no negative button id.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.AppInfo;

public class ShareOpenAppDialog extends G2UAlertDialog<ShareOpenAppDialog> {

    protected ShareOpenAppDialog(@NonNull Context context, Builder builder) {
        super(context, builder);
    }

    @Override
    protected void apply() {
        super.apply();
    }

    public static class Builder extends G2UAlertDialog.Builder<ShareOpenAppDialog, Builder> {

        private String platformName;
        private String platformPackageName;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public ShareOpenAppDialog create() {
            setView(R.layout.dialog_share_open_app, R.id.tv_alert_positive, 0, R.id.tv_alert_title, R.id.tv_alert_message);
            override(0.65F, -1);
            // With no platform name, the title, message and positive button are not set. Tapping
            // the button cancels the dialog first, then opens the app with platformPackageName.
            if (!TextUtils.isEmpty(platformName)) {
                setPositiveButton(String.format(getContext().getResources().getString(R.string.label_share_open_app), platformName), (dialog, which) -> {
                    dialog.cancel();
                    AppInfo.openApp(getContext(), platformPackageName);
                });
                setTitle(String.format(getContext().getResources().getString(R.string.label_share_card_title), platformName));
                setMessage(String.format(getContext().getResources().getString(R.string.label_share_card_message), platformName));
            }
            return super.create();
        }

        @NonNull
        @Override
        protected ShareOpenAppDialog createDialog(Context context) {
            return new ShareOpenAppDialog(context, this);
        }

        /**
         * Both values are needed: the name fills the texts and the package name is what gets
         * opened.
         */
        public Builder setPlatform(String platformName, String platformPackageName) {
            this.platformName = platformName;
            this.platformPackageName = platformPackageName;
            return this;
        }
    }
}
