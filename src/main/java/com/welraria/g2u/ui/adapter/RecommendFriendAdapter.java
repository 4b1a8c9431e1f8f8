/*
 * Lists recommended users to follow, each with an avatar, a source tag image and a checkbox. The
 * checkbox state lives on each data item, and toggling it rebinds that row. getCheckedId collects
 * the ids of checked items, and tapping an avatar opens that user's home page.
 */
package com.welraria.g2u.ui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemFriendRecommendBinding;
import com.welraria.g2u.model.social.FriendUserRecommendData;
import com.welraria.g2u.ui.activity.HomePageActivity;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.UrlUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐关注用户列表
 */

public class RecommendFriendAdapter extends DataBindingRecyclerAdapter<FriendUserRecommendData, ItemFriendRecommendBinding> {

    public RecommendFriendAdapter(List<FriendUserRecommendData> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_friend_recommend;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemFriendRecommendBinding> holder, final int position, final FriendUserRecommendData item) {
        // Passes the item to the layout's binding variable for the fields the layout binds itself.
        holder.binding.setItem(item);

        final int avatarSize = holder.itemView.getResources().getDimensionPixelSize(R.dimen.width_attention_recommend_avatar);
        final int tagSize = holder.itemView.getResources().getDimensionPixelSize(R.dimen.width_attention_tag_image);
        G.loadDear(item.getHeadimage(), holder.binding.ivAttentionAvatar, avatarSize, avatarSize);

        // The tag's fallback image starts transparent. It is replaced only when rtype is not a URL
        // and contains one of the keywords below.
        Drawable errorDrawable = new ColorDrawable(Color.TRANSPARENT);
        String rtype = item.getRtype();

        // rtype must be non-null, since contains is called on it. The keyword checks run in order
        // and the first match wins, so a value containing both "weibo" and "system" gets the weibo
        // icon.
        if (!UrlUtil.isUrl(rtype)) {
            Resources resource = holder.itemView.getResources();
            if (rtype.contains("weibo")) {
                errorDrawable = resource.getDrawable(R.drawable.icon_home_page_weibo);
            } else if (rtype.contains("system")) {
                errorDrawable = resource.getDrawable(R.drawable.icon_home_page_recommend);
            } else if (rtype.contains("phone")) {
                errorDrawable = resource.getDrawable(R.drawable.icon_home_page_mail_list);
            }
        }
        final Drawable tagErrorDrawable = errorDrawable;

        // rtype is passed as the load source. The fallback picked above is shown as the error
        // image, sized to a tagSize square.
        G.glideDear(rtype, holder.binding.ivAttentionTag, (requestBuilder)->
            requestBuilder.error(tagErrorDrawable).override(tagSize, tagSize)
        );

        // Flips the item's own checked flag and rebinds the row, so the checkbox always reflects
        // the model.
        holder.binding.cbAttentionChecked.setOnClickListener((v)->{
            item.setChecked(!item.isChecked());
            notifyItemChanged(position);
        });

        holder.binding.ivAttentionAvatar.setOnClickListener((v)-> {
            Bundle bundle = HomePageActivity.getBundle(item.getId());
            HomePageActivity.toActivity(v.getContext(), bundle);
        });
    }

    /**
     * Walks the data in order and returns the ids of checked items. The list is empty when nothing
     * is checked, and repeated ids are kept as they appear.
     */
    public List<Integer> getCheckedId() {
        List<Integer> listChecked = new ArrayList<>();
        final List<FriendUserRecommendData> listData = getData();
        for (int index = 0; index < listData.size(); index++) {
            FriendUserRecommendData item = listData.get(index);
            if (item.isChecked()) {
                listChecked.add(item.getId());
            }
        }
        return listChecked;
    }

}
