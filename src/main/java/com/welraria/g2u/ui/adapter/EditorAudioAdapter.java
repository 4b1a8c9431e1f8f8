/*
 * Binds the editor's audio choices as a single-select list. A RadioAdapterHelper keeps the checked
 * position and, through its callback, writes the checked flag into the affected entities;
 * onBindViewHolder reads that flag into the check view. Each cover is a fixed no-sound icon for
 * the Nothing type, a Glide-loaded image when the entity has a valid cover path, or a default
 * audio icon otherwise.
 */
package com.welraria.g2u.ui.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemEditorAudioBinding;
import com.welraria.g2u.helper.RadioAdapterHelper;
import com.welraria.g2u.ui.adapter.entity.EditorAudioEntity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.TextUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

/**
 * Description:<音频列表适配器><br>
 */
public class EditorAudioAdapter extends DataBindingRecyclerAdapter<EditorAudioEntity, ItemEditorAudioBinding> implements RadioAdapterHelper.RadioAdapter {

    /**
     * A negative position is ignored; otherwise the checked state is copied into the entity at
     * that position so the next bind shows it.
     */
    private RadioAdapterHelper mHelper = new RadioAdapterHelper((position, checked) -> {
        if (position >= 0) {
            getData().get(position).setChecked(checked);
        }
    });

    public EditorAudioAdapter(List<EditorAudioEntity> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemEditorAudioBinding> holder, int position, EditorAudioEntity entity) {
        // Items are narrower when the list holds more than three: 85dp instead of 97dp, converted
        // to pixels. The width depends on the whole item count, not on the position.
        holder.binding.llEditorAudioLayout.getLayoutParams().width = DensityUtil.dip2px(getItemCount() > 3 ? 85F : 97F);
        // Cancels any pending Glide load on this recycled view before a cover is chosen, so a
        // slower request for an earlier entity cannot overwrite the icon set below.
        Glide.clear(holder.binding.ivEditorAudioCover);
        if (EditorAudioEntity.EditorAudioType.Nothing == entity.getAudioType()) {
            holder.binding.ivEditorAudioCover.setImageResource(R.drawable.icon_editor_voice_no_sound_cover);
        } else if (TextUtil.isValidate(entity.getCoverPath())) {
            // Loaded at a fixed 61dp square with no fade and every disk cache level, showing the
            // loading colour while it loads and if it fails.
            Glide.with(holder.binding.ivEditorAudioCover.getContext())
                    .load(entity.getCoverPath())
                    .override(DensityUtil.dip2px(61F), DensityUtil.dip2px(61F))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.colorLoading)
                    .error(R.color.colorLoading)
                    .into(holder.binding.ivEditorAudioCover);
        } else {
            holder.binding.ivEditorAudioCover.setImageResource(R.drawable.icon_editor_voice_audio_cover);
        }

        holder.binding.tvEditorAudioName.setText(entity.getAudioName());
        holder.binding.tvEditorAudioChecked.setChecked(entity.isChecked());
    }

    @Override
    public void setCheckedPosition(int position) {
        mHelper.setCheckedPosition(this, position);
    }

    @Override
    public int getCheckedPosition() {
        return mHelper.getCheckedPosition();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_editor_audio;
    }
}
