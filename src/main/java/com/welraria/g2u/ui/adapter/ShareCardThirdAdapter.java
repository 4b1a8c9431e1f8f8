/*
 * Copies the given array into a list for the data-binding base adapter, which inflates
 * item_third_v3 for each row. Binding sets the platform icon as the image background, shows the
 * label only when a label id is given, and sets a text colour only when a colour id is given.
 */
package com.welraria.g2u.ui.adapter;

import android.view.View;

import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemThirdV3Binding;
import com.welraria.g2u.model.ShareMediaInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The share targets of the share-card dialog: icon and name of each platform.
 */
public class ShareCardThirdAdapter extends DataBindingRecyclerAdapter<ShareMediaInfo, ItemThirdV3Binding> {

    public ShareCardThirdAdapter(ShareMediaInfo[] infos) {
        // A null array gives an empty list.
        super(infos == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(infos)));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_third_v3;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemThirdV3Binding> holder, int position, ShareMediaInfo item) {
        holder.binding.ivItemThird.setBackgroundResource(item.getIconResId());
        // A label id of 0 or less hides the text view.
        if (item.getLabelResId() > 0) {
            holder.binding.tvItemThird.setVisibility(View.VISIBLE);
            holder.binding.tvItemThird.setText(item.getLabelResId());
        } else {
            holder.binding.tvItemThird.setVisibility(View.GONE);
        }
        // A colour id of 0 leaves the text colour unchanged.
        if (item.getTextColorResId() != 0) {
            holder.binding.tvItemThird.setTextColor(holder.itemView.getResources().getColor(item.getTextColorResId()));
        }
    }
}
