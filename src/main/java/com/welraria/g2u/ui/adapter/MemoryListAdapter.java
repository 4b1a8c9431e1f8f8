/*
 * Binds memory entries into a two-column grid of cards. Each card's width is one column width,
 * computed once in the constructor from the screen width and two dimension resources. Its height
 * is scaled to keep the entry's own aspect ratio. Each bind sizes the card, shows only the date
 * part of the creation timestamp and loads the cover through Glide. removeItemById drops the first
 * entry whose id matches and then refreshes the whole list.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemMineMemoryViewholderBinding;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.utils.DensityUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

@Deprecated
public class MemoryListAdapter extends DataBindingRecyclerAdapter<MyMemoryModel.MemoryEntry, ItemMineMemoryViewholderBinding> {
    /**
     * Column width in pixels, fixed at construction, so it does not follow later changes in screen
     * width unless the adapter is rebuilt.
     */
    private int mItemWidth;

    public MemoryListAdapter(Context context, List<MyMemoryModel.MemoryEntry> dataList) {
        super(dataList);
        int screenWidth = DensityUtil.getMetricsWidth(context);
        Resources resources = context.getResources();
        int itemMargin = resources.getDimensionPixelSize(R.dimen.home_recommend_card_margin);
        int itemPadding = resources.getDimensionPixelSize(R.dimen.home_recommend_margin);
        // two columns: screen width minus outer paddings and card margins
        mItemWidth = (screenWidth - itemPadding * 3 - itemMargin * 4) / 2;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_mine_memory_viewholder;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemMineMemoryViewholderBinding> holder, int position, MyMemoryModel.MemoryEntry data) {
        // Integer math keeps the entry's aspect ratio: a 500 by 750 entry in a 300 px column gives
        // 300 * 750 / 500 = 450 px of height.
        int itemHeight = mItemWidth * data.getHeight() / data.getWidth();
        holder.binding.cvImage.getLayoutParams().width = mItemWidth;
        holder.binding.cvImage.getLayoutParams().height = itemHeight;

        holder.binding.tvMemoryDate.setText(data.getCreated_at());
        String date = data.getCreated_at();
        // Keeps only the text before the first space, so a value holding a date followed by a time
        // shows just the date. A null timestamp shows an empty label.
        date = date == null ? "" : date.split(" ")[0];
        holder.binding.tvMemoryDate.setText(date);

        // The loading color is shown both while loading and on failure, and DiskCacheStrategy.ALL
        // keeps both the source and the transformed image on disk.
        Glide.with(holder.itemView.getContext())
                .load(data.getCover_url())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.colorLoading)
                .error(R.color.colorLoading)
                .into(holder.binding.ivImage);
    }

    public void removeItemById(int id) {
        // Removes the entry with this memory id. The whole list is refreshed even when no entry
        // matches.
        for (int index = 0; index < getItemCount(); index++) {
            MyMemoryModel.MemoryEntry memoryEntry = getData().get(index);
            if (id == memoryEntry.getId()) {
                // The loop breaks right after removal, so indices never shift under it and only
                // the first matching entry is removed.
                getData().remove(index);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
