/*
 * Shows share-target entries, each as an icon with an optional label, text colour and alpha taken
 * from its ShareMediaInfoConfig. All per-row work happens in onBindViewHolder, using the
 * item_third_v3 layout.
 */
package com.welraria.g2u.ui.adapter;

import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemThirdV3Binding;
import com.welraria.g2u.model.ShareMediaInfoConfig;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class UWorkMediaAdapter extends DataBindingRecyclerAdapter<ShareMediaInfoConfig, ItemThirdV3Binding> {

    public UWorkMediaAdapter(List<ShareMediaInfoConfig> datas) {
        super(datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_third_v3;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemThirdV3Binding> holder, int position, ShareMediaInfoConfig item) {
        // A negative label id hides the icon view. Zero shows the label with empty text, and a
        // positive value is used as a string resource for the label.
        if (item.getLabelResId() < 0) {
            holder.binding.ivItemThird.setVisibility(View.GONE);
        } else {
            if (item.getLabelResId() == 0) {
                holder.binding.tvItemThird.setVisibility(View.VISIBLE);
                holder.binding.tvItemThird.setText("");
            }else{
                holder.binding.tvItemThird.setVisibility(View.VISIBLE);
                holder.binding.tvItemThird.setText(item.getLabelResId());
            }
        }

        holder.binding.ivItemThird.setBackgroundResource(item.getIconResId());
        // A colour id of 0 leaves the current text colour as it is.
        if (item.getTextColorResId() != 0) {
            holder.binding.tvItemThird.setTextColor(holder.itemView.getResources().getColor(item.getTextColorResId()));
        }

        // Without a config both views go back to full opacity, so a recycled row does not keep a
        // faded alpha from an earlier item.
        if (item.getConfig() != null) {
            holder.binding.tvItemThird.setAlpha(item.getConfig().getAlpha());
            holder.binding.ivItemThird.setAlpha(item.getConfig().getAlpha());
        } else {
            holder.binding.tvItemThird.setAlpha(1.0f);
            holder.binding.ivItemThird.setAlpha(1);
        }
    }
}
