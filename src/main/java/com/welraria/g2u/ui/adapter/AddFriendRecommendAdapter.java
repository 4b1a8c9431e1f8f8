/*
 * Binds FriendUserRecommendData into item_add_friend_recommend rows. Each item is converted to a
 * FollowerModel for the user attention view. When the user has works, a nested horizontal list is
 * filled through an AddFriendRecommendUworkAdapter; otherwise that list is hidden.
 */
package com.welraria.g2u.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemAddFriendRecommendBinding;
import com.welraria.g2u.model.FollowerModel;
import com.welraria.g2u.model.UserWorkModel;
import com.welraria.g2u.model.social.FriendUserRecommendData;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class AddFriendRecommendAdapter extends DataBindingRecyclerAdapter<FriendUserRecommendData, ItemAddFriendRecommendBinding> {

    public AddFriendRecommendAdapter(List<FriendUserRecommendData> dataList) {
        super(dataList);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemAddFriendRecommendBinding> holder, int position, FriendUserRecommendData data) {
        FollowerModel followerModel = FollowerModel.convert(data);
        holder.binding.uavFriendInfo.initUserAttention(followerModel, 2);
        List<UserWorkModel.DataBean> uworks = data.getUworks();
        // Every bind creates a fresh adapter and layout manager, so a recycled row never keeps the
        // previous user's works. Null or empty works hide the nested list.
        if (uworks != null && !uworks.isEmpty()) {
            holder.binding.rvFriendUwork.setVisibility(View.VISIBLE);
            AddFriendRecommendUworkAdapter uworkAdapter = new AddFriendRecommendUworkAdapter(uworks);
            holder.binding.rvFriendUwork.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            holder.binding.rvFriendUwork.setAdapter(uworkAdapter);
        } else {
            holder.binding.rvFriendUwork.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_add_friend_recommend;
    }
}
