/*
 * Holds a data binding and uses its root view as the row, so an adapter reaches the row's views
 * through the binding field or its getter.
 */
package com.alnorio.adapters.databinding.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Holder whose views come from a data binding.
 */
public class DataBindingRecyclerHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public DataBindingRecyclerHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
