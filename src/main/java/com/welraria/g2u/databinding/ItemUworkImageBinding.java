/*
 * Gives typed access to the four views of the item_uwork_image layout: a relative-layout
 * container, a card and two image views. The inflate overloads build the view tree from that
 * layout, optionally under a parent, and bind wraps an existing tree. The forms without a
 * component use the library default. No bindable variable is declared, so callers set these views
 * directly through the fields.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;

public abstract class ItemUworkImageBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final CardView cvCard;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivTag;

    protected ItemUworkImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout contentContainer
        , CardView cvCard
        , ImageView ivImage
        , ImageView ivTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.cvCard = cvCard;
        this.ivImage = ivImage;
        this.ivTag = ivTag;
    }
    @NonNull
    public static ItemUworkImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUworkImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. attachToRoot decides whether the new view is added to root or only
        // takes its layout parameters from it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_uwork_image, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUworkImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUworkImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the layout attributes of the root element are not turned into layout
        // parameters until the view is added to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_uwork_image, null, false, component);
    }
    public static ItemUworkImageBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from item_uwork_image, for example a reused list
        // item; nothing is inflated here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUworkImageBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemUworkImageBinding)bind(component, view, R.layout.item_uwork_image);
    }
}
