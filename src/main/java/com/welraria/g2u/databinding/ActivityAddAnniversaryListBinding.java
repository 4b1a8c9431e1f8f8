/*
 * Declares the typed binding for the add-anniversary list screen. Nine public fields hold a
 * FrameLayout for a fragment, a RelativeLayout indicator, two LinearLayouts and five TextViews.
 * The protected constructor stores the views it is given by position, so the implementation class
 * must pass them in exactly this order. Static inflate overloads build the view tree from
 * activity_add_anniversary_list through inflateInternal, and bind overloads wrap an existing view.
 * Overloads without a component use DataBindingUtil's default.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.R;

public abstract class ActivityAddAnniversaryListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout fragmentAddAnniversary;
    @NonNull
    public final android.widget.RelativeLayout indicatorAddAnniversary;
    @NonNull
    public final android.widget.LinearLayout layoutActionTypeContacts;
    @NonNull
    public final android.widget.LinearLayout layoutAddAnniversaryGroup;
    /**
     * This field is typed as a TextView, and the implementation fills it from slot 3.
     */
    @NonNull
    public final TextView llActionTypeWechat;
    @NonNull
    public final TextView tvActionTypeManual;
    @NonNull
    public final TextView tvActionTypeRenren;
    @NonNull
    public final TextView tvActionTypeStar;
    @NonNull
    public final TextView tvActionTypeWeibo;

    protected ActivityAddAnniversaryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentAddAnniversary
        , android.widget.RelativeLayout indicatorAddAnniversary
        , android.widget.LinearLayout layoutActionTypeContacts
        , android.widget.LinearLayout layoutAddAnniversaryGroup
        , TextView llActionTypeWechat
        , TextView tvActionTypeManual
        , TextView tvActionTypeRenren
        , TextView tvActionTypeStar
        , TextView tvActionTypeWeibo) {
        // The component and local field count go to ViewDataBinding. The implementation passes a
        // count of 0, since this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentAddAnniversary = fragmentAddAnniversary;
        this.indicatorAddAnniversary = indicatorAddAnniversary;
        this.layoutActionTypeContacts = layoutActionTypeContacts;
        this.layoutAddAnniversaryGroup = layoutAddAnniversaryGroup;
        this.llActionTypeWechat = llActionTypeWechat;
        this.tvActionTypeManual = tvActionTypeManual;
        this.tvActionTypeRenren = tvActionTypeRenren;
        this.tvActionTypeStar = tvActionTypeStar;
        this.tvActionTypeWeibo = tvActionTypeWeibo;
    }

    @NonNull
    public static ActivityAddAnniversaryListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates so that every path reaches inflateInternal with the same layout id and cast.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddAnniversaryListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityAddAnniversaryListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_anniversary_list, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityAddAnniversaryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddAnniversaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Works like inflating with a null parent and attachToParent false, so the caller must add
        // the returned root to a parent.
        return (ActivityAddAnniversaryListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_anniversary_list, null, false, bindingComponent);
    }
    public static ActivityAddAnniversaryListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddAnniversaryListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Resolves the binding for an existing view. The layout id is what selects this class, so
        // the view must come from activity_add_anniversary_list.
        return (ActivityAddAnniversaryListBinding)bind(bindingComponent, view, com.welraria.g2u.R.layout.activity_add_anniversary_list);
    }
}
