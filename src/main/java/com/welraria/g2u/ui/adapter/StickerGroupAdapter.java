/*
 * Shows the stickers of one group as circular covers with a checked mark and no name text. A
 * RadioAdapterHelper tracks the single checked position, and its callback copies the checked state
 * onto each item. Covers load through GlidePlus with GIF support, and playback is started and
 * paused as rows attach to and detach from the window.
 */
package com.welraria.g2u.ui.adapter;

import android.graphics.drawable.ColorDrawable;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemStickerGroupCircleBinding;
import com.welraria.g2u.helper.GifLifecycleAdapterHelper;
import com.welraria.g2u.helper.RadioAdapterHelper;
import com.welraria.g2u.model.StickerGroupModel;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.alnorio.support.glide.GlidePlus;

import java.util.List;

public class StickerGroupAdapter extends DataBindingRecyclerAdapter<StickerGroupModel.StickerListModel, ItemStickerGroupCircleBinding>
        implements RadioAdapterHelper.RadioAdapter {

    /**
     * The callback writes the checked state onto the item at that position. A negative position
     * means no selection, and nothing is changed.
     */
    private RadioAdapterHelper mHelper = new RadioAdapterHelper((int position, boolean checked) -> {
        if (position >= 0) {
            getData().get(position).setChecked(checked);
        }
    });

    public StickerGroupAdapter(List<StickerGroupModel.StickerListModel> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sticker_group_circle;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemStickerGroupCircleBinding> holder, int position, StickerGroupModel.StickerListModel item) {
        // The same loading color is used while the cover loads and when the load fails.
        final ColorDrawable drawable = new ColorDrawable(holder.itemView.getResources().getColor(R.color.colorLoading));
        GlidePlus.with(holder.itemView.getContext())
                .gifPlus()
                .crossFade()
                .glide()
                .placeholder(drawable)
                .error(drawable)
                .load(item.getCover_url())
                .into(holder.binding.ivStickerCover);
        // The checked mark is read from the item flag that the helper callback sets.
        holder.binding.tvEditorStickerChecked.setChecked(item.isChecked());
    }

    @Override
    public void setCheckedPosition(int checkedPosition) {
        // The selection change goes through mHelper, which is handed this adapter.
        mHelper.setCheckedPosition(this, checkedPosition);
    }

    @Override
    public int getCheckedPosition() {
        // Returns the position held by mHelper rather than scanning item flags.
        return mHelper.getCheckedPosition();
    }

    @Override
    public void onViewAttachedToWindow(DataBindingRecyclerHolder<ItemStickerGroupCircleBinding> holder) {
        // Resumes the cover's GIF playback once the row is attached.
        super.onViewAttachedToWindow(holder);
        GifLifecycleAdapterHelper.start(holder.binding.ivStickerCover);
    }

    @Override
    public void onViewDetachedFromWindow(DataBindingRecyclerHolder<ItemStickerGroupCircleBinding> holder) {
        // Pauses GIF playback when the row is detached, for example when it scrolls out of view.
        super.onViewDetachedFromWindow(holder);
        GifLifecycleAdapterHelper.pause(holder.binding.ivStickerCover);
    }
}
