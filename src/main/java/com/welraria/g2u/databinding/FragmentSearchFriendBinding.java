/*
 * Gives typed access to three views of the fragment_search_friend layout: a container
 * RelativeLayout, a SmartRecyclerView list and a SearchLayout. A caller gets an instance in one of
 * two ways: by inflating the layout with one of the inflate overloads, or by wrapping an already
 * inflated view with bind. Both routes end in the data binding library, which picks the concrete
 * subclass by the layout id. The overloads without a component argument pass DataBindingUtil's
 * default component and then call the Object-typed overloads.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

/**
 * Abstract base whose view fields are final and set once in the constructor, so a binding always
 * refers to the same views.
 */
public abstract class FragmentSearchFriendBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout layoutContentContainer;

    @NonNull
    public final com.welraria.g2u.widgets.view.SmartRecyclerView rvSearchList;

    @NonNull
    public final com.welraria.g2u.widgets.SearchLayout slSearch;

    /**
     * Only subclasses call this, and they pass views they have already found in the inflated tree.
     * _localFieldCount tells the base class how many observable fields the binding watches.
     */
    protected FragmentSearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout layoutContentContainer, com.welraria.g2u.widgets.view.SmartRecyclerView rvSearchList, com.welraria.g2u.widgets.SearchLayout slSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContentContainer = layoutContentContainer;
        this.rvSearchList = rvSearchList;
        this.slSearch = slSearch;
    }

    @NonNull
    public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_search_friend and attaches it to root only when attachToRoot is true.
        // The cast holds because the library selects the binding class by this same layout id.
        return (FragmentSearchFriendBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_friend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated detached and without layout
        // params from a parent.
        return (FragmentSearchFriendBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_friend, null, false, bindingComponent);
    }

    public static FragmentSearchFriendBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSearchFriendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for an existing view of this layout through the library's bind,
        // keyed by the same layout id.
        return (FragmentSearchFriendBinding) bind(bindingComponent, view, R.layout.fragment_search_friend);
    }
}
