/*
 * Shows the chosen media as a reorderable strip: each row loads a cover through Glide, and its
 * delete button reports the bound entity to a removal callback. Long-press drags move rows through
 * MoveSwipeItemTouchHelper. Alongside the list, the adapter keeps a map of the same entities keyed
 * by media id so callers can look one up by id. addItem and removeItem update both the list and
 * the map, while moves reorder only the list and leave the map as it is.
 */
package com.welraria.g2u.ui.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemCheckedMediaBinding;
import com.welraria.g2u.helper.MoveSwipeItemTouchHelper;
import com.welraria.g2u.ui.adapter.entity.MediaEntity;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CheckedMediaListAdapter extends DataBindingRecyclerAdapter<MediaEntity, ItemCheckedMediaBinding> implements MoveSwipeItemTouchHelper.ItemMoveAdapter {

    /**
     * Maps media id to entity; adding a second entity with the same id replaces the mapped one.
     */
    private Map<Long, MediaEntity> mCheckedMap = new LinkedHashMap<>();

    private OnRemoveCheckedMediaCallback mRemoveCheckedMediaCallback;
    private MoveSwipeItemTouchHelper.OnStartDragCallback mStartDragCallback;

    public void setStartDragCallback(MoveSwipeItemTouchHelper.OnStartDragCallback callback) {
        mStartDragCallback = callback;
    }

    public void setRemoveCheckedMediaCallback(OnRemoveCheckedMediaCallback callback) {
        mRemoveCheckedMediaCallback = callback;
    }

    public CheckedMediaListAdapter(List<MediaEntity> datas) {
        super(datas);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemCheckedMediaBinding> holder, int position, MediaEntity item) {
        MediaBean media = item.getMedia();

        Resources resources = holder.itemView.getResources();
        Drawable defaultDrawable = resources.getDrawable(R.drawable.bg_color_gray);

        ViewGroup.LayoutParams layoutParams = holder.binding.ivCheckedCover.getLayoutParams();

        // Picks the first non-empty path among the small thumbnail, the large thumbnail and then
        // the original path; the original path is used even if it is empty.
        String cover = null;
        if (!TextUtils.isEmpty(media.getThumbnailSmallPath())) {
            cover = media.getThumbnailSmallPath();
        } else if (!TextUtils.isEmpty(media.getThumbnailBigPath())) {
            cover = media.getThumbnailBigPath();
        } else {
            cover = media.getOriginalPath();
        }
        // Decoding is sized to the cover view's layout width and height, and the gray drawable
        // shows while loading and on failure.
        Glide.with(holder.itemView.getContext())
                .load(cover)
                .asBitmap()
                .override(layoutParams.width, layoutParams.height)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .into(holder.binding.ivCheckedCover);

        // The lambda captures this bind's item, so the callback gets the entity the row showed
        // when bound; with no callback set, the click does nothing.
        holder.binding.ivCheckedDelete.setOnClickListener(v -> {
            if (mRemoveCheckedMediaCallback != null) {
                mRemoveCheckedMediaCallback.onRemoveCheckedMedia(item);
            }
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_checked_media;
    }

    @Override
    public void addItem(MediaEntity item) {
        super.addItem(item);
        mCheckedMap.put(item.getMedia().getId(), item);
    }

    @Override
    public void removeItem(int position) {
        // The entity is read before removal because afterwards the index points at the next item
        // or past the end.
        MediaEntity mediaEntity = getData().get(position);
        super.removeItem(position);
        mCheckedMap.remove(mediaEntity.getMedia().getId());
    }

    /**
     * Returns null when no entity with that id has been added or it has since been removed.
     */
    public MediaEntity getCheckedMediaById(long id) {
        return mCheckedMap.get(id);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Called for each step of a drag; mCheckedMap is left untouched because it stores ids, not
        // positions.
        MoveSwipeItemTouchHelper.swap(this, fromPosition, toPosition);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    public interface OnRemoveCheckedMediaCallback {
        void onRemoveCheckedMedia(MediaEntity mediaEntity);
    }
}
