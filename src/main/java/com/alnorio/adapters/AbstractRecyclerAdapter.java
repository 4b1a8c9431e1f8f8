/*
 * Keeps the rows' items in one list. Every add, remove and set call edits that list in place and
 * then makes the matching RecyclerView notify call. Binding first wires the row's click to the
 * shared listener, then hands the item to the subclass's three-argument onBindViewHolder. A null
 * data list is replaced with an empty one, so the list is never null.
 */
package com.alnorio.adapters;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over a list of items: binds each item to its holder and reports item clicks.
 */
public abstract class AbstractRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(AbstractRecyclerAdapter adapter, View view, int position);
    }

    private List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public AbstractRecyclerAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing, so subclasses may receive a null
        // item.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addItem(T item) {
        mData.add(item);
        // The new item is last, at size minus one.
        notifyItemInserted(mData.size() - 1);
    }

    public void addItem(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void addItemAll(List<T> items) {
        if (items == null || items.isEmpty()) return;
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void removeItem(int position) {
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyItemRemoved(position);
        // Later rows shift down by one, so they are rebound with their new positions; removing
        // position 2 from 5 rows rebinds positions 2 and 3.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (mOnItemClickListener != null) {
            // The reported position is this adapter's own, also when a wrapper adds rows around it.
            int boundAdapterPosition = holder.getAdapterPosition();
            // With one header row ahead, a row bound at 3 sits at 4, so the offset is 1 and a
            // later click at 4 reports 3; an unknown placement counts as offset 0.
            final int offset = boundAdapterPosition == RecyclerView.NO_POSITION ? 0 : boundAdapterPosition - position;
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, so a row that moved since binding reports
                // where it is now; rows no longer in the list are ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                int current = adapterPosition - offset;
                if (mOnItemClickListener != null && current >= 0 && current < mData.size()) {
                    mOnItemClickListener.onItemClick(this, v, current);
                }
            });
        }
        onBindViewHolder(holder, position, getItem(position));
    }

    public abstract void onBindViewHolder(VH holder, int position, T item);

    /**
     * Holder that binds one item itself.
     */
    public static abstract class RecyclerHolder<T> extends RecyclerView.ViewHolder {

        public RecyclerHolder(View itemView) {
            super(itemView);
        }

        public RecyclerHolder(ViewGroup parent, @LayoutRes int layout) {
            this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        public abstract void onBindViewHolder(int position, T item);
    }
}
