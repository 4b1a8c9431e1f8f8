/*
 * Screen whose only work is to show the activity_input_message layout through DataBindingActivity;
 * its view and lifecycle hooks add nothing. toActivity starts it from a Context and returns
 * quietly when that Context is null.
 */
package com.welraria.g2u.ui.activity.main;

import android.content.Context;
import android.content.Intent;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.base.DataBindingActivity;

public class InputMessageActivity extends
        DataBindingActivity {

    public static void toActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, InputMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onAfterViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_message;
    }
}
