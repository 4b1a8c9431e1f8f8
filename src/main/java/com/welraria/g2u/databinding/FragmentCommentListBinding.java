/*
 * Declares typed fields for three views of the fragment_comment_list layout, a RelativeLayout, a
 * SmartRecyclerView and a TextView, each final and set once by the constructor. The static
 * factories either inflate that layout, into a parent or detached, or bind a view tree that was
 * inflated elsewhere. The overloads without a component argument pass DataBindingUtil's default
 * component to those that take one. Those call ViewDataBinding with R.layout.fragment_comment_list
 * and cast the result to this type.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.SmartRecyclerView;

public abstract class FragmentCommentListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlEmptyLayout;

    @NonNull
    public final SmartRecyclerView rvList;

    @NonNull
    public final TextView tvMore;

    /**
     * The parameters after _localFieldCount must match the order in which subclasses pass their
     * cast views.
     */
    protected FragmentCommentListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout rlEmptyLayout, SmartRecyclerView rvList,
        TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlEmptyLayout = rlEmptyLayout;
        this.rvList = rvList;
        this.tvMore = tvMore;
    }

    @NonNull
    public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the new tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentCommentListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent, so the root element's layout parameters are not resolved against
        // any parent.
        return (FragmentCommentListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_list, null, false, bindingComponent);
    }

    public static FragmentCommentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommentListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentCommentListBinding)bind(bindingComponent, view, R.layout.fragment_comment_list);
    }
}
