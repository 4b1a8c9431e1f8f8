/*
 * Shows local image files as square cells, each decoded from its path, with a delete button that
 * reports the cell's position to the public listener. The private constructor means instances come
 * from newInstance. newInstance first computes the static cell size from the screen width, and
 * onCreateViewHolder uses that value for every cell.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.DensityUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.util.List;

public class AddLimitPicAdapter extends AbstractRecyclerAdapter<String, AbstractRecyclerAdapter.RecyclerHolder<String>> {

    /**
     * Static, so it is shared by all instances, and the latest newInstance call sets it for every
     * adapter.
     */
    private static int itemWith;

    public interface IAddLimitPicAdapter {
        /**
         * 删除一张图片
         *
         * @param position
         */
        void delPic(int position);
    }

    /**
     * When left null, taps on delete are ignored.
     */
    public IAddLimitPicAdapter listener;

    /**
     * Item width: a fifth of the remaining screen width, capped at 48dp
     */
    public static AddLimitPicAdapter newInstance(Context context, List<String> data) {
        int width = DensityUtil.getMetricsWidth(context);
        // Example: on a 1080px screen where 64.6dp converts to 194px, (1080 − 194) / 5 = 177px. If
        // 48dp converts to 144px, the cap lowers the cell to 144px.
        int with = (width - DensityUtil.dip2px(64.6f)) / 5;
        int max = DensityUtil.dip2px(48f);
        itemWith = with > max ? max : with;
        return new AddLimitPicAdapter(data);
    }

    private AddLimitPicAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    public RecyclerHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(itemWith, itemWith);

        // Inflating with a null parent drops the layout's root params, so the square params set
        // next are the only ones the cell has.
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic_and_del, null));
        holder.itemView.setLayoutParams(param);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder<String> holder, final int position, final String data) {
        holder.onBindViewHolder(position, data);
        ItemViewHolder vh = (ItemViewHolder) holder;
        // The position sent to delPic is the one from this bind.
        vh.ivFeedbackDel.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            listener.delPic(position);
        });
    }


    public static class ItemViewHolder extends RecyclerHolder<String> {

        ImageView ivFeedbackDel;
        ImageView ivFeedbackPic;

        ItemViewHolder(View itemView) {
            super(itemView);
            ivFeedbackDel = (ImageView) itemView.findViewById(R.id.iv_feedback_delete);
            ivFeedbackPic = (ImageView) itemView.findViewById(R.id.iv_feedback_pic);
        }

        @Override
        public void onBindViewHolder(int position, String data) {
            // decodeFile returns null when the path cannot be decoded, and the image is then
            // cleared.
            Bitmap bitmap = BitmapFactory.decodeFile(data);
            ivFeedbackPic.setImageBitmap(bitmap);
        }
    }

}
