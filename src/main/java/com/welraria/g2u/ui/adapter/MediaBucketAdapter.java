/*
 * Binds gallery media buckets into list rows, each with the bucket's cover loaded through Glide,
 * its name and a formatted item count.
 */
package com.welraria.g2u.ui.adapter;

import android.view.View;

import cn.finalteam.rxgalleryfinal.bean.BucketBean;

import com.bumptech.glide.Glide;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemBucketListBinding;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class MediaBucketAdapter extends DataBindingRecyclerAdapter<BucketBean, ItemBucketListBinding> {

    public MediaBucketAdapter(List<BucketBean> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bucket_list;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemBucketListBinding> holder, int position, BucketBean bean) {
        // The loading colour fills the cover while it loads and if the load fails.
        Glide.with(holder.itemView.getContext())
                .load(bean.getCover())
                .placeholder(R.color.colorLoading)
                .error(R.color.colorLoading)
                .into(holder.binding.ivBucketImage);

        holder.binding.tvBucketName.setText(bean.getBucketName());
        // The count label shows only for a positive image count, formatted with
        // label_bucket_count; a count of zero hides the label instead of showing 0.
        if (bean.getImageCount() > 0) {
            holder.binding.tvBucketCount.setVisibility(View.VISIBLE);
            holder.binding.tvBucketCount.setText(String.format(holder.itemView.getResources().getString(R.string.label_bucket_count), bean.getImageCount()));
        } else {
            holder.binding.tvBucketCount.setVisibility(View.GONE);
        }
    }

}
