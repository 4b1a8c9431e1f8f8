/*
 * Declares the typed handle for the personal-center layout, exposing 31 of its views as final
 * fields. These include a SmartRefreshLayout and an AppBarLayout, three ImageViews, several
 * linear, relative and constraint layouts, a RecyclerView, eleven TextViews, a CheckedTextView,
 * and the project's FollowButton and PersonActionLayout widgets. The constructor takes every view
 * as a parameter and stores each in its field once, so the fields never change afterwards.
 * Instances come from the four inflate overloads or from bind on an already inflated view. The
 * overloads without a component argument fill in DataBindingUtil's default component, and every
 * path reaches ViewDataBinding with the fragment_personal_center layout id.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.widgets.dear.FollowButton;
import com.welraria.g2u.widgets.view.PersonActionLayout;
import com.gcssloop.widget.RCRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPersonalCenterBinding extends ViewDataBinding {
    /**
     * Typed as AppBarLayout; the Impl takes it from bindings slot 2.
     */
    @NonNull
    public final AppBarLayout ablLayout;
    /**
     * Typed as the project's FollowButton rather than a plain view, so callers get that widget
     * type without a cast.
     */
    @NonNull
    public final FollowButton ctvAttentionState;
    @NonNull
    public final FrameLayout flBgContainer;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivGoActivity;
    @NonNull
    public final ImageView ivPersonalBg;
    @NonNull
    public final LinearLayout layoutAttentionNum;
    @NonNull
    public final LinearLayout layoutCenterContent;
    @NonNull
    public final LinearLayout layoutFanNum;
    @NonNull
    public final RelativeLayout layoutGoLoginContainer;
    /**
     * A SmartRefreshLayout from the smartrefresh library; in the Impl it comes from slot 1, the
     * first id-mapped view.
     */
    @NonNull
    public final SmartRefreshLayout layoutHomeRefresh;
    @NonNull
    public final ConstraintLayout layoutHomeToolbar;
    @NonNull
    public final LinearLayout layoutPersonAction;
    @NonNull
    public final RelativeLayout layoutProfileUwork;
    @NonNull
    public final LinearLayout llAttention;
    @NonNull
    public final LinearLayout llUserworkTitle;
    /**
     * An RCRelativeLayout from the gcssloop widget library rather than a plain RelativeLayout.
     */
    @NonNull
    public final RCRelativeLayout rrlLayout;
    @NonNull
    public final RecyclerView rvWorkList;
    @NonNull
    public final TextView tvAttentionNum;
    /**
     * The only text field typed as CheckedTextView, so it also carries a checked state; the other
     * tv fields are plain TextViews.
     */
    @NonNull
    public final CheckedTextView tvBirthday;
    @NonNull
    public final TextView tvFanNum;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPersonalSignature;
    @NonNull
    public final TextView tvTitleNickname;
    @NonNull
    public final TextView tvToolbarAdmin;
    @NonNull
    public final TextView tvToolbarBlackList;
    @NonNull
    public final TextView tvToolbarLeft;
    @NonNull
    public final TextView tvToolbarSetting;
    @NonNull
    public final TextView tvWorkNum;
    @NonNull
    public final TextView tvWorkNumLabel;
    /**
     * Typed as the project's PersonActionLayout; layoutPersonAction is a separate LinearLayout
     * field.
     */
    @NonNull
    public final PersonActionLayout viewPersonAction;
    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. Subclasses must pass them in exactly this order. Many share a type, such as the
     * eleven TextViews, so a swapped pair still compiles but puts the wrong view in a field.
     */
    protected FragmentPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout ablLayout
        , FollowButton ctvAttentionState
        , FrameLayout flBgContainer
        , ImageView ivAvatar
        , ImageView ivGoActivity
        , ImageView ivPersonalBg
        , LinearLayout layoutAttentionNum
        , LinearLayout layoutCenterContent
        , LinearLayout layoutFanNum
        , RelativeLayout layoutGoLoginContainer
        , SmartRefreshLayout layoutHomeRefresh
        , ConstraintLayout layoutHomeToolbar
        , LinearLayout layoutPersonAction
        , RelativeLayout layoutProfileUwork
        , LinearLayout llAttention
        , LinearLayout llUserworkTitle
        , RCRelativeLayout rrlLayout
        , RecyclerView rvWorkList
        , TextView tvAttentionNum
        , CheckedTextView tvBirthday
        , TextView tvFanNum
        , TextView tvName
        , TextView tvPersonalSignature
        , TextView tvTitleNickname
        , TextView tvToolbarAdmin
        , TextView tvToolbarBlackList
        , TextView tvToolbarLeft
        , TextView tvToolbarSetting
        , TextView tvWorkNum
        , TextView tvWorkNumLabel
        , PersonActionLayout viewPersonAction
    ) {
        // The local field count goes straight through to ViewDataBinding; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ablLayout = ablLayout;
        this.ctvAttentionState = ctvAttentionState;
        this.flBgContainer = flBgContainer;
        this.ivAvatar = ivAvatar;
        this.ivGoActivity = ivGoActivity;
        this.ivPersonalBg = ivPersonalBg;
        this.layoutAttentionNum = layoutAttentionNum;
        this.layoutCenterContent = layoutCenterContent;
        this.layoutFanNum = layoutFanNum;
        this.layoutGoLoginContainer = layoutGoLoginContainer;
        this.layoutHomeRefresh = layoutHomeRefresh;
        this.layoutHomeToolbar = layoutHomeToolbar;
        this.layoutPersonAction = layoutPersonAction;
        this.layoutProfileUwork = layoutProfileUwork;
        this.llAttention = llAttention;
        this.llUserworkTitle = llUserworkTitle;
        this.rrlLayout = rrlLayout;
        this.rvWorkList = rvWorkList;
        this.tvAttentionNum = tvAttentionNum;
        this.tvBirthday = tvBirthday;
        this.tvFanNum = tvFanNum;
        this.tvName = tvName;
        this.tvPersonalSignature = tvPersonalSignature;
        this.tvTitleNickname = tvTitleNickname;
        this.tvToolbarAdmin = tvToolbarAdmin;
        this.tvToolbarBlackList = tvToolbarBlackList;
        this.tvToolbarLeft = tvToolbarLeft;
        this.tvToolbarSetting = tvToolbarSetting;
        this.tvWorkNum = tvWorkNum;
        this.tvWorkNumLabel = tvWorkNumLabel;
        this.viewPersonAction = viewPersonAction;
    }
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so this call and the four-argument overload with that
        // default behave the same.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller attaches
        // the returned view.
        return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, com.welraria.g2u.R.layout.fragment_personal_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the layout_ attributes on the root element are not applied.
        return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, com.welraria.g2u.R.layout.fragment_personal_center, null, false, bindingComponent);
    }
    public static FragmentPersonalCenterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPersonalCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of the personal-center layout.
        return (FragmentPersonalCenterBinding)bind(bindingComponent, view, com.welraria.g2u.R.layout.fragment_personal_center);
    }
}
