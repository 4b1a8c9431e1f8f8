/*
 * Binds memory entries into cards of one fixed scaled height, each as wide as its image ratio
 * needs, with a short date title and the cover image. onBindViewHolder sizes the card first and
 * then fills in the date and the image. removeItemById deletes an entry by id and refreshes the
 * whole list.
 */
package com.welraria.g2u.ui.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemMuseumViewBinding;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.utils.DateStyle;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class MemoryCycleViewAdapter extends DataBindingRecyclerAdapter<MyMemoryModel.MemoryEntry, ItemMuseumViewBinding> {

    public MemoryCycleViewAdapter(List<MyMemoryModel.MemoryEntry> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemMuseumViewBinding> holder, int position, MyMemoryModel.MemoryEntry memoryEntry) {
        adjustLayoutParams(holder, memoryEntry, position);
        bindViewData(holder.binding, memoryEntry);
    }

    private void bindViewData(ItemMuseumViewBinding binding, MyMemoryModel.MemoryEntry memoryEntry) {
        // Takes the part of created_at before the first space, reformats it with YYYY_MM_DD_EN,
        // then drops the first two characters of the result; the formatted date must be at least
        // two characters long, or substring throws.
        String date = DateUtil.StringToString(memoryEntry.getCreated_at().split(" ")[0], DateStyle.YYYY_MM_DD_EN);
        String shortDate = date.substring(2, date.length());
        binding.tvTitle.setText(shortDate);

        // Loaded at original size with no animation and every disk cache level, showing the
        // loading colour as placeholder and error image.
        Glide.with(binding.ivMuseumPage.getContext())
                .load(memoryEntry.getCover_url())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.colorLoading)
                .error(R.color.colorLoading)
                .into(binding.ivMuseumPage);
    }

    private void adjustLayoutParams(DataBindingRecyclerHolder<ItemMuseumViewBinding> holder, MyMemoryModel.MemoryEntry entry, int position) {
        // The height is 160dp scaled by the app's base scale, and the width keeps the image ratio;
        // e.g. a 480px height and a 1200x800 image give 480 * 1200 / 800 = 720.
        float usableHeight = DensityUtil.dip2px(160) * App.getBaseScale();
        ViewGroup.LayoutParams layoutParams = holder.binding.cvMuseumCard.getLayoutParams();
        layoutParams.height = (int) usableHeight;
        layoutParams.width = (int) (usableHeight * entry.getWidth() / entry.getHeight());
    }


    /**
     * Removes the entry with this memory id. The whole list is refreshed even when nothing
     * matched.
     */
    public void removeItemById(int id) {

        // getItemCount is re-read on each pass, and the loop breaks right after a removal, so only
        // the first matching entry is removed.
        for (int i = 0; i < getItemCount(); i++) {
            if(id == getData().get(i).getId()){
                getData().remove(i);
                break;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_museum_view;
    }

}
