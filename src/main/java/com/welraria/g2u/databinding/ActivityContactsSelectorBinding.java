/*
 * Declares the typed view fields for the contacts-selector layout, together with inflate and bind
 * factories that resolve to R.layout.activity_contacts_selector. Each overload without a component
 * supplies DataBindingUtil's default component and forwards to its deprecated counterpart, which
 * does the actual inflateInternal or bind call. A subclass hands the four views, including the
 * sidebar and its recycler list, to the protected constructor, which stores them in the final
 * fields.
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
import com.welraria.g2u.widgets.view.SideBar;
import com.welraria.g2u.widgets.view.SideBarRecyclerView;

public abstract class ActivityContactsSelectorBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final RelativeLayout layouContactsContent;
    @NonNull
    public final RelativeLayout layoutContainerLoading;
    @NonNull
    public final SideBar sbContacts;
    @NonNull
    public final SideBarRecyclerView sbrvContacts;

    protected ActivityContactsSelectorBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout layouContactsContent
        , RelativeLayout layoutContainerLoading
        , SideBar sbContacts
        , SideBarRecyclerView sbrvContacts
        ) {
        // The superclass uses localFieldCount to size its tracking of observed fields before the
        // view fields are stored.
        super(bindingComponent, root, localFieldCount);
        this.layouContactsContent = layouContactsContent;
        this.layoutContainerLoading = layoutContainerLoading;
        this.sbContacts = sbContacts;
        this.sbrvContacts = sbrvContacts;
    }
    @NonNull
    public static ActivityContactsSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityContactsSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; the returned binding still
        // refers to the layout's own views.
        return (ActivityContactsSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_contacts_selector, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityContactsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityContactsSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned view is detached, and the caller
        // must add it to a hierarchy.
        return (ActivityContactsSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_contacts_selector, null, false, bindingComponent);
    }
    public static ActivityContactsSelectorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityContactsSelectorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works only on a view tree inflated from activity_contacts_selector, because the layout
        // id decides which binding class the runtime builds.
        return (ActivityContactsSelectorBinding)bind(bindingComponent, view, R.layout.activity_contacts_selector);
    }
}
