/*
 * Shows three friend-finding pages in a pager under a tab strip with custom icon tabs, plus a
 * white indicator bar that slides beneath the selected tab. onAfterViews first fills the pager,
 * then links the tabs to it, then sizes the indicator. This order matters because the tab count
 * used for the indicator width stays zero until setupWithViewPager has created the tabs. On each
 * page change the indicator moves to the new tab while its top corner radii animate. The Umeng
 * share API is forwarded this activity's result, state-saving and destroy callbacks.
 */
package com.welraria.g2u.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityAddFriendBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.ViewPagerHelper;
import com.welraria.g2u.ui.activity.search.SearchFriendActivity;
import com.welraria.g2u.ui.adapter.CacheFragmentPagerAdapter;
import com.welraria.g2u.ui.adapter.navigator.model.TabData;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.fragment.AddFriendListFragment;
import com.welraria.g2u.ui.fragment.AddFriendRecommendFragment;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.IntentUtil;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.welraria.g2u.widgets.dradable.RoundRectDrawable;
import com.umeng.socialize.UMShareAPI;

public class AddFriendListActivity extends DataBindingActivity<ActivityAddFriendBinding> {

    /**
     * Holds the current corner radii, which the animators read as start values and write on every
     * frame. The view's background is swapped for copies of it during animation.
     */
    private RoundRectDrawable mIndicatorDrawable;
    /**
     * Read by tab position in initAddFriendTab, so entries must follow the order of the pager's
     * fragments and there must be at least as many entries as tabs.
     */
    private final TabData[] TAB_ARRAY = {
            new TabData(ResourcesHelper.getString(R.string.label_tab_recommend), R.drawable.selector_tab_friedns_recommend),
            new TabData(ResourcesHelper.getString(R.string.label_tab_contact), R.drawable.selector_tab_friedns_contact),
            new TabData(ResourcesHelper.getString(R.string.label_tab_weibo), R.drawable.selector_tab_friedns_weibo)
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void onAfterViews() {
        setToolbarTitle(ResourcesHelper.getString(R.string.title_add_friend));
        initAddFriendPager();
        initAddFriendTab();
        initIndicator();
    }

    private void initIndicator() {
        mIndicatorDrawable = new RoundRectDrawable();
        // This starting shape matches the first tab selected, which is the same result
        // startRadiusAnimator gives for index 0. The top-left corner is square against the screen
        // edge, and the top-right corner is rounded.
        final int radius = getResources().getDimensionPixelSize(R.dimen.radius_tab_add_friend);
        mIndicatorDrawable.setTopLeftRadius(0);
        mIndicatorDrawable.setTopRightRadius(radius);
        mIndicatorDrawable.setBottomLeftRadius(0);
        mIndicatorDrawable.setBottomRightRadius(0);
        mIndicatorDrawable.setColor(Color.WHITE);
        getBinding().ivTabFriendIndicator.setBackground(mIndicatorDrawable);
        // Each tab gets an equal share of the screen width. For example, a 1080 px screen with 3
        // tabs gives a 360 px indicator.
        int tabWidth = DensityUtil.getMetricsWidth(this) / getBinding().tabFriendTag.getTabCount();
        getBinding().ivTabFriendIndicator.getLayoutParams().width = tabWidth;
    }

    private void initAddFriendPager() {
        //设置Adapter
        CacheFragmentPagerAdapter adapter = new CacheFragmentPagerAdapter(getSupportFragmentManager(),
                new AddFriendRecommendFragment(),
                AddFriendListFragment.newFragment(AddFriendListFragment.TYPE_PHONE),
                AddFriendListFragment.newFragment(AddFriendListFragment.TYPE_WEIBO));
        getBinding().vpFriendList.setAdapter(adapter);
        // super.onPageSelected runs first so the helper's own page handling is kept before the
        // indicator animation starts.
        getBinding().vpFriendList.addOnPageChangeListener(new ViewPagerHelper.OnFragmentPageStateListener(adapter) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                startRadiusAnimator(position);
            }

        });

    }

    private void initAddFriendTab() {
        // setupWithViewPager creates one tab per adapter page, so the custom views below can only
        // be attached after this call.
        getBinding().tabFriendTag.setupWithViewPager(getBinding().vpFriendList);

        final int tabCount = getBinding().tabFriendTag.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = getBinding().tabFriendTag.getTabAt(i);
            View customView = LayoutInflater.from(this).inflate(R.layout.layout_tab_item_friend, getBinding().tabFriendTag, false);
            ImageView image = (ImageView) customView.findViewById(R.id.iv_tab_friend_icon);
            TextView label = (TextView) customView.findViewById(R.id.text1);
            // A resource id of 0 or less means no icon, which leaves the image empty.
            if (TAB_ARRAY[i].getImageResId() > 0) {
                image.setImageResource(TAB_ARRAY[i].getImageResId());
            }
            label.setText(TAB_ARRAY[i].getLabel());
            // getTabAt can return null, and then the inflated view is simply dropped.
            if (tab != null) {
                tab.setCustomView(customView);
            }
        }
    }

    private void startRadiusAnimator(int curIndex) {
        // Positions at or below 0 count as first and positions at or past the last index count as
        // last, so any index yields a valid shape.
        boolean isFirst = curIndex <= 0;
        boolean isLast = curIndex >= getBinding().tabFriendTag.getTabCount() - 1;
        final int radius = getResources().getDimensionPixelSize(R.dimen.radius_tab_add_friend);
        // Outer corners that touch the screen edge become square and inner ones rounded. With 3
        // tabs, index 1 rounds both corners, and index 2 rounds top-left with a top-right of 0.
        final float endTopLeft = isFirst ? 0 : radius;
        final float endTopRight = isLast ? 0 : radius;
        // Each animator starts from the drawable's current radius, so a page change mid-animation
        // continues from the present shape instead of jumping.
        ValueAnimator topLeftAnimator = ValueAnimator.ofFloat(mIndicatorDrawable.getTopLeftRadius(), endTopLeft);
        topLeftAnimator.addUpdateListener(animation -> {
            final float value = (float) animation.getAnimatedValue();
            mIndicatorDrawable.setTopLeftRadius(value);
            // A fresh drawable is set on every frame so the view picks up the radius just changed.
            updateIndicatorDrawable();
        });

        ValueAnimator topRightAnimator = ValueAnimator.ofFloat(mIndicatorDrawable.getTopRightRadius(), endTopRight);
        topRightAnimator.addUpdateListener(animation -> {
            final float value = (float) animation.getAnimatedValue();
            mIndicatorDrawable.setTopRightRadius(value);
            updateIndicatorDrawable();
        });

        // The target offset is tab width times index. With 360 px tabs, index 2 moves the
        // indicator to 720 px.
        float movePosition = getBinding().ivTabFriendIndicator.getLayoutParams().width * curIndex;
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(getBinding().ivTabFriendIndicator, "translationX", getBinding().ivTabFriendIndicator.getTranslationX(), movePosition);

        AnimatorSet animatorSet = new AnimatorSet();
        // All three animators share the 500 ms duration and deceleration, so the corners and the
        // slide finish together.
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(topLeftAnimator, topRightAnimator, translationAnimator);
        animatorSet.start();
    }

    private void updateIndicatorDrawable() {
        // Copies only the four radii into a new drawable. mIndicatorDrawable remains the single
        // holder of the animated values.
        RoundRectDrawable drawable = new RoundRectDrawable();
        drawable.setTopLeftRadius(mIndicatorDrawable.getTopLeftRadius());
        drawable.setTopRightRadius(mIndicatorDrawable.getTopRightRadius());
        drawable.setBottomLeftRadius(mIndicatorDrawable.getBottomLeftRadius());
        drawable.setBottomRightRadius(mIndicatorDrawable.getBottomRightRadius());
        getBinding().ivTabFriendIndicator.setBackground(drawable);
    }

    public void clickSearch(View view){
        IntentUtil.startActivity(this, SearchFriendActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so the share SDK receives results of screens it launched from here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity once the screen is gone.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels any progress dialog still showing when the screen returns to the foreground.
        ProgressDialog.cancel();
    }

}
