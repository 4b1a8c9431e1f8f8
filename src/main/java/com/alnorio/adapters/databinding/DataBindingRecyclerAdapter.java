/*
 * Inflates every row's layout through DataBindingUtil from the id the subclass returns, and wraps
 * the binding in a DataBindingRecyclerHolder. The base adapter still handles the data, the clicks
 * and the item binding.
 */
package com.alnorio.adapters.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

/**
 * Adapter whose rows are inflated through data binding from getItemLayoutId().
 */
public abstract class DataBindingRecyclerAdapter<T, B extends ViewDataBinding>
        extends AbstractRecyclerAdapter<T, DataBindingRecyclerHolder<B>> {

    public DataBindingRecyclerAdapter(List<T> data) {
        super(data);
    }

    @LayoutRes
    protected abstract int getItemLayoutId();

    @Override
    public DataBindingRecyclerHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout and viewType is not used; the row is not attached to the
        // parent here.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayoutId(), parent, false);
        return new DataBindingRecyclerHolder<>(binding);
    }
}
