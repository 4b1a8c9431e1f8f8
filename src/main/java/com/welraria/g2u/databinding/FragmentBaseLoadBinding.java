/*
 * Declares the binding for the fragment_base_load layout, whose only exposed view is a FrameLayout
 * named contentPanel. Callers either inflate the layout, optionally into a parent, or bind an
 * existing view. The short overloads supply DataBindingUtil's default component and defer to the
 * longer ones, which call ViewDataBinding and cast the result to this type.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welraria.g2u.R;

public abstract class FragmentBaseLoadBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentPanel;

    /**
     * The subclass passes the root itself as contentPanel, so this field and the binding's root
     * are the same view.
     */
    protected FragmentBaseLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPanel = contentPanel;
    }

    @NonNull
    public static FragmentBaseLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBaseLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Even when attachToRoot adds the tree to root, the returned binding covers only the
        // inflated layout and not root.
        return (FragmentBaseLoadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_load, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBaseLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBaseLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot set to false.
        return (FragmentBaseLoadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_load, null, false, bindingComponent);
    }

    public static FragmentBaseLoadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseLoadBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentBaseLoadBinding)bind(bindingComponent, view, R.layout.fragment_base_load);
    }
}
