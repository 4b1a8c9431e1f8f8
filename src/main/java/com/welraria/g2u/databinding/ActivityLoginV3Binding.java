/*
 * Gives typed access to the twelve views of the activity_login_v3 layout, including two EditTexts,
 * a RecyclerView and several TextViews and FrameLayouts. The constructor copies each view handed
 * over by the concrete subclass into a public final field. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_login_v3 layout id.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityLoginV3Binding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.EditText edPhoneCode;
    @NonNull
    public final android.widget.EditText edPhoneNumber;
    @NonNull
    public final com.welraria.g2u.widgets.view.PercentLinearLayout layoutContentContainer;
    @NonNull
    public final android.widget.FrameLayout layoutMainLogin;
    @NonNull
    public final android.widget.TextView mainItemToolbarLeftIv;
    @NonNull
    public final android.widget.FrameLayout rlCountryCode;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvShareItem;
    @NonNull
    public final android.widget.TextView tvCountryCode;
    @NonNull
    public final android.widget.TextView tvLoginAgreement;
    @NonNull
    public final android.widget.TextView tvLoginItemLabel;
    @NonNull
    public final android.widget.TextView tvPhoneGetCode;
    @NonNull
    public final android.widget.TextView tvPhoneLogin;
    /**
     * Parameters follow the alphabetical order of the field names, not the slot order of the
     * bindings array, so the subclass must pass each cast slot to the matching position. Two
     * neighbouring parameters of the same type, such as the two EditTexts, can be swapped without
     * any compile error.
     */
    protected ActivityLoginV3Binding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText edPhoneCode, android.widget.EditText edPhoneNumber, com.welraria.g2u.widgets.view.PercentLinearLayout layoutContentContainer, android.widget.FrameLayout layoutMainLogin, android.widget.TextView mainItemToolbarLeftIv, android.widget.FrameLayout rlCountryCode, android.support.v7.widget.RecyclerView rvShareItem, android.widget.TextView tvCountryCode, android.widget.TextView tvLoginAgreement, android.widget.TextView tvLoginItemLabel, android.widget.TextView tvPhoneGetCode, android.widget.TextView tvPhoneLogin) {
        super(bindingComponent, root, localFieldCount);
        this.edPhoneCode = edPhoneCode;
        this.edPhoneNumber = edPhoneNumber;
        this.layoutContentContainer = layoutContentContainer;
        this.layoutMainLogin = layoutMainLogin;
        this.mainItemToolbarLeftIv = mainItemToolbarLeftIv;
        this.rlCountryCode = rlCountryCode;
        this.rvShareItem = rvShareItem;
        this.tvCountryCode = tvCountryCode;
        this.tvLoginAgreement = tvLoginAgreement;
        this.tvLoginItemLabel = tvLoginItemLabel;
        this.tvPhoneGetCode = tvPhoneGetCode;
        this.tvPhoneLogin = tvPhoneLogin;
    }
    //static methods, inflate
    @NonNull
    public static ActivityLoginV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Forwards to the four-argument overload, which holds the layout id.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityLoginV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent; the cast relies on
        // activity_login_v3 producing this binding type.
        return (ActivityLoginV3Binding)ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.activity_login_v3, parent, attachToParent, bindingComponent);
    }
    //static methods, inflate
    @NonNull
    public static ActivityLoginV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityLoginV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation, so the caller must add the returned root to a hierarchy.
        return (ActivityLoginV3Binding)ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.activity_login_v3, null, false, bindingComponent);
    }
    //static methods, bind
    /**
     * Binds the view using the default DataBindingComponent.
     */
    public static ActivityLoginV3Binding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated
     */
    @Deprecated
    public static ActivityLoginV3Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an activity_login_v3 layout, since the lookup uses that layout
        // id.
        return (ActivityLoginV3Binding)bind(bindingComponent, view, com.welraria.g2u.R.layout.activity_login_v3);
    }
}
