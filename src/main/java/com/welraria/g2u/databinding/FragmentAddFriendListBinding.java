/*
 * Exposes the SideBar and SideBarRecyclerView of the fragment_add_friend_list layout as final
 * fields that the constructor fills once. Callers get an instance either by inflating the layout,
 * with or without a parent, or by binding a view tree that was inflated elsewhere. Each overload
 * without a component argument forwards DataBindingUtil's default component to the sibling that
 * takes one, and those siblings hand the work to ViewDataBinding.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.SideBar;
import com.welraria.g2u.widgets.view.SideBarRecyclerView;

public abstract class FragmentAddFriendListBinding extends ViewDataBinding {
    @NonNull
    public final SideBar sbAddFriend;

    @NonNull
    public final SideBarRecyclerView sbrvAddFriendList;

    protected FragmentAddFriendListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SideBar sbAddFriend, SideBarRecyclerView sbrvAddFriendList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbAddFriend = sbAddFriend;
        this.sbrvAddFriendList = sbrvAddFriendList;
    }

    @NonNull
    public static FragmentAddFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the new tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentAddFriendListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_friend_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the result is never attached and the root element's
        // layout parameters are not resolved against a parent.
        return (FragmentAddFriendListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_friend_list, null, false, bindingComponent);
    }

    public static FragmentAddFriendListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddFriendListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentAddFriendListBinding)bind(bindingComponent, view, R.layout.fragment_add_friend_list);
    }
}
