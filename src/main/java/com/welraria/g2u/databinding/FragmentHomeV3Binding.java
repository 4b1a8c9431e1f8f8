/*
 * Declares the view fields and the fragment variable for the fragment_home_v3 layout, along with
 * static factories that inflate or bind that layout. A concrete subclass constructor passes in the
 * five views once, and they are kept in final fields. The fragment is held in mFragment and read
 * through getFragment. setFragment is left abstract so that the subclass can mark its dirty state
 * and rebind. Every factory that takes no binding component uses DataBindingUtil's default one.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.fragment.HomeFragment;

/**
* Binding class for {@link com.welraria.g2u.R.layout#fragment_home_v3}, holding its variable
* and {@link android.view.View} bindings.
*/
public abstract class FragmentHomeV3Binding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicatorHome;
    @NonNull
    public final android.widget.ImageView ivMessageCount;
    @NonNull
    public final android.widget.ImageView ivMessageFriend;
    @NonNull
    public final android.widget.FrameLayout layoutHomeToolbar;
    @NonNull
    public final android.support.v4.view.ViewPager vpHome;
    // variables
    @Bindable
    protected HomeFragment mFragment;
    /**
     * Returns null until a fragment has been set.
     */
    @Nullable
    public HomeFragment getFragment() {
        return mFragment;
    }

    /**
     * The subclass passes in the views already cast from its bindings array; localFieldCount is
     * the number of observable fields it tracks.
     */
    protected FragmentHomeV3Binding(Object bindingComponent,
            View root,
            int localFieldCount,
            net.lucode.hackware.magicindicator.MagicIndicator indicatorHome, android.widget.ImageView ivMessageCount, android.widget.ImageView ivMessageFriend,
            android.widget.FrameLayout layoutHomeToolbar, android.support.v4.view.ViewPager vpHome) {
        super(bindingComponent, root, localFieldCount);
        this.indicatorHome = indicatorHome;
        this.ivMessageCount = ivMessageCount;
        this.ivMessageFriend = ivMessageFriend;
        this.layoutHomeToolbar = layoutHomeToolbar;
        this.vpHome = vpHome;
    }
    /**
     * The implementation must store the fragment, mark it dirty and request a rebind so the click
     * listeners follow it.
     */
    public abstract void setFragment(@Nullable HomeFragment Fragment);


    @NonNull
    public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_home_v3 into root and attaches it there only when attachToRoot is
        // true.
        return (FragmentHomeV3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_v3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned tree is detached and no
        // parent layout params are applied.
        return (FragmentHomeV3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_v3, null, false, bindingComponent);
    }
    public static FragmentHomeV3Binding bind(@NonNull View view) {
        // Binds a view tree that already exists instead of inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeV3Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the binder knows which layout the view was inflated from.
        return (FragmentHomeV3Binding)bind(bindingComponent, view, com.welraria.g2u.R.layout.fragment_home_v3);
    }
}
