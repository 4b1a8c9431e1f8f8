/*
 * Exposes the two image views and the RCRelativeLayout container of the home topic store item. It
 * also provides the static inflate and bind entry points for R.layout.item_home_topic_store.
 * Overloads without a binding component forward to the deprecated ones with DataBindingUtil's
 * default component, and those cast the ViewDataBinding result to this type.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemHomeTopicStoreBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivItemStoreImage;
    @NonNull
    public final android.widget.ImageView ivItemStoreLayer;
    @NonNull
    public final com.gcssloop.widget.RCRelativeLayout layoutItemStoreImage;

    /**
     * The fields are final, so the views stay fixed for the binding's lifetime. A subclass passes
     * them in after locating them.
     */
    protected ItemHomeTopicStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivItemStoreImage
            , android.widget.ImageView ivItemStoreLayer
            , com.gcssloop.widget.RCRelativeLayout layoutItemStoreImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemStoreImage = ivItemStoreImage;
        this.ivItemStoreLayer = ivItemStoreLayer;
        this.layoutItemStoreImage = layoutItemStoreImage;
    }

    @NonNull
    public static ItemHomeTopicStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeTopicStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast without a check, so the layout id must be one whose binding extends
        // this class.
        return (ItemHomeTopicStoreBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.item_home_topic_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeTopicStoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeTopicStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the root view comes back detached and
        // without container layout parameters.
        return (ItemHomeTopicStoreBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.item_home_topic_store, null, false, bindingComponent);
    }

    public static ItemHomeTopicStoreBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeTopicStoreBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Applies the same cast rule as inflate, to a view that already exists.
        return (ItemHomeTopicStoreBinding) bind(bindingComponent, view, com.welraria.g2u.R.layout.item_home_topic_store);
    }
}
