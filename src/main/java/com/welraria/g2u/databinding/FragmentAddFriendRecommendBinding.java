/*
 * Gives typed access to the single SmartRecyclerView in the fragment_add_friend_recommend layout
 * through one final field. Instances come from three paths: inflating into a parent with an attach
 * choice, inflating detached, or binding a view tree that already exists. Each path ends in a
 * ViewDataBinding call keyed by R.layout.fragment_add_friend_recommend and casts the result to
 * this type. The overloads without a component argument forward DataBindingUtil's default
 * component.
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
import com.welraria.g2u.widgets.view.SmartRecyclerView;

public abstract class FragmentAddFriendRecommendBinding extends ViewDataBinding {
    @NonNull
    public final SmartRecyclerView rvFriendRecommend;

    /**
     * Called only by subclasses, which pass the recycler already found in the inflated tree.
     */
    protected FragmentAddFriendRecommendBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SmartRecyclerView rvFriendRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFriendRecommend = rvFriendRecommend;
    }

    @NonNull
    public static FragmentAddFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentAddFriendRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_friend_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as the three-argument form with a null parent and attachToRoot set to false.
        return (FragmentAddFriendRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_friend_recommend, null, false, bindingComponent);
    }

    public static FragmentAddFriendRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddFriendRecommendBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id passed here selects which binding class is built for the view.
        return (FragmentAddFriendRecommendBinding)bind(bindingComponent, view, R.layout.fragment_add_friend_recommend);
    }
}
