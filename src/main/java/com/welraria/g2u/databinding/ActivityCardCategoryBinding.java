/*
 * Holds typed references to the card category screen's views (panel, oval background, app bar,
 * main content, refreshable list and search bar) and offers static entry points that either
 * inflate R.layout.activity_card_category or wrap a view that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins, which
 * hand the layout id to ViewDataBinding and cast the result to this type. A concrete subclass
 * supplies the views through the protected constructor.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.card.G2USearchView;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;

public abstract class ActivityCardCategoryBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout clLayoutPanel;
    @NonNull
    public final ImageView ivBgOval;
    @NonNull
    public final AppBarLayout layoutAnniversaryStar;
    @NonNull
    public final RelativeLayout layoutMainContent;
    @NonNull
    public final G2URefreshRecyclerView rvRefreshList;
    @NonNull
    public final G2USearchView svBar;

    /**
     * Each field is final and set once here, from the views the subclass resolved;
     * _localFieldCount is the number of observed-field slots the base class reserves.
     */
    protected ActivityCardCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout clLayoutPanel
        , ImageView ivBgOval
        , AppBarLayout layoutAnniversaryStar
        , RelativeLayout layoutMainContent
        , G2URefreshRecyclerView rvRefreshList
        , G2USearchView svBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLayoutPanel = clLayoutPanel;
        this.ivBgOval = ivBgOval;
        this.layoutAnniversaryStar = layoutAnniversaryStar;
        this.layoutMainContent = layoutMainContent;
        this.rvRefreshList = rvRefreshList;
        this.svBar = svBar;
    }

    @NonNull
    public static ActivityCardCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityCardCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated tree is added to it.
        return (ActivityCardCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_category, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityCardCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add binding.getRoot() to a
        // container itself.
        return (ActivityCardCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_category, null, false, component);
    }
    public static ActivityCardCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityCardCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one; the cast
        // expects the binding found for that layout id.
        return (ActivityCardCategoryBinding)bind(component, view, R.layout.activity_card_category);
    }

}
