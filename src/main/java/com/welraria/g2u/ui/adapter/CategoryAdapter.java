/*
 * Lays out category tiles three per row. Each item gets a third of the screen width and an image
 * box with a fixed ratio, and its padding is set by column so the images line up with the screen
 * edges. Binding also sets the tag text and the cover image.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutCategoryBinding;
import com.welraria.g2u.model.CardCateModel;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.G;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class CategoryAdapter extends DataBindingRecyclerAdapter<CardCateModel.DataBean, LayoutCategoryBinding> {
    /**
     * Both widths are computed once in the constructor from the screen width and reused on every
     * bind.
     */
    private int itemViewWidth;
    private int imageViewWidth;

    public CategoryAdapter(List<CardCateModel.DataBean> data, Context context) {
        super(data);
        int scrWidth = DensityUtil.getMetricsWidth(context);
        itemViewWidth = scrWidth / 3;
        // The screen width minus two 16dp side margins and two 15dp gaps, divided by three. For
        // example, if the scaled 16dp is 48px and 15dp is 45px, a 1080px screen gives (1080 − 96 −
        // 90) / 3 = 298px, while each item is 360px.
        imageViewWidth = (int) (scrWidth - DensityUtil.dip2px(16) * App.getBaseScale() * 2 - DensityUtil.dip2px(15) * 2 * App.getBaseScale()) / 3;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<LayoutCategoryBinding> holder, int position, CardCateModel.DataBean item) {
        View itemViewView = holder.binding.getRoot();
        itemViewView.getLayoutParams().width = itemViewWidth;
        holder.binding.rlContainer.getLayoutParams().width = imageViewWidth;
        // The height keeps an 85:111 ratio, so a 298px-wide box becomes 298 × 111 / 85 ≈ 389px
        // tall.
        holder.binding.rlContainer.getLayoutParams().height = (int) (imageViewWidth * 111f / 85f);

        ImageView categoryImage = holder.binding.ivCategory;
        // Column-dependent left padding for a three-column grid
        switch (position % 3) {
            // The first column starts 16dp in, the middle column is centred in its third, and the
            // last ends 16dp from the right edge, all with the same 15dp top padding. With widths
            // of 360 and 298 the left paddings are 48, (360 − 298) / 2 = 31 and 360 − 298 − 48 =
            // 14px, which leaves 45px gaps between the images.
            case 0:
                itemViewView.setPadding((int) (DensityUtil.dip2px(16) * App.getBaseScale()), (int) (DensityUtil.dip2px(15) * App.getBaseScale()), 0, 0);
                break;
            case 1:
                itemViewView.setPadding((itemViewWidth - imageViewWidth) / 2, (int) (DensityUtil.dip2px(15) * App.getBaseScale()), 0, 0);
                break;
            case 2:
                itemViewView.setPadding((int) (itemViewWidth - imageViewWidth - DensityUtil.dip2px(16) * App.getBaseScale()), (int) (DensityUtil.dip2px(15) * App.getBaseScale()), 0, 0);
                break;
            default:
                break;
        }
        String coverImage = item.getCover();
        holder.binding.categoryTitleTv.setText(item.getTag());
        G.loadDear(coverImage,categoryImage);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_category;
    }
}
