/*
 * Gives typed access to the views of the item_transaction_record layout, a LinearLayout and four
 * TextViews, and offers the static ways to obtain such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

public abstract class ItemTransactionRecordBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutTransactionItem;
    @NonNull
    public final TextView tvTransactionDate;
    @NonNull
    public final TextView tvTransactionMoney;
    @NonNull
    public final TextView tvTransactionMoneySymbol;
    @NonNull
    public final TextView tvTransactionTitle;

    /**
     * The local field count goes to the base class unchanged; each view reference is stored once
     * and is final, so it cannot be swapped later.
     */
    protected ItemTransactionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutTransactionItem
            , TextView tvTransactionDate
            , TextView tvTransactionMoney
            , TextView tvTransactionMoneySymbol
            , TextView tvTransactionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTransactionItem = layoutTransactionItem;
        this.tvTransactionDate = tvTransactionDate;
        this.tvTransactionMoney = tvTransactionMoney;
        this.tvTransactionMoneySymbol = tvTransactionMoneySymbol;
        this.tvTransactionTitle = tvTransactionTitle;
    }

    @NonNull
    public static com.welraria.g2u.databinding.ItemTransactionRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.welraria.g2u.databinding.ItemTransactionRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
        // The layout id tells the base class which layout to inflate; the result is typed as this
        // class.
        return ViewDataBinding.<com.welraria.g2u.databinding.ItemTransactionRecordBinding>inflateInternal(layoutInflater, R.layout.item_transaction_record, viewGroup, attachToViewGroup, component);
    }

    @NonNull
    public static com.welraria.g2u.databinding.ItemTransactionRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.welraria.g2u.databinding.ItemTransactionRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent with false for attaching, so the returned root is not added to any
        // ViewGroup here.
        return ViewDataBinding.<com.welraria.g2u.databinding.ItemTransactionRecordBinding>inflateInternal(layoutInflater, R.layout.item_transaction_record, null, false, component);
    }

    /**
     * Uses the default component; the layout id given to the base bind call identifies the layout
     * the view should come from.
     */
    public static com.welraria.g2u.databinding.ItemTransactionRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.welraria.g2u.databinding.ItemTransactionRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The base result is cast to this type.
        return (com.welraria.g2u.databinding.ItemTransactionRecordBinding)bind(component, view, R.layout.item_transaction_record);
    }
}
