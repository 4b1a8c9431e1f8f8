/*
 * Gives typed access to five views of the fragment_store layout: a LinearLayout root, a toolbar
 * RelativeLayout with a right-hand TextView, a content RelativeLayout and a G2UWebView. A binding
 * comes either from the inflate overloads, which create the view tree, or from bind, which wraps a
 * tree that already exists. All of these pass R.layout.fragment_store to the data binding library,
 * which chooses the concrete subclass by that id. The overloads that take no component supply
 * DataBindingUtil's default component and then call the Object-typed versions.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

/**
 * Abstract base whose final view fields are filled once by a subclass constructor and never
 * reassigned.
 */
public abstract class FragmentStoreBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout layoutMainContent;

    @NonNull
    public final android.widget.RelativeLayout mainItemToolbar;

    @NonNull
    public final android.widget.LinearLayout mainRootLayout;

    @NonNull
    public final android.widget.TextView tvToolbarRight;

    @NonNull
    public final com.welraria.g2u.widgets.view.G2UWebView wvStoreWeb;

    /**
     * Receives the already located views from a subclass. The mainRootLayout argument is the root
     * of the layout itself, not a child view.
     */
    protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout layoutMainContent, android.widget.RelativeLayout mainItemToolbar, android.widget.LinearLayout mainRootLayout, android.widget.TextView tvToolbarRight, com.welraria.g2u.widgets.view.G2UWebView wvStoreWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMainContent = layoutMainContent;
        this.mainItemToolbar = mainItemToolbar;
        this.mainRootLayout = mainRootLayout;
        this.tvToolbarRight = tvToolbarRight;
        this.wvStoreWeb = wvStoreWeb;
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_store under root and attaches it only when attachToRoot is true. The
        // cast matches the class the library creates for this layout id.
        return (FragmentStoreBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (FragmentStoreBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store, null, false, bindingComponent);
    }

    public static FragmentStoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for an existing fragment_store view through the
        // library's bind by layout id.
        return (FragmentStoreBinding) bind(bindingComponent, view, R.layout.fragment_store);
    }
}
