/*
 * Shows music categories as a single-choice list of covers with names. The checked flag lives on
 * each AddMusicEntity. RadioAdapterHelper tracks which position is checked and, through the
 * callback given to it here, writes the flag onto the entity. The next bind reads that flag to set
 * the cover's checked state. The no-music and local-music entries use fixed icons instead of
 * loaded covers.
 */
package com.welraria.g2u.ui.adapter;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemMusicCategoryBinding;
import com.welraria.g2u.helper.RadioAdapterHelper;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;
import com.welraria.g2u.utils.G;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class MusicCategoryAdapter extends DataBindingRecyclerAdapter<AddMusicEntity, ItemMusicCategoryBinding> implements RadioAdapterHelper.RadioAdapter {

    /**
     * The callback skips negative positions, so a "none checked" position touches no entity, while
     * a non-negative position must be inside the list.
     */
    private RadioAdapterHelper mHelper = new RadioAdapterHelper((position, checked) -> {
        if (position >= 0) {
            AddMusicEntity music = getData().get(position);
            music.setChecked(checked);
        }
    });

    public MusicCategoryAdapter(List<AddMusicEntity> dataList) {
        super(dataList);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_music_category;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemMusicCategoryBinding> holder, int position, AddMusicEntity data) {
        holder.binding.tvAddMusicText.setText(data.getName());
        // TYPE_NO_MUSIC and TYPE_LOCAL_MUSIC show fixed icons; every other type loads its cover from
        // cover_url.
        if (AddMusicEntity.TYPE_NO_MUSIC == data.getMusicViewType()) {
            holder.binding.ivMusicCategoryCover.setImageResource(R.drawable.selector_icon_no_music);
        } else if (AddMusicEntity.TYPE_LOCAL_MUSIC == data.getMusicViewType()) {
            holder.binding.ivMusicCategoryCover.setImageResource(R.drawable.icon_editor_local_music);
        } else {
            G.loadDear(data.getCover_url(), holder.binding.ivMusicCategoryCover);
        }
        boolean isChecked = data.isChecked();
        // The cover's checked state comes only from the entity flag, so a change of selection
        // shows once the row is bound again.
        holder.binding.ivMusicCategoryCover.setChecked(isChecked);
    }

    @Override
    public void setCheckedPosition(int index) {
        // Hands this adapter to the helper along with the index, so the helper can reach the
        // adapter when it applies the change.
        mHelper.setCheckedPosition(this, index);
    }

    @Override
    public int getCheckedPosition() {
        return mHelper.getCheckedPosition();
    }
}
