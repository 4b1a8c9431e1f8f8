package com.welraria.g2u.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentHomeV3Binding;
import com.welraria.g2u.helper.MagicIndicatorHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.ui.activity.AddFriendListActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.MessageCenterActivity;
import com.welraria.g2u.ui.adapter.navigator.LineNavigatorAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;

/**
 * Home with two pages under a tab strip: recommended works (Find) and the following feed.
 */
public class HomeFragment extends DataBindingFragment<FragmentHomeV3Binding> {

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home_v3;
    }

    @Override
    protected void onAfterViews() {
        mBinding.setFragment(this);
        String[] titles = {getString(R.string.label_tab_recommend), getString(R.string.label_tab_following)};
        Fragment[] fragments = {new HomeFindFragment(), new HomeAttentionFragment()};
        MagicIndicatorHelper helper = new MagicIndicatorHelper(mBinding.indicatorHome);
        helper.setViewPager(mBinding.vpHome, titles);
        LineNavigatorAdapter adapter = helper.newDefaultLineAdapter();
        helper.bind(adapter, fragments);
        mBinding.vpHome.setOffscreenPageLimit(fragments.length);
    }

    /**
     * Message count icon: the message centre.
     */
    public void clickLeft(View view) {
        if (UserManager.getInstance(getActivity()).isLogin()) {
            MessageCenterActivity.toActivity(getActivity());
        } else {
            LoginActivityV3.toActivity(getActivity(), MessageCenterActivity.class, null);
        }
    }

    /**
     * Friends icon: find friends to follow.
     */
    public void clickRight(View view) {
        if (UserManager.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), AddFriendListActivity.class));
        } else {
            LoginActivityV3.toActivity(getActivity(), AddFriendListActivity.class, null);
        }
    }
}
