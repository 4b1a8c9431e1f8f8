/*
 * Binds a list of WelfareActivityModel items into rows inflated from item_welfare_activity. Each
 * row's item goes to the generated binding's model variable, and the layout's binding expressions
 * fill the views from it. The constructor hands the list straight to the base adapter.
 */
package com.welraria.g2u.ui.adapter;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemWelfareActivityBinding;
import com.welraria.g2u.model.WelfareActivityModel;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class WelfareActivityAdapter extends DataBindingRecyclerAdapter<WelfareActivityModel, ItemWelfareActivityBinding>{
    public WelfareActivityAdapter(List<WelfareActivityModel> dataList) {
        super(dataList);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemWelfareActivityBinding> holder, int position, WelfareActivityModel itemData) {
        holder.binding.setModel(itemData);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_welfare_activity;
    }
}
