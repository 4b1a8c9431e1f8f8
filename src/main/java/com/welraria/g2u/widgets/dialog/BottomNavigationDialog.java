/*
 * Shows a bottom menu with three actions: open the feedback screen, quit the app, or add a
 * home-screen shortcut. Builder.setView captures the three TextViews from the layout that create
 * supplies. The constructor copies them and moves the dialog to the bottom, and apply attaches
 * their click handlers before the superclass apply. The builder's context must be an Activity,
 * because createDialog casts it.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogBottomNavigationBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.ui.activity.FeedbackActivityV3;
import com.welraria.g2u.utils.ShortCutUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 *
 * 底部弹窗
 *
 */
public class BottomNavigationDialog extends G2UDataBindingDialog<DialogBottomNavigationBinding, BottomNavigationDialog> {

    private Activity mActivity;

    private TextView tvExit;
    private TextView tvFeedback;
    private TextView tvShortcut;

    BottomNavigationDialog(@NonNull Activity context, BottomNavigationDialog.Builder builder) {
        super(context, builder);
        mActivity = context;
        setGravityBottom();
        tvExit = builder.tvExit;
        tvFeedback = builder.tvFeedback;
        tvShortcut = builder.tvShortcut;
    }

    @Override
    protected void apply() {

        // The feedback screen is started first, then this dialog is closed.
        tvFeedback.setOnClickListener(v -> {
//            启动反馈页面
            FeedbackActivityV3.toActivity(mActivity);
            dismiss();
        });

        tvExit.setOnClickListener(v -> {
            // finish() is followed by System.exit(0), which ends the process, so no dismiss is
            // needed.
            mActivity.finish();
            System.exit(0);
        });
//        添加桌面快捷方式
        tvShortcut.setOnClickListener(v -> new RxPermissions(mActivity).request("com.android.launcher.permission.INSTALL_SHORTCUT")
                .subscribe(granted -> {
                    // If the shortcut permission is refused, onBackPressed closes the dialog the
                    // same way the back key would, and no shortcut is added.
                    if (!granted) {
                        onBackPressed();
                        return;
                    }
                    // The shortcut is labelled with the label_make_card string, and the dialog
                    // closes only after it is added.
                    ShortCutUtils.addShortcut(mActivity, ResourcesHelper.getString(R.string.label_make_card));
                    dismiss();
                }));

        // The handlers are attached before the superclass apply runs.
        super.apply();
    }

    public static class Builder extends G2UAlertDialog.Builder<BottomNavigationDialog, Builder> {

        private View mRoot;

        private TextView tvExit;
        private TextView tvFeedback;
        private TextView tvShortcut;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setView(View root, int... buttonIds) {
            mRoot = root;
            // All three ids must exist in the layout passed here, or the constructor receives null
            // views.
            tvExit = (TextView) mRoot.findViewById(R.id.tv_exit);
            tvFeedback = (TextView) mRoot.findViewById(R.id.tv_feedback);
            tvShortcut = (TextView) mRoot.findViewById(R.id.tv_short_cut);

            return super.setView(root, buttonIds);
        }

        @Override
        public BottomNavigationDialog create() {
            // Positive and negative button ids are passed along with the three menu rows.
            setView(R.layout.dialog_bottom_navigation, R.id.tv_alert_positive, R.id.tv_alert_negative, 0, 0);
            override(DISPLAY_SIZE, 0);
            return super.create();
        }

        @NonNull
        @Override
        protected BottomNavigationDialog createDialog(Context context) {
            return new BottomNavigationDialog((Activity) context, this);
        }

        @Override
        public BottomNavigationDialog show() {
            return super.show();
        }

    }

}
