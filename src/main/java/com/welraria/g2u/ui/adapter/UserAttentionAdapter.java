/*
 * Binds FollowerModel rows into a user-attention view, passing each item together with the
 * adapter-wide type given at construction. The view does all the rendering through
 * initUserAttention.
 */
package com.welraria.g2u.ui.adapter;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding;
import com.welraria.g2u.model.FollowerModel;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class UserAttentionAdapter extends DataBindingRecyclerAdapter<FollowerModel, ItemUserAttentionAdapterBinding> {


	/**
	 * Set once in the constructor and passed unchanged to every row's initUserAttention.
	 */
	private int type;

	public UserAttentionAdapter(List<FollowerModel> datas, int type){
		super(datas);
		this.type = type;
	}

	@Override
	protected int getItemLayoutId(){
		return R.layout.item_user_attention_adapter;
	}

	@Override
	public void onBindViewHolder(DataBindingRecyclerHolder<ItemUserAttentionAdapterBinding> holder, int position, final FollowerModel item){
		holder.binding.uavAttention.initUserAttention(item,type);
	}
}
