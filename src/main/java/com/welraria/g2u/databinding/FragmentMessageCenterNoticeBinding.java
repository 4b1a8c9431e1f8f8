/*
 * Declares the typed handle for the notice layout, exposing its TabLayout and ViewPager as final
 * fields that the constructor sets once. Callers get an instance in one of two ways: inflating the
 * layout through one of four inflate overloads, or wrapping a view that is already inflated with
 * bind. The overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the others, and every path reaches ViewDataBinding with this layout's resource id.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentMessageCenterNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabNotice;
    @NonNull
    public final ViewPager vpNotice;
    /**
     * Subclasses pass in the views already found in the layout; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected FragmentMessageCenterNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabNotice
        , ViewPager vpNotice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabNotice = tabNotice;
        this.vpNotice = vpNotice;
    }
    @NonNull
    public static FragmentMessageCenterNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMessageCenterNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<FragmentMessageCenterNoticeBinding>inflateInternal(inflater, com.welraria.g2u.R.layout.fragment_message_center_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMessageCenterNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMessageCenterNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the layout_ attributes on the layout's root element are not
        // applied.
        return ViewDataBinding.<FragmentMessageCenterNoticeBinding>inflateInternal(inflater, com.welraria.g2u.R.layout.fragment_message_center_notice, null, false, bindingComponent);
    }
    public static FragmentMessageCenterNoticeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMessageCenterNoticeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of the notice layout.
        return (FragmentMessageCenterNoticeBinding)bind(bindingComponent, view, com.welraria.g2u.R.layout.fragment_message_center_notice);
    }
}
