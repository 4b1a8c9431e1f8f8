/*
 * Holds the single list view of the fragment_message_anniversary_remind layout and offers static
 * factories that inflate or bind it. This layout has no variables, so the subclass only passes the
 * list view to the constructor. Factories without a binding component use DataBindingUtil's
 * default one.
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
* Binding class for {@link com.welraria.g2u.R.layout#fragment_message_anniversary_remind}, holding its
* {@link android.view.View} bindings.
*/
public abstract class FragmentMessageAnniversaryRemindBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.welraria.g2u.widgets.view.SmartRecyclerView rvAnniversaryRemind;

    /**
     * The subclass passes in rvAnniversaryRemind, already cast from its bindings array.
     */
    protected FragmentMessageAnniversaryRemindBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            com.welraria.g2u.widgets.view.SmartRecyclerView rvAnniversaryRemind) {
        super(bindingComponent, root, localFieldCount);
        this.rvAnniversaryRemind = rvAnniversaryRemind;
    }


    @NonNull
    public static FragmentMessageAnniversaryRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageAnniversaryRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches the inflated tree to root only when attachToRoot is true.
        return (FragmentMessageAnniversaryRemindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_anniversary_remind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMessageAnniversaryRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageAnniversaryRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent, so the result is not attached and no parent layout params
        // apply.
        return (FragmentMessageAnniversaryRemindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_anniversary_remind, null, false, bindingComponent);
    }
    public static FragmentMessageAnniversaryRemindBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMessageAnniversaryRemindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated fragment_message_anniversary_remind view tree instead of
        // inflating one.
        return (FragmentMessageAnniversaryRemindBinding)bind(bindingComponent, view, com.welraria.g2u.R.layout.fragment_message_anniversary_remind);
    }
}
