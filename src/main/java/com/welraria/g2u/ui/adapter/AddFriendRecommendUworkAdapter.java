/*
 * Shows one user's works as cover thumbnails in item_add_friend_recommend_uwork rows. All
 * thumbnails share the fixed height from R.dimen.height_friend_uwork_image. Each width is computed
 * from that height and the work's own width and height. Tapping a cover opens CardVideoActivity
 * with a bundle built from the work's share id.
 */
package com.welraria.g2u.ui.adapter;

import android.content.res.Resources;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemAddFriendRecommendUworkBinding;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.model.UserWorkModel;
import com.welraria.g2u.ui.activity.CardVideoActivity;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.StringUtils;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class AddFriendRecommendUworkAdapter extends DataBindingRecyclerAdapter<UserWorkModel.DataBean, ItemAddFriendRecommendUworkBinding> {

    public AddFriendRecommendUworkAdapter(List<UserWorkModel.DataBean> dataList) {
        super(dataList);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemAddFriendRecommendUworkBinding> holder, int position, UserWorkModel.DataBean data) {
        Resources resources = holder.itemView.getResources();
        int height = resources.getDimensionPixelSize(R.dimen.height_friend_uwork_image);
        // Only a positive width is applied; otherwise the view keeps the width its params already
        // hold, which on a recycled holder may come from an earlier work.
        int width = ImageHelper.calculateAdaptiveImageViewWidth(height, data.getWidth(), data.getHeight());
        if (width > 0) {
            holder.binding.ivItemUworkCover.getLayoutParams().width = width;
        }
        // Chooses between cover_url and cover, in that order, through
        // StringUtils.getPriorityNotEmptyString.
        String coverUrl = StringUtils.getPriorityNotEmptyString(data.getCover_url(), data.getCover());
        G.loadDear(coverUrl, holder.binding.ivItemUworkCover);
        holder.binding.ivItemUworkCover.setOnClickListener(v -> {
            // The share id is read when the cover is tapped, from the item bound to this holder.
            int shareId = data.getShare_id();
            CardVideoActivity.toActivity(v.getContext(), CardVideoActivity.getBundle(shareId));
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_add_friend_recommend_uwork;
    }
}
