/*
 * Declares the views of the friend recommendation item and its single bindable variable, a
 * FriendUserRecommendData, which a subclass turns into view state. getItem returns the field that
 * setItem is meant to fill. setItem is abstract so the subclass can also mark the binding dirty
 * and schedule a rebind. The static inflate and bind overloads create or attach a binding for
 * R.layout.item_friend_recommend, and the short forms fill in DataBindingUtil's default component.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.model.social.FriendUserRecommendData;

public abstract class ItemFriendRecommendBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.CheckedTextView cbAttentionChecked;
    @NonNull
    public final android.widget.ImageView ivAttentionAvatar;
    @NonNull
    public final android.widget.ImageView ivAttentionTag;
    @NonNull
    public final android.widget.TextView tvAttentionNickname;
    // variables
    @Bindable
    protected FriendUserRecommendData mItem;

    protected ItemFriendRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.CheckedTextView cbAttentionChecked
            , android.widget.ImageView ivAttentionAvatar
            , android.widget.ImageView ivAttentionTag
            , android.widget.TextView tvAttentionNickname
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAttentionChecked = cbAttentionChecked;
        this.ivAttentionAvatar = ivAttentionAvatar;
        this.ivAttentionTag = ivAttentionTag;
        this.tvAttentionNickname = tvAttentionNickname;
    }

    /**
     * Returns null before any setItem call, and after setItem(null).
     */
    @Nullable
    public FriendUserRecommendData getItem() {
        return mItem;
    }

    /**
     * Implementations are expected to store the value in mItem, because getItem reads only that
     * field.
     */
    public abstract void setItem(@Nullable FriendUserRecommendData Item);

    @NonNull
    public static ItemFriendRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFriendRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding class registered for
        // item_friend_recommend.
        return (ItemFriendRecommendBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.item_friend_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFriendRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFriendRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return (ItemFriendRecommendBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.item_friend_recommend, null, false, bindingComponent);
    }

    public static ItemFriendRecommendBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFriendRecommendBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds a binding over an existing view through the layout mapper. The view must come
        // from item_friend_recommend for the cast to succeed.
        return (ItemFriendRecommendBinding) bind(bindingComponent, view, com.welraria.g2u.R.layout.item_friend_recommend);
    }
}
