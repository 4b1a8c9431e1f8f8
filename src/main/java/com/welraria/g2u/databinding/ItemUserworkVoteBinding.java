/*
 * Exposes the views of the item_userwork_vote layout as typed fields: one text view plus two
 * nested bindings for layouts included inside it. The static inflate methods build the view tree
 * from that layout and return its binding, while bind wraps a view tree that already exists. The
 * overloads without a component pass the library's default component. ItemUserworkVoteBindingImpl
 * supplies the constructor arguments from the mapped view tree.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welraria.g2u.R;

public abstract class ItemUserworkVoteBinding extends ViewDataBinding {
    @NonNull
    public final ItemRecommendBinding itemRecommend;
    @NonNull
    public final TextView itemUserworkPlaceholder;
    @NonNull
    public final LayoutVoteButtonStyleBinding layoutVoteButton;

    protected ItemUserworkVoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemRecommendBinding itemRecommend
        , TextView itemUserworkPlaceholder
        , LayoutVoteButtonStyleBinding layoutVoteButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRecommend = itemRecommend;
        // Registers the included binding as contained in this one, so its rebinds are driven
        // through this parent. The vote button binding is registered the same way below.
        setContainedBinding(this.itemRecommend);
        this.itemUserworkPlaceholder = itemUserworkPlaceholder;
        this.layoutVoteButton = layoutVoteButton;
        setContainedBinding(this.layoutVoteButton);
    }
    @NonNull
    public static ItemUserworkVoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserworkVoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated root is returned unattached and root only supplies
        // layout parameters. root may also be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_userwork_vote, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserworkVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserworkVoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_userwork_vote, null, false, component);
    }
    /**
     * Use this for a view tree that is already inflated, such as a reused list item. Nothing is
     * inflated here.
     */
    public static ItemUserworkVoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserworkVoteBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemUserworkVoteBinding)bind(component, view, R.layout.item_userwork_vote);
    }
}
