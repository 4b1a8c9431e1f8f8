/*
 * Gives typed access to the activity_input_message layout, exposing its CommentBoxView as
 * cbvCommentBox. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The constructor only
 * stores the view that the concrete subclass has already found.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.widgets.view.CommentBoxView;

public abstract class ActivityInputMessageBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final CommentBoxView cbvCommentBox;
    protected ActivityInputMessageBinding(Object bindingComponent, View root, int localFieldCount
        , CommentBoxView cbvCommentBox) {
        // localFieldCount sizes the base class's table of watched observables.
        super(bindingComponent, root, localFieldCount);
        this.cbvCommentBox = cbvCommentBox;
    }
    //static methods, inflate
    @NonNull
    public static ActivityInputMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Forwards to the four-argument overload, which holds the layout id.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityInputMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent; the cast relies on
        // activity_input_message producing this binding type.
        return (ActivityInputMessageBinding)ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.activity_input_message, parent, attachToParent, bindingComponent);
    }
    //static methods, inflate
    @NonNull
    public static ActivityInputMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityInputMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation: no parent and attachToParent false, so the caller must attach the
        // returned root.
        return (ActivityInputMessageBinding)ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.activity_input_message, null, false, bindingComponent);
    }
    //static methods, bind
    /**
     * Binds the view using the default DataBindingComponent.
     */
    public static ActivityInputMessageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated
     */
    @Deprecated
    public static ActivityInputMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an activity_input_message layout, or the lookup by layout id
        // yields a different binding.
        return (ActivityInputMessageBinding)bind(bindingComponent, view, com.welraria.g2u.R.layout.activity_input_message);
    }
}
