/*
 * Shows which push notification categories the user has enabled and lets them switch each one.
 * onAfterViews creates a CloudSettingRequest and fills the five category rows from the cloud
 * setting held by UserManager. Each onResume checks again whether the system allows notifications
 * for the app; when it does not, a warning appears and the rows are disabled and dimmed. Tapping
 * the top row opens the app's system settings. Tapping a category row hands that row, its setting
 * key and the matching setter to the request.
 */
package com.welraria.g2u.ui.activity.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.UserCloudSetting;
import com.welraria.g2u.request.CloudSettingRequest;
import com.welraria.g2u.support.compat.NotificationsUtils;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.BooleanUtil;

public class PushSettingActivity extends BaseCompatActivity {

    /**
     * Shows whether the system allows notifications, through its checked state and label set in
     * setNotificationsEnabled. Taps are handled through layout_setting_toggle, not through this
     * view.
     */
    @BindView(R.id.tv_setting_toggle)
    CheckedTextView cbSettingToggle;
    /**
     * The direct children of this container are enabled, disabled and dimmed together by
     * setChildSettingEnabled.
     */
    @BindView(R.id.layout_checked_container)
    ViewGroup layoutCheckedContainer;
    @BindView(R.id.tv_push_favorite_state)
    CheckedTextView tvPushFavoriteState;
    @BindView(R.id.tv_push_comment_state)
    CheckedTextView tvPushCommentState;
    @BindView(R.id.tv_push_follow_state)
    CheckedTextView tvPushFollowState;
    @BindView(R.id.tv_push_activity_state)
    CheckedTextView tvPushActivityState;
    @BindView(R.id.tv_push_birth_state)
    CheckedTextView tvPushBirthState;
    @BindView(R.id.tv_push_setting_warning)
    View tvPushSettingWarning;

    /**
     * Created in onAfterViews. The click handlers call it without a null check, so they rely on
     * onAfterViews having run first.
     */
    private CloudSettingRequest mRequest;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_push_setting;
    }

    @Override
    protected void onAfterViews() {
        setToolbarTitle(ResourcesHelper.getString(R.string.title_push_setting));
        mRequest = new CloudSettingRequest(this);

        // Fills the rows only once. After a tap, the row's state is left to the request, which
        // receives the row as a Checkable.
        setCheckedState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a change made in the system settings opened by
        // clickLayoutSettingToggle shows up when the user comes back.
        setNotificationsEnabled();
    }

    /**
     * Each category value from UserCloudSetting goes through BooleanUtil.valueOf, which decides
     * what counts as checked.
     */
    private void setCheckedState(){
        UserCloudSetting cloudSetting = UserManager.getInstance(this).getCloudSetting();
        tvPushFavoriteState.setChecked(BooleanUtil.valueOf(cloudSetting.getPush_favorite()));
        tvPushCommentState.setChecked(BooleanUtil.valueOf(cloudSetting.getPush_comment()));
        tvPushFollowState.setChecked(BooleanUtil.valueOf(cloudSetting.getPush_follow()));
        tvPushActivityState.setChecked(BooleanUtil.valueOf(cloudSetting.getPush_activity()));
        tvPushBirthState.setChecked(BooleanUtil.valueOf(cloudSetting.getPush_birth()));
    }

    private void setNotificationsEnabled() {
        // Any exception from the check or from the view updates is printed and swallowed, which
        // leaves the views as they were.
        try {
            boolean enabled = NotificationsUtils.isNotificationEnabled(this);
            tvPushSettingWarning.setVisibility(enabled ? View.GONE : View.VISIBLE);
            cbSettingToggle.setChecked(enabled);
            // Both branches clear the compound drawables; only the label differs between enabled
            // and disabled.
            if (enabled) {
                cbSettingToggle.setText(ResourcesHelper.getString(R.string.label_setting_enabled));
                cbSettingToggle.setCompoundDrawables(null, null, null, null);
            } else {
                cbSettingToggle.setCompoundDrawables(null, null, null, null);
                cbSettingToggle.setText(ResourcesHelper.getString(R.string.label_push_setting_go));
            }
            // When notifications are off, the category rows become untappable and are drawn at
            // half opacity.
            setChildSettingEnabled(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.layout_setting_toggle)
    public void clickLayoutSettingToggle() {
        // Opens the system settings page for this package, where the user can turn notifications
        // on; onResume picks up the result.
        AppInfo.startAppSetting(this, getPackageName());
    }

    @OnClick(R.id.tv_push_favorite_state)
    public void clickPushFavoriteState(View view) {
        // Only a Checkable view is passed on, together with the push_favorite key and its setter.
        // The other four handlers differ only in key and setter.
        if(view instanceof Checkable){
            mRequest.requestUpdateCloudSetting((Checkable) view, UserCloudSetting.SettingKey.push_favorite, UserCloudSetting::setPush_favorite);
        }
    }

    @OnClick(R.id.tv_push_comment_state)
    public void clickPushCommentState(View view) {
        if(view instanceof Checkable){
            mRequest.requestUpdateCloudSetting((Checkable) view, UserCloudSetting.SettingKey.push_comment, UserCloudSetting::setPush_comment);
        }
    }

    @OnClick(R.id.tv_push_follow_state)
    public void clickPushFollowState(View view) {
        if(view instanceof Checkable){
            mRequest.requestUpdateCloudSetting((Checkable) view, UserCloudSetting.SettingKey.push_follow, UserCloudSetting::setPush_follow);
        }
    }

    @OnClick(R.id.tv_push_activity_state)
    public void clickPushActivityState(View view) {
        if(view instanceof Checkable){
            mRequest.requestUpdateCloudSetting((Checkable) view, UserCloudSetting.SettingKey.push_activity, UserCloudSetting::setPush_activity);
        }
    }

    @OnClick(R.id.tv_push_birth_state)
    public void clickPushBirthState(View view) {
        if(view instanceof Checkable){
            mRequest.requestUpdateCloudSetting((Checkable) view, UserCloudSetting.SettingKey.push_birth, UserCloudSetting::setPush_birth);
        }
    }

    /**
     * Visits direct children only. For example, with notifications off, each of five rows gets
     * enabled=false and alpha 0.5; nested views are reached only through the tag lookup below.
     */
    private void setChildSettingEnabled(boolean enabled) {
        int childCount = layoutCheckedContainer.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = layoutCheckedContainer.getChildAt(index);
            childView.setEnabled(enabled);
            childView.setAlpha(enabled ? 1.0F : 0.5F);
            // nested views tagged "enabled_tag" follow the row's enabled state too
            View tagView = childView.findViewWithTag("enabled_tag");
            // findViewWithTag returns null when nothing in the row carries the tag, and such rows
            // are skipped.
            if (tagView != null) {
                tagView.setEnabled(enabled);
            }
        }
    }
}
