/*
 * Declares the typed view fields for the country-code layout: a list container, a search text
 * input and the layout around it. It also offers static inflate and bind factories for
 * R.layout.activity_country_code. Overloads without a component supply DataBindingUtil's default
 * component and forward to the deprecated overloads, which make the actual inflateInternal or bind
 * call.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welraria.g2u.R;

public abstract class ActivityCountryCodeBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout flListLayout;
    @NonNull
    public final TextInputEditText textInputSearch;
    @NonNull
    public final TextInputLayout textInputSearchLayout;

    protected ActivityCountryCodeBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout flListLayout
        , TextInputEditText textInputSearch
        , TextInputLayout textInputSearchLayout
        ) {
        // The superclass must be set up with the component, root and local field count before the
        // view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.flListLayout = flListLayout;
        this.textInputSearch = textInputSearch;
        this.textInputSearchLayout = textInputSearchLayout;
    }
    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The runtime chooses the binding class from the layout id, and this cast assumes
        // activity_country_code maps to a subclass of this type.
        return (ActivityCountryCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_country_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and attachToRoot false inflates the layout detached from any
        // hierarchy.
        return (ActivityCountryCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_country_code, null, false, bindingComponent);
    }
    public static ActivityCountryCodeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCountryCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must be the root of an activity_country_code tree, or the runtime
        // cannot produce this binding.
        return (ActivityCountryCodeBinding)bind(bindingComponent, view, R.layout.activity_country_code);
    }
}
