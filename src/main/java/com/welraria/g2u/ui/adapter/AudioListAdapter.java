/*
 * Shows a list of audio entries in which a checked row expands into a cut seekbar with an add
 * button, and an unchecked row collapses to name, author and an arrow. setCheckedPosition flips
 * isChecked on the entities and requests rebinds. onBindViewHolder reads that flag to choose the
 * layout, sets up the seekbar with the fixed cut length, and sends seek and click events to two
 * optional listeners along with the bound position.
 */
package com.welraria.g2u.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.adapter.entity.AudioListEntity;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.editors.AudioCutSeekbar;
import com.welraria.g2u.widgets.video.VideoThumbSeekbar;
import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.util.List;

public class AudioListAdapter extends AbstractRecyclerAdapter<AudioListEntity, AudioListAdapter.Holder> {
    private OnAudioListAdapterListener mOnAudioListAdapterListener;
    private OnItemSeekChangedListener mOnItemSeekChangedListener;
    /**
     * Starts at 0, not -1, so the first setCheckedPosition(0) toggles item 0 instead of going
     * through the uncheck-then-check path.
     */
    private int                       mCurrentCheckedPosition;
    /**
     * Length of the cut window in milliseconds; every checked row's seekbar gets this value.
     */
    private long                      mCutMillis;

    public AudioListAdapter(List<AudioListEntity> items) {
        // 10 * 1000L is a 10 000 ms default window, computed as long.
        this(items, 10 * 1000L);
    }

    public AudioListAdapter(List<AudioListEntity> items, long cutMills) {
        super(items);
        mCutMillis = cutMills;
    }

    @Override
    public AudioListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioListAdapter.Holder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AudioListAdapter.Holder holder, final int position, AudioListEntity item) {
        final AudioListEntity audioListEntity = getData().get(position);
        holder.tvAudioName.setText(audioListEntity.getTitle());
        holder.tvAudioAuthor.setText(audioListEntity.getAuthor());
        // Both branches set all four visibilities because holders are recycled, so a reused row
        // must not keep the previous item's expanded or collapsed state.
        if (audioListEntity.isChecked()) {
            holder.tvAddAudio.setVisibility(View.VISIBLE);
            holder.ivArrowRight.setVisibility(View.GONE);
            holder.layoutSeekCut.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
            holder.seekCutAudio.setDataSource(audioListEntity.getPath(), audioListEntity.getDuration());
            LogUtil.d(position + "---------->" + audioListEntity.getStartMillis() + "--" + audioListEntity.getEndMillis());
            // Runs only while the seekbar has no positive timeline width, so a recycled seekbar
            // keeps the width from its first setup.
            if (holder.seekCutAudio.getTimelineRectWidth() <= 0) {
                // Worked example: with mCutMillis 10 000 and getPxMillis() returning 20, this
                // gives 500; the int cast truncates any fraction.
                int seekDisExcludeCutWidth = (int) (mCutMillis / holder.seekCutAudio.getPxMillis());
                int layoutOffset = holder.itemView.getResources().getDimensionPixelSize(R.dimen.audio_tmp_cutrect_offset_x);
                // Centres the cut span on screen. On a 1080 px wide display with the 500 from
                // above, each side gets (1080 - 500) / 2 = 290, and the dimen offset is added on
                // top.
                int paddingLeftAndRight = (holder.itemView.getResources().getDisplayMetrics()
                        .widthPixels - seekDisExcludeCutWidth) / 2;
                holder.seekCutAudio.setTimelineRectWidth(paddingLeftAndRight + layoutOffset);
            }
            // Applied on every bind because the holder may last have shown another entry.
            holder.seekCutAudio.setCutMillis(mCutMillis);
            holder.seekCutAudio.setCutRectMillis(mCutMillis, false);
            // Restores the entity's stored start and end, so a row that is scrolled away and
            // rebound shows the same window again.
            holder.seekCutAudio.seekStartMillis(audioListEntity.getStartMillis());
            holder.seekCutAudio.setPositionText(audioListEntity.getStartMillis(), audioListEntity.getEndMillis());
            // A new listener replaces the previous one on each bind. It captures the bind-time
            // position, so events carry that index until the row is bound again.
            holder.seekCutAudio.setOnSeekListener(new VideoThumbSeekbar.OnSeekListener() {
                @Override
                public void onSeekComplete(long start, long end) {
                    if (mOnItemSeekChangedListener != null) {
                        mOnItemSeekChangedListener.onSeekComplete(position, start, end);
                    }
                }

                @Override
                public void onSeek(long start, long end) {
                    if (mOnItemSeekChangedListener != null) {
                        mOnItemSeekChangedListener.onSeek(position, start, end);
                    }
                }
            });
            // Passes the entity itself, not its position, to onAddAudio.
            holder.tvAddAudio.setOnClickListener(view -> {
                if (mOnAudioListAdapterListener != null) {
                    mOnAudioListAdapterListener.onAddAudio(audioListEntity);
                }
            });
        } else {
            holder.tvAddAudio.setVisibility(View.GONE);
            holder.ivArrowRight.setVisibility(View.VISIBLE);
            holder.layoutSeekCut.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Set in both states, so the info area stays clickable whether the row is expanded or
        // collapsed.
        holder.layoutAudioInfo.setOnClickListener(v -> {
            if (mOnAudioListAdapterListener != null) {
                mOnAudioListAdapterListener.onInfoItemClick(v, position);
            }
        });
    }

    public void setOnAudioListAdapterListener(OnAudioListAdapterListener onAudioListAdapterListener) {
        this.mOnAudioListAdapterListener = onAudioListAdapterListener;
    }

    /**
     * Same position toggles that item. Any other position unchecks the current item (if >= 0),
     * checks the new one (if >= 0) and remembers it. Example: current 2, call 5 gives item 2 false
     * and item 5 true; calling 5 again unchecks 5 but keeps 5 as current. Passing -1 only
     * unchecks.
     */
    public void setCheckedPosition(int position) {
        if (mCurrentCheckedPosition == position) {
            getData().get(mCurrentCheckedPosition).setChecked(!getData().get(mCurrentCheckedPosition).isChecked());
            notifyItemChanged(mCurrentCheckedPosition);
            return;
        }

        if (mCurrentCheckedPosition >= 0) {
            getData().get(mCurrentCheckedPosition).setChecked(false);
            notifyItemChanged(mCurrentCheckedPosition);
        }
        if (position >= 0) {
            getData().get(position).setChecked(true);
            notifyItemChanged(position);
        }
        mCurrentCheckedPosition = position;
    }

    /**
     * Can return a position whose item is currently unchecked, after a repeat call has toggled it
     * off.
     */
    public int getCurrentCheckedPosition() {
        return mCurrentCheckedPosition;
    }

    public void setOnItemSeekChangedListener(OnItemSeekChangedListener onItemSeekChangedListener) {
        this.mOnItemSeekChangedListener = onItemSeekChangedListener;
    }

    /**
     * Fields are package-private so the binding class can assign them; ButterKnife.bind fills them
     * in the constructor.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_audio_cover)
        ImageView            ivAudioCover;
        @BindView(R.id.tv_audio_name)
        TextView             tvAudioName;
        @BindView(R.id.tv_audio_author)
        TextView             tvAudioAuthor;
        @BindView(R.id.seek_cut_audio)
        AudioCutSeekbar      seekCutAudio;
        @BindView(R.id.tv_add_audio)
        TextView             tvAddAudio;
        @BindView(R.id.iv_arrow_right)
        View                 ivArrowRight;
        @BindView(R.id.layout_seek_cut)
        View                 layoutSeekCut;
        @BindView(R.id.layout_audio_info)
        View                 layoutAudioInfo;
        @BindView(R.id.divider)
        View                 divider;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks are optional: the adapter checks for null before each call.
     */
    public interface OnAudioListAdapterListener {
        void onAddAudio(AudioListEntity entity);

        void onInfoItemClick(View view, int position);
    }

    /**
     * start and end are passed through unchanged from the seekbar's own OnSeekListener callbacks.
     */
    public interface OnItemSeekChangedListener {
        void onSeekComplete(int position, long start, long end);

        void onSeek(int position, long start, long end);
    }
}
