/*
 * Exposes the views of the item_welfare_activity layout (a panel, an icon, a title, a subtitle and
 * an action label) along with its one bindable variable, a WelfareActivityModel. setModel is left
 * to the subclass, which stores the model in mModel and schedules a rebind. getModel returns
 * whatever was last stored, or null before any model is set. The inflate and bind overloads create
 * or wrap a view tree for this layout, using the default binding component when none is passed.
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
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.model.WelfareActivityModel;

public abstract class ItemWelfareActivityBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView ctvBgPanel;
    @NonNull
    public final TextView tvActionReceived;
    @NonNull
    public final CheckedTextView tvBgIcon;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected WelfareActivityModel mModel;

    protected ItemWelfareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView ctvBgPanel
        , TextView tvActionReceived
        , CheckedTextView tvBgIcon
        , TextView tvSubtitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvBgPanel = ctvBgPanel;
        this.tvActionReceived = tvActionReceived;
        this.tvBgIcon = tvBgIcon;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
    /**
     * Null is allowed; the subclass then shows the views in the state where no status test
     * matches.
     */
    public abstract void setModel(@Nullable WelfareActivityModel model);
    @Nullable
    public WelfareActivityModel getModel() {
        return mModel;
    }
    @NonNull
    public static ItemWelfareActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component. The subclass requires a component that provides
        // a BaseBindingAdapter.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWelfareActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWelfareActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWelfareActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_activity, null, false, component);
    }
    public static ItemWelfareActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWelfareActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemWelfareActivityBinding)bind(component, view, R.layout.item_welfare_activity);
    }
}
