/*
 * Binds each checkbox row's data-binding model to its CheckTagModel, using the item_checkbox
 * layout.
 */
package com.welraria.g2u.ui.adapter;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemCheckboxBinding;
import com.welraria.g2u.model.CheckTagModel;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class CheckBoxAdapter extends DataBindingRecyclerAdapter<CheckTagModel, ItemCheckboxBinding> {
    public CheckBoxAdapter(List<CheckTagModel> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemCheckboxBinding> holder, int position, CheckTagModel item) {
        holder.binding.setModel(item);
    }

    /**
     * Unchecks every model in place and then redraws all rows, since any of them may have been
     * checked; an empty list only triggers the redraw.
     */
    public void clearCheck() {
        for (CheckTagModel model : getData())
            model.setChecked(false);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_checkbox;
    }
}
