/*
 * Opens a user's home page by hosting PersonalCenterFragment for the user id passed in the launch
 * bundle. Callers build that bundle with getBundle, and toActivity stores it under the
 * "BundleName" key that initIntent reads.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityHomePageBinding;
import com.welraria.g2u.helper.FragmentHelper;
import com.welraria.g2u.support.compat.StatusBarCompat;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.fragment.PersonalCenterFragment;

public class HomePageActivity extends DataBindingActivity<ActivityHomePageBinding> {

    private int                 mUserId;
    private FragmentHelper      mFragmentHelper;

    public static void toActivity(Context context, Bundle bundle, boolean isTask) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HomePageActivity.class);
        // Callers pass true when starting from a context that is not an Activity.
        if (isTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("BundleName", bundle);
        context.startActivity(intent);
    }

    public static void toActivity(Context context, Bundle bundle) {
        toActivity(context,bundle,false);
    }

    public static Bundle getBundle(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("user_id",userId);
        return bundle;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_page;
    }

    @Override
    public View getToolbarView(ViewGroup root) {
        // Makes the status bar translucent and returns no toolbar view, so the screen shows no
        // separate toolbar.
        StatusBarCompat.setStatusBarTranslucent(getWindow());
        return null;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        Bundle bundle = intent.getBundleExtra("BundleName");
        // With no bundle, mUserId stays 0, and 0 is passed to the fragment.
        if(bundle != null){
            mUserId = bundle.getInt("user_id");
        }
    }

    @Override
    protected void onAfterViews() {
        // The fragment is placed in R.id.layout_content through the support fragment manager.
        mFragmentHelper = new FragmentHelper(getSupportFragmentManager(), R.id.layout_content);
        mFragmentHelper.changeFragment(PersonalCenterFragment.newInstance(mUserId));
    }

}
