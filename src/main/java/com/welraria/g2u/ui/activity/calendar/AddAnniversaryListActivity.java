/*
 * Hosts tabs for adding anniversaries, swapping fragments into fragment_add_anniversary under an
 * animated underline. The contacts, weibo and renren tabs create their fragment on first tap and
 * keep it in a field. changeFragment adds each fragment to the fragment manager once, records it
 * in mFragments, and on later taps only shows or hides it. Manual, WeChat and star entries open
 * separate activities instead. The Umeng share API receives this activity's results and saved
 * state, and it is released in onDestroy.
 */
package com.welraria.g2u.ui.activity.calendar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityAddAnniversaryListBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.fragment.AddAnniversaryListFragment;
import com.welraria.g2u.ui.fragment.AddContactsFragment;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAnniversaryListActivity extends DataBindingActivity<ActivityAddAnniversaryListBinding> {

    /**
     * Fragments already added to the container, in add order; changeFragment hides every one of
     * them except the one being shown.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private Fragment mContactsFragment;
    private Fragment mWeiboFragment;
    private Fragment mRenrenFragment;

    public static void toActivity(Context context){
        Intent intent = new Intent(context,AddAnniversaryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_anniversary_list;
    }

    @Override
    protected void onAfterViews() {
        setToolbarTitle(ResourcesHelper.getString(R.string.title_add_anniversary));

        ClientConfigManger.getInstance(this).isWechatOpen();

        // Posting delays the initial tab click until the current main-thread work is done, so the
        // tab is laid out by the time the indicator reads its width and left edge.
        getBinding().layoutActionTypeContacts.post(()->getBinding().layoutActionTypeContacts.performClick());
    }


    /**
     * The click handlers take the tapped View; the tab handlers pass it on as the target for the
     * underline animation.
     */
    public void clicManual(View view) {
        EditProfileActivity.toActivity(this, EditProfileActivity.toBundleByManual(EditProfileActivity.SourceType.manual.name()));
    }

    public void clickWechat(View view) {
        GetCalendarActivity.toActivity(this);
    }

    public void clickStar(View view) {
        AddStarListActivity.toActivity(this);
    }

    public void clickContacts(View view) {
        if(mContactsFragment==null){
            mContactsFragment = new AddContactsFragment();
        }
        changeFragment(mContactsFragment,view);
    }

    public void clickWeibo(View view) {
        if(mWeiboFragment==null){
            mWeiboFragment = AddAnniversaryListFragment.newFragment(AddAnniversaryListFragment.TYPE_WEIBO);
        }
        changeFragment(mWeiboFragment,view);
    }

    public void clickRenren(View view) {
        if(mRenrenFragment==null){
            mRenrenFragment = AddAnniversaryListFragment.newFragment(AddAnniversaryListFragment.TYPE_RENREN);
        }
        changeFragment(mRenrenFragment,view);
    }

    /**
     * An already added fragment is shown and every other tracked fragment hidden. A new fragment
     * is added and recorded (the others hidden), so it is never added twice.
     */
    private void changeFragment(Fragment fragment,View indicatorView){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(fragment.isAdded()){
            for (Fragment f:mFragments) {
                if(f==fragment){
                    transaction.show(fragment);
                }else{
                    transaction.hide(f);
                }
            }
        }else{
            for (Fragment f:mFragments) transaction.hide(f);
            transaction.add(R.id.fragment_add_anniversary,fragment);
            mFragments.add(fragment);
        }
        transaction.commit();

        //下划线移动动画
        startIndicatorTranslation(indicatorView);
    }

    /**
     * Animates the indicator over 300 ms from its current width and translationX to the tapped
     * view's width and left edge. For example, an indicator 0 px wide at 0 moving to a tab with
     * left 200 and width 120 grows to 120 px while sliding to 200 px. The width animator rewrites
     * the layout params on every frame, so the view re-measures as it grows.
     */
    private void startIndicatorTranslation(View toView){
        int toWidth = toView.getWidth();
        int translationX = toView.getLeft();
        int indicatorHeight = getResources().getDimensionPixelSize(R.dimen.divider_anniversary_underline);
        ValueAnimator widAnimator = ValueAnimator.ofInt(getBinding().indicatorAddAnniversary.getWidth(),toWidth);
        widAnimator.addUpdateListener((animator)->{
            ViewGroup.LayoutParams layoutParams = getBinding().indicatorAddAnniversary.getLayoutParams();
            layoutParams.width = (Integer) animator.getAnimatedValue();
            getBinding().indicatorAddAnniversary.setLayoutParams(layoutParams);
        });
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(getBinding().indicatorAddAnniversary,"translationX",getBinding().indicatorAddAnniversary.getTranslationX(),translationX);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(widAnimator,transAnimator);
        set.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI so that Umeng share flows which started an activity
        // for a result receive it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
        // ProgressDialog.cancel is called statically, with no reference to a particular dialog,
        // each time this screen resumes.
        ProgressDialog.cancel();
    }

}
