/*
 * Shows an invite template page for one invite id. TemplateInviteParserHelper requests the page
 * and calls back to fill the content container, add a button and a floating button, and set the
 * title. The invite id travels as a Bundle under the "BundleName" extra built by toBundle. Refresh
 * re-requests through the same helper.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityTemplatePageInviteBinding;
import com.welraria.g2u.helper.TemplateInviteParserHelper;
import com.welraria.g2u.ui.base.DataBindingShareActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TemplateDynamicInviteActivity extends DataBindingShareActivity<ActivityTemplatePageInviteBinding>
        implements TemplateInviteParserHelper.TemplateParserView, OnRefreshListener {

    private int mInviteId;
    private TemplateInviteParserHelper mHelper;

    private View mButton;
    private View mFloatButton;

    public static void toActivity(Context context, int inviteId) {
        Intent intent = new Intent(context, TemplateDynamicInviteActivity.class);
        if (!(context instanceof Activity)) {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("BundleName", toBundle(inviteId));
        context.startActivity(intent);
    }

    public static Bundle toBundle(int inviteId) {
        Bundle bundle = new Bundle();
        bundle.putInt("invite_id", inviteId);
        return bundle;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_template_page_invite;
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing bundle, or a bundle without "invite_id", leaves mInviteId at 0.
        Bundle bundle = intent.getBundleExtra("BundleName");
        if (bundle != null) {
            mInviteId = bundle.getInt("invite_id");
        }
    }

    @Override
    protected void onAfterViews() {
        // The helper receives the id at construction, so initIntent must have run first.
        mHelper = new TemplateInviteParserHelper(this, mInviteId);
        mHelper.requestInviteTemplatePage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mHelper.requestInviteTemplatePage();
    }

    @Override
    public ViewGroup getLoadingParent() {
        return (ViewGroup) getBinding().getRoot();
    }

    @Override
    public void bindToolbarTitle(CharSequence title) {
        setToolbarTitle(title);
    }

    @Override
    public int getContentContainerWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public ViewGroup getContentContainer() {
        return getBinding().layoutRootContainer;
    }

    @Override
    public ViewGroup getButtonContainer() {
        // Both button containers are the binding root, so both buttons are added to the same view.
        // Each remove method detaches only its own view.
        return (ViewGroup) getBinding().getRoot();
    }

    @Override
    public ViewGroup getFixedButtonContainer() {
        return (ViewGroup) getBinding().getRoot();
    }

    @Override
    public void setParserContentView(List<View> views) {
        // Old content is cleared first, so each call replaces the page, and null views are
        // skipped.
        getContentContainer().removeAllViews();

        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view != null) {
                getContentContainer().addView(view);
            }
        }
    }

    @Override
    public void setParserButton(View view) {
        // Removes the previous button so at most one is attached; setParserFloatButton does the
        // same for the floating button.
        removeButton();
        mButton = view;
        getButtonContainer().addView(mButton);
    }

    @Override
    public void setParserFloatButton(View view) {
        removeFloatButton();
        mFloatButton = view;
        getFixedButtonContainer().addView(mFloatButton);
    }

    @Override
    public void removeButton() {
        if (mButton != null) {
            getButtonContainer().removeView(mButton);
            mButton = null;
        }
    }

    @Override
    public void removeFloatButton() {
        if (mFloatButton != null) {
            getFixedButtonContainer().removeView(mFloatButton);
            mFloatButton = null;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
