/*
 * Hosts a SearchFriendFragment inside a generic fragment-container layout. It creates the fragment
 * once the base activity has set up its views, uses the bg_search status bar colour, and supplies
 * no toolbar view of its own.
 */
package com.welraria.g2u.ui.activity.search;

import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityFragmentContainerBinding;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.fragment.SearchFriendFragment;

public class SearchFriendActivity extends DataBindingActivity<ActivityFragmentContainerBinding> {
    private SearchFriendFragment mSearchFriendFragment;

    @Override
    public void bindLeftView(View leftView) {
        super.bindLeftView(leftView);

    }

    @Override
    protected void onAfterViews() {
        // The replace call swaps out any fragment already in the container. Each call to
        // onAfterViews creates a fresh fragment instance.
        mSearchFriendFragment = new SearchFriendFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_fragment_container, mSearchFriendFragment)
                .commit();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.bg_search;
    }

    @Override
    public View getToolbarView(ViewGroup root) {
        return null;
    }
}
