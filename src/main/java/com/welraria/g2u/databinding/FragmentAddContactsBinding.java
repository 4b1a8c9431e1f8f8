/*
 * Declares typed access to the views of the fragment_add_contacts layout: a RelativeLayout, a
 * SideBar and a SideBarRecyclerView, held in final fields that the constructor sets once. The
 * static inflate overloads build the view tree from that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view tree that already
 * exists. The overloads without a component argument pass DataBindingUtil's default component on
 * to the ones that take it. A concrete subclass supplies the views to the constructor.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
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

public abstract class FragmentAddContactsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layouContactsContent;

    @NonNull
    public final SideBar sbContacts;

    @NonNull
    public final SideBarRecyclerView sbrvContacts;

    /**
     * Takes views the subclass has already cast, and _localFieldCount is the number of observed
     * fields that subclass tracks.
     */
    protected FragmentAddContactsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout layouContactsContent, SideBar sbContacts,
        SideBarRecyclerView sbrvContacts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layouContactsContent = layouContactsContent;
        this.sbContacts = sbContacts;
        this.sbrvContacts = sbrvContacts;
    }

    @NonNull
    public static FragmentAddContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentAddContactsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_contacts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return (FragmentAddContactsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_contacts, null, false, bindingComponent);
    }

    public static FragmentAddContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddContactsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id passed here selects which binding class is built for the view, and the
        // result is cast to this type.
        return (FragmentAddContactsBinding)bind(bindingComponent, view, R.layout.fragment_add_contacts);
    }
}
