/*
 * Gives typed access to the activity_home_page layout, whose one exposed view is the FrameLayout
 * layoutContent. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it as Object. The
 * constructor only records the view that the concrete subclass has already located.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ActivityHomePageBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout layoutContent;
    protected ActivityHomePageBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout layoutContent) {
        // localFieldCount sizes the base class's table of watched observables; the concrete
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.layoutContent = layoutContent;
    }
    //static methods, inflate
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload, so the layout id appears in only two inflate
        // methods.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true, the inflated root is added to parent. The cast holds only
        // while activity_home_page is registered to produce this binding type.
        return (ActivityHomePageBinding)ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.activity_home_page, parent, attachToParent, bindingComponent);
    }
    //static methods, inflate
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent and attachToParent false, so the caller must add the
        // returned root to a hierarchy itself.
        return (ActivityHomePageBinding)ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.activity_home_page, null, false, bindingComponent);
    }
    //static methods, bind
    /**
     * Binds the view using the default DataBindingComponent.
     */
    public static ActivityHomePageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated
     */
    @Deprecated
    public static ActivityHomePageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an activity_home_page layout; the inherited static bind looks
        // up the binding for that layout id.
        return (ActivityHomePageBinding)bind(bindingComponent, view, com.welraria.g2u.R.layout.activity_home_page);
    }
}
