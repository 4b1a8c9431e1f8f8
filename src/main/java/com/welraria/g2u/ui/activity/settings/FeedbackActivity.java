/*
 * Shows a feedback screen built from the activity_feedback layout, with a status bar colour taken
 * from a resource and a translucent navigation bar. toActivity opens it with a right-to-left
 * slide, and the back key closes it with the reverse slide.
 */
package com.welraria.g2u.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.base.BaseActivity;

@Deprecated
public class FeedbackActivity extends BaseActivity {
    /**
     * Does nothing when activity is null. Otherwise it starts this screen and replaces the default
     * transition with the right-in/left-out pair that onBackPressed mirrors.
     */
    public static void toActivity(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_away_from_right_in, R.anim.activity_away_from_left_out);
    }

    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.colorFEEDBACK);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Set right after finish so that the left-in/right-out pair replaces the default exit
        // animation and undoes the slide from toActivity.
        overridePendingTransition(R.anim.activity_away_from_left_in, R.anim.activity_away_from_right_out);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean translucentNavigationBar() {
        return true;
    }
}
