/*
 * Shows a list of anniversary type names, one row each, inflated from the anniversary type item
 * layout. Binding sets the row's string as the type name on its data binding, and the view type
 * override returns the parent's value unchanged.
 */
package com.welraria.g2u.ui.adapter;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemAnniversaryTypeBinding;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class AnniversaryTypeAdapter
          extends DataBindingRecyclerAdapter<String, ItemAnniversaryTypeBinding> {

  public AnniversaryTypeAdapter(List<String> data) {
    super(data);
  }

  @Override public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @Override
  public void onBindViewHolder(DataBindingRecyclerHolder<ItemAnniversaryTypeBinding> holder,
                               int position, String data) {
    holder.binding.setTypeName(data);
  }

  @Override protected int getItemLayoutId() {
    return R.layout.item_anniversary_type;
  }

}
