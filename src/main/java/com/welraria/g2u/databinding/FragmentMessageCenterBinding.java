/*
 * Holds the single list view of the fragment_message_center layout, exposed as rv, and provides
 * static factories that inflate or bind that layout. The subclass constructor passes in the list
 * view once. Every factory without a binding component falls back to DataBindingUtil's default
 * one.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

/**
* Binding class for {@link com.welraria.g2u.R.layout#fragment_message_center}, holding its
* {@link android.view.View} bindings.
*/
public abstract class FragmentMessageCenterBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.welraria.g2u.widgets.view.SmartRecyclerView rv;

    /**
     * The subclass passes in the rv list view, already cast from its bindings array.
     */
    protected FragmentMessageCenterBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            com.welraria.g2u.widgets.view.SmartRecyclerView rv) {
        super(bindingComponent, root, localFieldCount);
        this.rv = rv;
    }


    @NonNull
    public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_message_center into root, attaching it only if attachToRoot is true.
        return (FragmentMessageCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attachment, so the returned tree stands alone.
        return (FragmentMessageCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_center, null, false, bindingComponent);
    }
    public static FragmentMessageCenterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMessageCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated fragment_message_center view tree instead of creating a new
        // one.
        return (FragmentMessageCenterBinding)bind(bindingComponent, view, com.welraria.g2u.R.layout.fragment_message_center);
    }
}
