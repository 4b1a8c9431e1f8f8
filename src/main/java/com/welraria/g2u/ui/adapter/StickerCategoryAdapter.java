/*
 * Shows sticker categories as a single-choice list. Each row loads a possibly animated cover and
 * shows the category name and a checked mark taken from the item's own flag. A RadioAdapterHelper
 * holds the checked position and is given a callback that writes the checked state into the item
 * at a position. GIF playback starts when a row is attached and pauses when it is detached.
 */
package com.welraria.g2u.ui.adapter;

import android.graphics.drawable.ColorDrawable;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemStickerGroupBinding;
import com.welraria.g2u.helper.GifLifecycleAdapterHelper;
import com.welraria.g2u.helper.RadioAdapterHelper;
import com.welraria.g2u.model.resource.StickerCategoryData;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.alnorio.support.glide.GlidePlus;

import java.util.List;

public class StickerCategoryAdapter extends DataBindingRecyclerAdapter<StickerCategoryData, ItemStickerGroupBinding> implements RadioAdapterHelper.RadioAdapter {

    /**
     * The callback stores the checked flag on the data item so onBindViewHolder can show it. A
     * negative position is ignored, so no item is touched when there is no selection.
     */
    private RadioAdapterHelper mHelper = new RadioAdapterHelper((int position, boolean checked) -> {
        if (position >= 0) {
            getData().get(position).setChecked(checked);
        }
    });

    public StickerCategoryAdapter(List<StickerCategoryData> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sticker_group;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemStickerGroupBinding> holder, int position, StickerCategoryData item) {
        // One loading-color drawable serves as both placeholder and error image.
        final ColorDrawable drawable = new ColorDrawable(holder.itemView.getResources().getColor(R.color.colorLoading));
        GlidePlus.with(holder.itemView.getContext())
                .gifPlus()
                .crossFade()
                .glide()
                .placeholder(drawable)
                .error(drawable)
                .load(item.getCover_url())
                .into(holder.binding.ivStickerCover);
        holder.binding.tvEditorStickerName.setText(item.getName());
        // The checked mark comes from the item's flag, not from the helper's position.
        holder.binding.tvEditorStickerChecked.setChecked(item.isChecked());
    }

    @Override
    public void setCheckedPosition(int checkedPosition) {
        // Delegates to the helper along with this adapter; getCheckedPosition reads the position
        // back from the same helper.
        mHelper.setCheckedPosition(this, checkedPosition);
    }

    @Override
    public int getCheckedPosition() {
        return mHelper.getCheckedPosition();
    }

    @Override
    public void onViewAttachedToWindow(DataBindingRecyclerHolder<ItemStickerGroupBinding> holder) {
        super.onViewAttachedToWindow(holder);
        GifLifecycleAdapterHelper.start(holder.binding.ivStickerCover);
    }

    @Override
    public void onViewDetachedFromWindow(DataBindingRecyclerHolder<ItemStickerGroupBinding> holder) {
        super.onViewDetachedFromWindow(holder);
        GifLifecycleAdapterHelper.pause(holder.binding.ivStickerCover);
    }
}
