/*
 * Declares the typed binding for the ad history layout and exposes its one ViewPager as a public
 * field. Every inflate overload ends in inflateInternal with the activity_ad_history layout, and
 * the bind overloads attach to an already inflated view under the same layout id. Overloads
 * without a component pass DataBindingUtil's default one. The protected constructor is called by
 * ActivityAdHistoryBindingImpl with the views it found in the layout.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.welraria.g2u.R;

public abstract class ActivityAdHistoryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ViewPager vpAdHistory;

    protected ActivityAdHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager vpAdHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpAdHistory = vpAdHistory;
    }

    @NonNull
    public static ActivityAdHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent only takes effect when parent is non-null; when it is false, the caller
        // adds the returned root to a parent itself.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAdHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityAdHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_history, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityAdHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAdHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating with no parent means the root's layout attributes from the XML are not applied
        // until the caller adds it to a parent.
        return (ActivityAdHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_history, null, false, bindingComponent);
    }
    public static ActivityAdHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAdHistoryBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from activity_ad_history, because the
        // layout id is what tells the library which binding class to build.
        return (ActivityAdHistoryBinding)bind(bindingComponent, view, com.welraria.g2u.R.layout.activity_ad_history);
    }
}
