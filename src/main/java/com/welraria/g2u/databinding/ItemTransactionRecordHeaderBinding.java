/*
 * Typed access to the single TextView of the item_transaction_record_header layout, together with
 * the static inflate and bind entry points for it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, the bind overloads in ViewDataBinding.bind.
 * The versions without a component use DataBindingUtil.getDefaultComponent(). A subclass supplies
 * the view through the protected constructor.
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

public abstract class ItemTransactionRecordHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTransactionHeader;

    /**
     * Stores the header view once; the local field count passes to the base class unchanged.
     */
    protected ItemTransactionRecordHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvTransactionHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTransactionHeader = tvTransactionHeader;
    }

    @NonNull
    public static com.welraria.g2u.databinding.ItemTransactionRecordHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.welraria.g2u.databinding.ItemTransactionRecordHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
        // The header layout id selects what the base class inflates; the result is typed as this
        // class.
        return ViewDataBinding.<com.welraria.g2u.databinding.ItemTransactionRecordHeaderBinding>inflateInternal(layoutInflater, R.layout.item_transaction_record_header, viewGroup, attachToViewGroup, component);
    }

    @NonNull
    public static com.welraria.g2u.databinding.ItemTransactionRecordHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.welraria.g2u.databinding.ItemTransactionRecordHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return ViewDataBinding.<com.welraria.g2u.databinding.ItemTransactionRecordHeaderBinding>inflateInternal(layoutInflater, R.layout.item_transaction_record_header, null, false, component);
    }

    /**
     * Uses the default component and casts the base result to this type for the header layout id.
     */
    public static com.welraria.g2u.databinding.ItemTransactionRecordHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.welraria.g2u.databinding.ItemTransactionRecordHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (com.welraria.g2u.databinding.ItemTransactionRecordHeaderBinding)bind(component, view, R.layout.item_transaction_record_header);
    }
}
