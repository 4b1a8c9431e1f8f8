/*
 * Holds the nine view handles of the home recommendation item, among them the image card, the
 * placeholder, the avatar inside a ShadowLayout, and the read and support count CheckedTextViews.
 * It also gives the static ways to obtain a binding for R.layout.item_home_recommend. It declares
 * no bindable variables, so these fields are the only access it gives to the views. The inflate
 * and bind pairs differ only in whether the binding component is passed in or taken from
 * DataBindingUtil's default.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemHomeRecommendBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.CardView cvImage;
    @NonNull
    public final android.widget.ImageView ivHomeAvatar;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivRecommendPlaceholder;
    @NonNull
    public final android.widget.RelativeLayout layoutImage;
    @NonNull
    public final android.widget.LinearLayout layoutRecommendUser;
    @NonNull
    public final com.dd.ShadowLayout layoutShadowAvatar;
    @NonNull
    public final android.widget.CheckedTextView tvHomeReadCount;
    @NonNull
    public final android.widget.CheckedTextView tvHomeSupportCount;

    /**
     * Each argument is stored unchanged. The concrete subclass decides which mapped slot feeds
     * each parameter, so the parameter order here must match its casts.
     */
    protected ItemHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.support.v7.widget.CardView cvImage
            , android.widget.ImageView ivHomeAvatar
            , android.widget.ImageView ivImage
            , android.widget.ImageView ivRecommendPlaceholder
            , android.widget.RelativeLayout layoutImage
            , android.widget.LinearLayout layoutRecommendUser
            , com.dd.ShadowLayout layoutShadowAvatar
            , android.widget.CheckedTextView tvHomeReadCount
            , android.widget.CheckedTextView tvHomeSupportCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvImage = cvImage;
        this.ivHomeAvatar = ivHomeAvatar;
        this.ivImage = ivImage;
        this.ivRecommendPlaceholder = ivRecommendPlaceholder;
        this.layoutImage = layoutImage;
        this.layoutRecommendUser = layoutRecommendUser;
        this.layoutShadowAvatar = layoutShadowAvatar;
        this.tvHomeReadCount = tvHomeReadCount;
        this.tvHomeSupportCount = tvHomeSupportCount;
    }

    @NonNull
    public static ItemHomeRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.item_home_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.item_home_recommend, null, false, bindingComponent);
    }

    public static ItemHomeRecommendBinding bind(@NonNull android.view.View view) {
        // Meant for a view already inflated from item_home_recommend. The cast assumes that
        // layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeRecommendBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendBinding) bind(bindingComponent, view, com.welraria.g2u.R.layout.item_home_recommend);
    }
}
