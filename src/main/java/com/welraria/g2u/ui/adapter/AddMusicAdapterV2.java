/*
 * Shows a list of music entries, each with an icon, title, subtitle, checked frame and, for online
 * entries, download and progress views. Single choice is kept by a RadioAdapterHelper whose
 * callback writes the checked flag back into the entity, so every bind reads selection from the
 * entity itself. A full bind picks the icon by view type in the adapter and then lets the holder
 * set text, checked state and progress; a bind with payloads only redraws progress.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.DomainHelper;
import com.welraria.g2u.helper.RadioAdapterHelper;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;
import com.welraria.g2u.utils.DensityUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.gcssloop.widget.RCRelativeLayout;

import java.util.List;

public class AddMusicAdapterV2 extends AbstractRecyclerAdapter<AddMusicEntity, AddMusicAdapterV2.GeneralMusicHolder> implements RadioAdapterHelper.RadioAdapter {
    /**
     * Negative positions are skipped, so the callback only touches entities at a real index.
     */
    private RadioAdapterHelper mHelper = new RadioAdapterHelper((position, checked) -> {
        if (position >= 0) {
            getData().get(position).setChecked(checked);
        }
    });

    public AddMusicAdapterV2(List<AddMusicEntity> data) {
        super(data);
    }

    @Override
    public GeneralMusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GeneralMusicHolder(parent, R.layout.item_add_music);
    }

    /**
     * 更新进度条
     */
    @Override
    public void onBindViewHolder(GeneralMusicHolder holder, int position, List<Object> payloads) {
        AddMusicEntity musicEntity = getItem(position);
        // Any non-empty payload list, whatever it holds, takes the progress-only path and leaves
        // icon and text as they were; a null or empty list falls back to the two-argument bind of
        // the base class.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
        } else {
            holder.onBindProgress(musicEntity.getProgress());
        }
    }

    @Override
    public void onBindViewHolder(GeneralMusicHolder holder, int position, AddMusicEntity item) {
        // Every branch sets the icon, so a recycled holder never keeps the previous row's image;
        // view types not listed here get the default icon.
        if (AddMusicEntity.TYPE_NO_MUSIC == item.getMusicViewType()) {
            holder.ivAddMusic.setImageResource(R.drawable.icon_editor_on_music);
        } else if (AddMusicEntity.TYPE_LOCAL_MUSIC == item.getMusicViewType()) {
            holder.ivAddMusic.setImageResource(R.drawable.icon_editor_local_music);
        } else if (AddMusicEntity.TYPE_LOCAL_ADD_MUSIC == item.getMusicViewType()) {
            holder.ivAddMusic.setImageResource(R.drawable.icon_editor_voice_audio_add);
        } else if (AddMusicEntity.TYPE_ONLINE_LOCAL_MUSIC == item.getMusicViewType() || AddMusicEntity.TYPE_ONLINE_MUSIC == item.getMusicViewType()) {
            // Both online types load the cover through Glide after DomainHelper.parse, showing the
            // default icon while loading and when the load fails.
            Glide.with(holder.itemView.getContext())
                .load(DomainHelper.parse(item.getCover_url()))
                .error(R.drawable.icon_add_music_default)
                .placeholder(R.drawable.icon_add_music_default)
                .into(holder.ivAddMusic);
        } else if (AddMusicEntity.TYPE_INTERNAL_MUSIC == item.getMusicViewType()) {
            holder.ivAddMusic.setImageResource(R.drawable.icon_add_music_moren);
        } else {
            holder.ivAddMusic.setImageResource(R.drawable.icon_add_music_default);
        }
        holder.onBindViewHolder(position, item);
    }

    @Override
    public void setCheckedPosition(int position) {
        // Selection bookkeeping lives in mHelper; changes reach the entities only through the
        // callback given to it above.
        mHelper.setCheckedPosition(this, position);
    }

    @Override
    public int getCheckedPosition() {
        return mHelper.getCheckedPosition();
    }

    static class GeneralMusicHolder extends RecyclerHolder<AddMusicEntity> {

        @BindView(R.id.layout_checked_image)
        RCRelativeLayout layout_checked_image;
        @BindView(R.id.iv_add_music)
        ImageView ivAddMusic;
        @BindView(R.id.tv_add_music_text)
        CheckedTextView tvAddMusicText;
        @BindView(R.id.tv_add_music_sub_text)
        CheckedTextView tv_add_music_sub_text;
        @BindView(R.id.music_progress_iv)
        View ivMusicProgress;
        @BindView(R.id.music_download_iv)
        View ivMusicDownload;
        @BindView(R.id.iv_add_music_download_bg)
        View ivMusicDownloadBg;

        /**
         * Right padding in pixels for the bar at zero progress, from 45dp; a progress p pads the
         * bar by ProgressMax times (1 - p).
         */
        private int ProgressMax;

        public GeneralMusicHolder(ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
            ProgressMax = DensityUtil.dip2px(45f);
            // Fills the @BindView fields through the generated binding; it must run before any
            // bind method touches them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position, AddMusicEntity item) {
            // TYPE_LOCAL_ADD_MUSIC items are never drawn as checked, even when the entity flag is
            // set.
            boolean checked = item.isChecked() && AddMusicEntity.TYPE_LOCAL_ADD_MUSIC != item.getMusicViewType();
            layout_checked_image.setChecked(checked);
            tvAddMusicText.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            tv_add_music_sub_text.setText(TextUtils.isEmpty(item.getSub_title()) ? "" : item.getSub_title());
            // Only TYPE_ONLINE_MUSIC shows download and progress views. Other types hide them, so a
            // recycled holder does not keep a bar from a TYPE_ONLINE_MUSIC item.
            if (AddMusicEntity.TYPE_ONLINE_MUSIC == item.getMusicViewType()) {
                onBindProgress(item.getProgress());
            } else {
                ivMusicDownloadBg.setVisibility(View.GONE);
                ivMusicProgress.setVisibility(View.GONE);
            }
            ivMusicDownload.setVisibility(AddMusicEntity.TYPE_ONLINE_MUSIC == item.getMusicViewType() ? View.VISIBLE : View.GONE);
        }

        public void onBindProgress(float progress) {
            // Only progress strictly between 0 and 1 shows the bar; 0, 1 or anything outside that
            // range hides bar and background but leaves the download icon as it is. With
            // ProgressMax of 135 px and progress 0.4, the right padding is (int)(135 * 0.6) = 81
            // px.
            if (progress > 0 && progress < 1) {
                // The download icon is hidden while progress is under way.
                ivMusicDownload.setVisibility(View.GONE);
                ivMusicDownloadBg.setVisibility(View.VISIBLE);
                ivMusicProgress.setVisibility(View.VISIBLE);
                ivMusicProgress.setPadding(0, 0, (int) (ProgressMax * (1f - progress)), 0);
            } else {
                ivMusicDownloadBg.setVisibility(View.GONE);
                ivMusicProgress.setVisibility(View.GONE);
            }
        }
    }
}
