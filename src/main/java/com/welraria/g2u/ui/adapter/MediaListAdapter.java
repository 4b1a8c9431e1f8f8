/*
 * Binds gallery media into a checkable grid with thumbnails, check overlays and a badge that marks
 * GIFs or shows a video's duration. Checked state lives in each MediaEntity. setCheckedPosition
 * goes through a CheckAdapterHelper, whose callback writes the flag into the entity. When an
 * OnSyncCheckedCallback is set, onBindViewHolder overwrites that flag with the callback's answer
 * on every bind, so the outside selection decides what is drawn.
 */
package com.welraria.g2u.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.utils.MediaType;
import cn.finalteam.rxgalleryfinal.utils.VideoUtils;

import com.bumptech.glide.Glide;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemMediaListBinding;
import com.welraria.g2u.helper.CheckAdapterHelper;
import com.welraria.g2u.ui.adapter.entity.MediaEntity;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class MediaListAdapter extends DataBindingRecyclerAdapter<MediaEntity, ItemMediaListBinding> implements CheckAdapterHelper.CheckAdapter<MediaEntity> {

    private CheckAdapterHelper<MediaEntity> mHelper;

    private OnSyncCheckedCallback mCheckedCallback;

    public MediaListAdapter(List<MediaEntity> data, OnSyncCheckedCallback callback) {
        super(data);
        mCheckedCallback = callback;
        // No bounds check here: the position the helper reports is used directly as a list index.
        mHelper = new CheckAdapterHelper<>((position, checked) -> {
            getData().get(position).setChecked(checked);
        });
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemMediaListBinding> holder, int position, MediaEntity entity) {
        MediaBean bean = entity.getMedia();
        //同步选择状态
        if (mCheckedCallback != null) {
            // Syncing runs before the overlays are set below, so the overlays reflect the
            // callback's answer rather than the last helper change.
            entity.setChecked(mCheckedCallback.OnSyncChecked(entity));
        }
        int itemMediaSize = holder.itemView.getResources().getDimensionPixelSize(R.dimen.size_media_item);
        String cover;
        // The cover falls back from the small thumbnail to the large thumbnail to the original
        // file, using the first non-empty path.
        if (!TextUtils.isEmpty(bean.getThumbnailSmallPath())){
            cover = bean.getThumbnailSmallPath();
        }else {
            if (!TextUtils.isEmpty(bean.getThumbnailBigPath())) {
                cover = bean.getThumbnailBigPath();
            }else {
                cover = bean.getOriginalPath();
            }
        }
        // Decoded as a bitmap at the square item size from size_media_item.
        Glide.with(holder.itemView.getContext())
                .load(cover)
                .asBitmap()
                .override(itemMediaSize, itemMediaSize)
                .placeholder(R.color.colorLoading)
                .error(R.color.colorLoading)
                .into(holder.binding.ivMediaCover);

        holder.binding.ivBackgroundCheckedMedia.setVisibility((entity.isChecked()) ? View.VISIBLE : View.GONE);
        holder.binding.tvCheckedMedia.setVisibility((entity.isChecked()) ? View.VISIBLE : View.GONE);

        // A MIME type containing "gif" checks the badge with empty text. Otherwise the badge is
        // unchecked and shows the formatted duration only when the duration is positive, and is
        // hidden when it is not.
        if (!TextUtils.isEmpty(bean.getMimeType()) && bean.getMimeType().contains(MediaType.GIF.name().toLowerCase())) {
            holder.binding.tvVideoDuration.setText("");
            holder.binding.tvVideoDuration.setVisibility(View.VISIBLE);
            holder.binding.tvVideoDuration.setChecked(true);
        } else {
            holder.binding.tvVideoDuration.setChecked(false);
            if (bean.getVideoDuration() > 0) {
                holder.binding.tvVideoDuration.setVisibility(View.VISIBLE);
                holder.binding.tvVideoDuration.setText(VideoUtils.formatDuration(bean.getVideoDuration()));
            } else {
                holder.binding.tvVideoDuration.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setCheckedPosition(int position, boolean checked) {
        mHelper.setCheckedPosition(this, position, checked);
    }

    @Override
    public List<MediaEntity> getCheckedList() {
        return mHelper.getCheckedList();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_media_list;
    }

    /**
     * Lets the owner report whether an entity is selected; on each bind the answer replaces the
     * entity's checked flag.
     */
    public interface OnSyncCheckedCallback {

        boolean OnSyncChecked(MediaEntity entity);
    }
}
