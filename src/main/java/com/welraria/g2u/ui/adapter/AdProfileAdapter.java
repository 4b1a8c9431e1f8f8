/*
 * Binds ExpireActivityBean items into item_ad_profile rows. When an item reports its image size,
 * the cover height is fitted to that aspect ratio across the screen width less the horizontal
 * padding. Award items show an extra button and tag. Tapping the button opens
 * TemplateDynamicActivity for the redirect's numeric article id, passing the user id given at
 * construction.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemAdProfileBinding;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.model.ExpireActivityBean;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.ui.activity.TemplateDynamicActivity;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.StringUtils;
import com.welraria.g2u.utils.TextUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class AdProfileAdapter extends DataBindingRecyclerAdapter<ExpireActivityBean, ItemAdProfileBinding> {

    /**
     * Passed unchanged to TemplateDynamicActivity.toActivity when an award button is tapped.
     */
    private int mUserId;

    public AdProfileAdapter(List<ExpireActivityBean> dataList, int userId) {
        super(dataList);
        this.mUserId = userId;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ad_profile;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemAdProfileBinding> holder, int position, ExpireActivityBean data) {
        // A zero width or height means the image size is unknown, so the cover height is left as
        // the params already hold it.
        if (data.getWidth()!=0&&data.getHeight()!=0){
            Context context = holder.itemView.getContext();
            int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.padding_horizontal_item_activity);
            // Usable width is the screen width minus the padding on both sides; e.g. a 1080px
            // screen with 32px padding leaves 1016px.
            int maxWidth = DensityUtil.getMetricsWidth(context) - horizontalPadding*2;
            int height =ImageHelper.calculateAdaptiveImageViewHeight(maxWidth,data.getWidth(),data.getHeight());
            // Only a positive computed height is applied.
            if (height > 0) {
                ViewGroup.LayoutParams lp = holder.binding.ivProfileCover.getLayoutParams();
                lp.height = height;
            }
        }
        G.loadDear(data.getCover(),holder.binding.ivProfileCover);
        // Both views are set in both states because holders are recycled between award and
        // non-award items.
        boolean isAward = BooleanUtil.valueOf(data.getIsAward());
        holder.binding.ivProfileBtn.setVisibility(isAward ? View.VISIBLE : View.GONE);
        holder.binding.ivProfileTag.setVisibility(isAward ? View.VISIBLE : View.GONE);
        holder.binding.ivProfileBtn.setOnClickListener(v->{
            Redirect redirect = data.getRedirect();
            // Navigation needs a redirect whose article id passes the null check and is numeric;
            // any other redirect makes the tap do nothing.
            if (redirect!=null && !TextUtil.isNull(redirect.getArticleId()) && StringUtils.isNumeric(redirect.getArticleId())){
                TemplateDynamicActivity.toActivity(v.getContext(), mUserId, true, StringUtils.stringToNumeric(redirect.getArticleId()));
            }
        });
    }
}
