/*
 * Binds each string in the list to the title variable of the simple text item layout, one row per
 * string, with no other per-row logic.
 */
package com.welraria.g2u.ui.adapter;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemSimpleTextBinding;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class SimpleTextAdapter extends DataBindingRecyclerAdapter<String, ItemSimpleTextBinding> {

    public SimpleTextAdapter(List<String> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simple_text;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemSimpleTextBinding> holder, int position, String title) {
        holder.binding.setTitle(title);
    }
}
