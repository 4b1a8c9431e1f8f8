/*
 * Declares the typed view fields for the collected-items layout and the static factories that
 * produce them. Each overload without a component passes DataBindingUtil's default component to
 * its deprecated counterpart. That counterpart either inflates R.layout.activity_collected through
 * inflateInternal or, for bind, wraps an already inflated view. A subclass fills the two fields
 * through the protected constructor.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;

public abstract class ActivityCollectedBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final G2URefreshRecyclerView rvList;

    protected ActivityCollectedBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout contentContainer
        , G2URefreshRecyclerView rvList
        ) {
        // localFieldCount is passed through to ViewDataBinding, which sizes its tracking of
        // observed fields from it.
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.rvList = rvList;
    }
    @NonNull
    public static ActivityCollectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCollectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the data binding runtime maps activity_collected to a subclass
        // of this type.
        return (ActivityCollectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_collected, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCollectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCollectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the view is inflated detached and
        // without layout params from a parent.
        return (ActivityCollectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_collected, null, false, bindingComponent);
    }
    public static ActivityCollectedBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCollectedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This wraps an existing view tree instead of inflating one, so the view must have been
        // inflated from activity_collected.
        return (ActivityCollectedBinding)bind(bindingComponent, view, R.layout.activity_collected);
    }
}
