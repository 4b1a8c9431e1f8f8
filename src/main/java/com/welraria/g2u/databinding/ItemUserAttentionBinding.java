/*
 * Gives typed access to twelve views of the item_user_attention layout, among them a FollowButton
 * and an RCRelativeLayout, and offers the static ways to obtain such a binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, each bind overload in
 * ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the views in through the
 * protected constructor, after which they are fixed for the life of the binding.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.dear.FollowButton;
import com.gcssloop.widget.RCRelativeLayout;

public abstract class ItemUserAttentionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clContainer;
    /**
     * Typed as FollowButton rather than a plain View, so callers reach its own methods without a
     * cast.
     */
    @NonNull
    public final FollowButton ctvUserAttention;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivAvatarPendant;
    @NonNull
    public final LinearLayout layoutInfoNum;
    @NonNull
    public final RelativeLayout layoutUserInfo;
    /**
     * Typed as RCRelativeLayout, the one view here from the com.gcssloop.widget package.
     */
    @NonNull
    public final RCRelativeLayout rlAvatar;
    @NonNull
    public final LinearLayout rlNicknameLayout;
    @NonNull
    public final TextView tvFanNum;
    @NonNull
    public final TextView tvNickename;
    @NonNull
    public final TextView tvUworkCreate;
    @NonNull
    public final TextView tvWorkNum;

    /**
     * The views arrive in the alphabetical order of the field names. Three LinearLayouts, two
     * ImageViews and four TextViews share types, so a subclass that swaps two of the same type
     * still compiles but wires the wrong view.
     */
    protected ItemUserAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout clContainer
            , FollowButton ctvUserAttention
            , ImageView ivAvatar
            , ImageView ivAvatarPendant
            , LinearLayout layoutInfoNum
            , RelativeLayout layoutUserInfo
            , RCRelativeLayout rlAvatar
            , LinearLayout rlNicknameLayout
            , TextView tvFanNum
            , TextView tvNickename
            , TextView tvUworkCreate
            , TextView tvWorkNum
    ) {
        // The local field count goes to the base class before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.ctvUserAttention = ctvUserAttention;
        this.ivAvatar = ivAvatar;
        this.ivAvatarPendant = ivAvatarPendant;
        this.layoutInfoNum = layoutInfoNum;
        this.layoutUserInfo = layoutUserInfo;
        this.rlAvatar = rlAvatar;
        this.rlNicknameLayout = rlNicknameLayout;
        this.tvFanNum = tvFanNum;
        this.tvNickename = tvNickename;
        this.tvUworkCreate = tvUworkCreate;
        this.tvWorkNum = tvWorkNum;
    }

    @NonNull
    public static com.welraria.g2u.databinding.ItemUserAttentionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.welraria.g2u.databinding.ItemUserAttentionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
        // The layout id selects what the base class inflates; the result is typed as this class.
        return ViewDataBinding.<com.welraria.g2u.databinding.ItemUserAttentionBinding>inflateInternal(layoutInflater, R.layout.item_user_attention, viewGroup, attachToViewGroup, component);
    }

    @NonNull
    public static com.welraria.g2u.databinding.ItemUserAttentionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.welraria.g2u.databinding.ItemUserAttentionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return ViewDataBinding.<com.welraria.g2u.databinding.ItemUserAttentionBinding>inflateInternal(layoutInflater, R.layout.item_user_attention, null, false, component);
    }

    /**
     * Uses the default component and casts the base result to this type for this layout id.
     */
    public static com.welraria.g2u.databinding.ItemUserAttentionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.welraria.g2u.databinding.ItemUserAttentionBinding bind(@NonNull View view, @Nullable Object component) {
        return (com.welraria.g2u.databinding.ItemUserAttentionBinding)bind(component, view, R.layout.item_user_attention);
    }
}
