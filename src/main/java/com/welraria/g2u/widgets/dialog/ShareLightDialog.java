/*
 * Reuses the grid share dialog with its own layout, a cancel button, extra top margin on items and
 * colored target entries. The Builder presets its own targets and builds this subclass instead of
 * the base dialog.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.welraria.g2u.R;
import com.welraria.g2u.model.ShareMediaInfo;
import com.welraria.g2u.support.share.ShareConstants;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareLightDialog extends ShareDialog {

    protected ShareLightDialog(@NonNull Activity activity, ShareLightDialog.Builder builder) {
        super(activity, builder);
    }

    @Override
    public void setContent(@LayoutRes int layoutId) {
        super.setContent(R.layout.dialog_share_light);
    }

    @Override
    protected void onAfterViews() {
        super.onAfterViews();
        findViewById(R.id.tv_alert_negative).setOnClickListener((view) -> cancel());
        mAdapter.setItemMarginTop(mActivity.getResources().getDimensionPixelSize(R.dimen.margin_top_share_item_light));
        // Refreshes the adapter so items drawn before the margin was set get the new top margin.
        mAdapter.notifyDataSetChanged();
    }

    public static class Builder extends ShareDialog.Builder {

        public Builder(Activity activity) {
            super(activity);
            // Presets the light target list; later setShareMedia calls replace it.
            super.setShareMedia(ShareConstants.MEDIA_SHARE_DIALOG_LIGHT);
        }

        @Override
        public Builder setShareMedia(SHARE_MEDIA... shareMedia) {
            ShareMediaInfo[] shareMediaInfos = new ShareMediaInfo[shareMedia.length];
            for (int i = 0; i < shareMediaInfos.length; i++) {
                shareMediaInfos[i] = ShareConstants.SHARE_MEDIA_INFO_COLOR.get(shareMedia[i]);
            }
            return (Builder) super.setShareMedia(shareMediaInfos);
        }

        @Override
        public ShareDialog create() {
            ShareLightDialog dialog = new ShareLightDialog(activity, this);
            dialog.apply();
            dialog.setGravityBottom();
            return dialog;
        }
    }
}
