/*
 * Declares the typed handle for the normal list-view layout, exposing its RecyclerView as a final
 * field that the constructor sets once. An instance comes either from one of four inflate
 * overloads or from bind on a view that is already inflated. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward, and each path reaches
 * ViewDataBinding with this layout's resource id.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentNormalListViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSearchList;
    /**
     * Only subclasses call this, after looking the RecyclerView up in the layout; _localFieldCount
     * is passed through unchanged.
     */
    protected FragmentNormalListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvSearchList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSearchList = rvSearchList;
    }
    @NonNull
    public static FragmentNormalListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNormalListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root is used only for layout parameters, and the caller adds
        // the returned view.
        return ViewDataBinding.<FragmentNormalListViewBinding>inflateInternal(inflater, com.welraria.g2u.R.layout.fragment_normal_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNormalListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNormalListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root element's layout_ attributes are not applied.
        return ViewDataBinding.<FragmentNormalListViewBinding>inflateInternal(inflater, com.welraria.g2u.R.layout.fragment_normal_list_view, null, false, bindingComponent);
    }
    public static FragmentNormalListViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNormalListViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects view to be the root of this layout.
        return (FragmentNormalListViewBinding)bind(bindingComponent, view, com.welraria.g2u.R.layout.fragment_normal_list_view);
    }
}
