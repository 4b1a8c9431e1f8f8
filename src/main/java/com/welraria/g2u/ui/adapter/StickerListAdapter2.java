/*
 * Binds each sticker cell by loading its cover image through G.glideDear into the cell's image
 * view, with transparent placeholder and error drawables and a fixed square size.
 */
package com.welraria.g2u.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemStickerListBinding;
import com.welraria.g2u.model.StickerGroupModel;
import com.welraria.g2u.utils.G;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class StickerListAdapter2 extends DataBindingRecyclerAdapter<StickerGroupModel.StickerModel, ItemStickerListBinding> {
    public static final String TAG = StickerListAdapter2.class.getSimpleName();

    int mSaleWay;

    public StickerListAdapter2(List<StickerGroupModel.StickerModel> models, int type) {
        super(models);
        mSaleWay = type;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemStickerListBinding> holder, int position, StickerGroupModel.StickerModel item) {
        // The same pixel size is used for width and height, so every cover is requested as a
        // square; for example, 96 px gives an override of 96 by 96.
        int width = holder.itemView.getResources().getDimensionPixelSize(R.dimen.size_sticker_item);
        G.glideDear(item.getCover(), holder.binding.ivStickerGif, requestBuilder ->
                requestBuilder.placeholder(new ColorDrawable(Color.TRANSPARENT))
                        .error(new ColorDrawable(Color.TRANSPARENT))
                        .override(width, width));

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sticker_list;
    }
}
