/*
 * Shows a row of user avatars, each loaded through G.loadDear at the comment-avatar size, and lets
 * callers find a user's index in the list by uid.
 */
package com.welraria.g2u.ui.adapter;

import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemCircleImageBinding;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.utils.G;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class CircleImageAdapter extends DataBindingRecyclerAdapter<UserInfoModel.UserBean, ItemCircleImageBinding> {

    public CircleImageAdapter(List<UserInfoModel.UserBean> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemCircleImageBinding> holder, int position, UserInfoModel.UserBean item) {
        // Layout parameters are applied before content is bound, so an override of setLayoutParams
        // can resize the row first.
        setLayoutParams(holder);
        bindViewHolder(holder, position, item);
    }

    private void bindViewHolder(DataBindingRecyclerHolder<ItemCircleImageBinding> holder, int position, UserInfoModel.UserBean item) {
        // The same dimension serves as both width and height, so avatars load square.
        int avatarSize = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_comment_avatar_width);
        G.loadDear(item.getHeadimage(), holder.binding.civAvatar, avatarSize, avatarSize);
    }

    /**
     * Returns -1 for a null user or when no uid matches. The loop does not stop at a match, so
     * with duplicate uids the last index wins, and TextUtils.equals also counts two null uids as
     * equal. For uids [a, b, a] and user a, the result is 2.
     */
    public int getPositionByUser(UserInfoModel.UserBean user) {
        if (user == null) {
            return -1;
        }
        int pos = -1;
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(getData().get(i).getUid(), user.getUid()))
                pos = i;
        }
        return pos;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_circle_image;
    }

    public void setLayoutParams(DataBindingRecyclerHolder<ItemCircleImageBinding> holder) {
    }
}
