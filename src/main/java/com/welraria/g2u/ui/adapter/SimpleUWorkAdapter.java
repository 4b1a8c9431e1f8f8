/*
 * Shows a user's works in a two-column grid. Each row gets a tag icon from its locked and
 * recommended flags, and a cover card sized to one column width and the source aspect ratio. The
 * column width is computed once in the constructor and reused for every bind.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemUworkImageBinding;
import com.welraria.g2u.model.UserWorkModel;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.G;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class SimpleUWorkAdapter extends DataBindingRecyclerAdapter<UserWorkModel.DataBean, ItemUworkImageBinding> {

    /**
     * The column width is the screen width minus four margins and two scaled dip gaps, halved and
     * truncated to int. For example, screen 1080, margin 10 and a scaled gap of 20 give (1080 - 40
     * - 40) / 2 = 500.
     */
    private int mItemWidth;

    public SimpleUWorkAdapter(Context context, List<UserWorkModel.DataBean> data) {
        super(data);

        int screenWidth = DensityUtil.getMetricsWidth(context);
        Resources resources = context.getResources();
        int margin = resources.getDimensionPixelSize(R.dimen.margin_u_work);
        mItemWidth = (int) ((screenWidth - margin * 4 - DensityUtil.dip2px(7.7f) * App.getBaseScale() * 2.0f) / 2.0f);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_uwork_image;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemUworkImageBinding> holder, int position, UserWorkModel.DataBean data) {
        // Locked takes precedence over recommended, so an item with both flags shows the lock
        // icon.
        if (BooleanUtil.valueOf(data.getIs_locked())) {
            holder.binding.ivTag.setVisibility(View.VISIBLE);
            holder.binding.ivTag.setImageResource(R.drawable.icon_personal_page_iock);
        } else if (BooleanUtil.valueOf(data.getHas_index())) {
            holder.binding.ivTag.setVisibility(View.VISIBLE);
            holder.binding.ivTag.setImageResource(R.drawable.icon_personal_page_recommend);
        } else {
            // The icon is cleared as well as hidden, so a recycled row does not keep a previous
            // item's icon.
            holder.binding.ivTag.setVisibility(View.GONE);
            holder.binding.ivTag.setImageDrawable(null);
        }

        bindDataViewHolder(data.getWidth(), data.getHeight(), data.getCover_url(), holder.binding.cvCard, holder.binding.ivImage);
    }

    /**
     * The card width is mItemWidth, and its height keeps the source ratio with integer division.
     * For example, width 500 and an 800x600 source give 500 * 600 / 800 = 375. Non-positive source
     * dimensions give a square card.
     */
    protected void bindDataViewHolder(int width, int height, final String cover, CardView cardView, ImageView imageView) {
        int calculateHeight = mItemWidth;

        if ((width > 0) && (height > 0)) {
            calculateHeight = (mItemWidth * height) / width;
        }

        ViewGroup.LayoutParams cardParams = cardView.getLayoutParams();
        cardParams.width = mItemWidth;
        cardParams.height = calculateHeight;
        // A positive height crops to fill; otherwise the image stretches with adjusted bounds.
        if (calculateHeight > 0) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(false);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
        }

        // The cover is requested as a square of mItemWidth whatever the card height is.
        G.loadDear(cover, imageView, mItemWidth, mItemWidth);
    }
}
