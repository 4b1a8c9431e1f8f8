/*
 * Gives typed access to the views of the item_welfare layout (a cover image, a cover tag image, an
 * RCRelativeLayout container and a title) plus one bindable variable holding a
 * WelfareModel.WelfareBean. setData is left to a concrete subclass. getData returns the bean last
 * stored in mData, or null before any is set. The inflate overloads create the view tree from
 * item_welfare, optionally under a parent, and bind wraps a tree that already exists. Overloads
 * without a component use the library's default one.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.model.WelfareModel;
import com.gcssloop.widget.RCRelativeLayout;

public abstract class ItemWelfareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivCoverTag;
    @NonNull
    public final RCRelativeLayout rrlLayout;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected WelfareModel.WelfareBean mData;

    protected ItemWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover
        , ImageView ivCoverTag
        , RCRelativeLayout rrlLayout
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivCoverTag = ivCoverTag;
        this.rrlLayout = rrlLayout;
        this.tvTitle = tvTitle;
    }
    public abstract void setData(@Nullable WelfareModel.WelfareBean data);
    @Nullable
    public WelfareModel.WelfareBean getData() {
        return mData;
    }
    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new root view to root, while false only takes layout
        // parameters from it. root may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare, null, false, component);
    }
    public static ItemWelfareBinding bind(@NonNull View view) {
        // Wraps an already inflated item_welfare view, for example a reused list item, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWelfareBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemWelfareBinding)bind(component, view, R.layout.item_welfare);
    }
}
