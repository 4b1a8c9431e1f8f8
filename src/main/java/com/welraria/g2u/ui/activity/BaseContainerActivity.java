/*
 * Shows the BaseContainerModel passed as the "base_container_model" parcelable extra. The toolbar
 * title is a format string filled with the model's title. For the user activity type only, it
 * places an AdProfileFragment for the model's user id into root_view. toActivity with isNewTask
 * adds FLAG_ACTIVITY_NEW_TASK, which Android needs when the caller is not an activity.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.model.BaseContainerModel;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.ui.fragment.AdProfileFragment;

public class BaseContainerActivity extends BaseCompatActivity {

    public static void toActivity(Context context, BaseContainerModel model) {
        toActivity(context, model, false);
    }

    /**
     * A null context makes this a no-op.
     */
    public static void toActivity(Context context, BaseContainerModel model, boolean isNewTask) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BaseContainerActivity.class);
        intent.putExtra("base_container_model", model);
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onAfterViews() {
        // Without a model the method returns before setting either the title or a fragment.
        BaseContainerModel model = getIntent().getParcelableExtra("base_container_model");
        if (model == null) {
            return;
        }
        setToolbarTitle(String.format(ResourcesHelper.getString(R.string.format_title_participate_activities), model.getTitle()));
        // Only the user activity type adds a fragment. Other types show just the title.
        if (model.getType() == BaseContainerModel.TYPE_CONTAINER_USER_ACTIVITY) {
             // commitAllowingStateLoss lets the replace go through even after state is saved, at
             // the risk of it being lost on restore.
             getSupportFragmentManager().beginTransaction()
                     .replace(R.id.root_view, AdProfileFragment.newInstance(model.getUserId()))
                     .commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean isButterBind() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_container;
    }



}
