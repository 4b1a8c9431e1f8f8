/*
 * Shows WelfareModel.WelfareBean items as rows inflated from item_welfare, setting each row's item
 * as the generated binding's data variable. It follows the same base-adapter pattern as the
 * activity list, but the layout variable is named data, not model.
 */
package com.welraria.g2u.ui.adapter;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemWelfareBinding;
import com.welraria.g2u.model.WelfareModel;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class WelfareAdapter extends DataBindingRecyclerAdapter<WelfareModel.WelfareBean, ItemWelfareBinding>{
    public WelfareAdapter(List dataList) {
        super(dataList);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemWelfareBinding> holder, int position, WelfareModel.WelfareBean itemData) {
        holder.binding.setData(itemData);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_welfare;
    }
}
