/*
 * Sizes a timeline advert card to match the aspect ratio of the advert's cover image, then loads
 * the cover into it through GlidePlus. Each bind method computes a target width and height and
 * writes them into the CardView's RelativeLayout parameters. It strips the card's elevation and
 * corner radius and makes the ImageView stretch to fill the card. It then decodes the image at
 * exactly that size, with a colorLoading placeholder. bindAdvertDataViewHolder takes the width
 * from its caller, while the two bindTimelineAdvertDataViewHolder overloads derive it from the
 * screen width and a column count. The overloads share one body and differ only in whether they
 * read an AdvertModel or a CardDataBean.
 */
package com.welraria.g2u.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemTimelineAdvertBinding;
import com.welraria.g2u.helper.DomainHelper;
import com.welraria.g2u.model.AdvertModel;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.utils.DensityUtil;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.alnorio.support.glide.GlidePlus;

public class AdvertHolder extends DataBindingRecyclerHolder<ItemTimelineAdvertBinding> {


    public AdvertHolder(ItemTimelineAdvertBinding binding) {
        super(binding);
    }

    /**
     * The width is given in pixels and the height follows the model's ratio. For example, a
     * 400x300 cover at width 500 gives (300 / 400) * 500 = 375.
     */
    public void bindAdvertDataViewHolder(AdvertModel model, int width) {
        int oldWidth, oldHeight; //修改前尺寸
        int newWidth, newHeight; //修改后尺寸

        Context context = binding.ivShowAdvert.getContext();
        CardView cardView = binding.cvItemTimeline;
        cardView.setCardElevation(0);
        cardView.setRadius(0);

        oldHeight = model.getHeight();
        oldWidth = model.getWidth();

        newWidth = width;

        // The 1.0f forces float division, so integer truncation does not zero the ratio before it
        // is scaled up.
        newHeight = (int) (oldHeight * 1.0f / oldWidth * newWidth);

        ImageView imageView = binding.ivShowAdvert;
        //先计算 newWidth之后 在计算
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // A card not yet attached gets new RelativeLayout params with 6dp margins. Otherwise the
        // existing params are resized in place and cast to RelativeLayout.LayoutParams for the
        // same margins.
        if (params == null) {
            params = new RelativeLayout.LayoutParams(newWidth, newHeight);
            ((RelativeLayout.LayoutParams) params).setMargins(DensityUtil.dip2px(6), DensityUtil.dip2px(6), DensityUtil.dip2px(6), DensityUtil.dip2px(6));
            cardView.setLayoutParams(params);
        } else {
            //存在
            params.width = newWidth;
            params.height = newHeight;
            ((RelativeLayout.LayoutParams) params).setMargins(DensityUtil.dip2px(6), DensityUtil.dip2px(6), DensityUtil.dip2px(6), DensityUtil.dip2px(6));

        }

        // FIT_XY stretches the image to the card's bounds. Because the card already has the
        // image's ratio, the picture is not visibly distorted.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);

        ColorDrawable colorDrawable = new ColorDrawable(imageView.getResources().getColor(R.color.colorLoading));
        String coverUrl = DomainHelper.parse(model.getCoverUrl());
        // override decodes the image at the card's pixel size instead of its source size. The same
        // colour drawable serves as both the loading placeholder and the error image.
        GlidePlus.with(context).gifPlus().glide().load(coverUrl).placeholder(colorDrawable).error(colorDrawable).override(newWidth, newHeight).into(imageView);

    }

    /**
     * The card size depends on the model's column count and the screen width. Margins come from
     * item_margin_half, not the fixed 6dp used by the other bind method.
     */
    public void bindTimelineAdvertDataViewHolder(AdvertModel model) {
        int oldHeight = 0;
        int oldWidth = 0;
        int newHeight = 0;
        int newWidth = 0;

        Context context = binding.ivShowAdvert.getContext();

        ImageView imageView = binding.ivShowAdvert;

        int windowWidth = DensityUtil.getMetricsWidth(context);
        int margin = (int) context.getResources().getDimension(R.dimen.item_margin_half);
        //图片长和宽的比值
        oldHeight = model.getHeight();
        oldWidth = model.getWidth();
        // Height-to-width ratio of the source image. For example, a 600 wide by 400 high cover
        // gives about 0.667.
        float whScale = oldHeight * 1.0f / oldWidth;

        // With one column, the height is fixed to half of the screen width minus three item
        // margins, and the width follows the ratio. For example, a 1080px screen with 20px margins
        // gives (1080 - 60) / 2 = 510 high, and 510 / 0.667 ≈ 765 wide. Any column count other
        // than 1 or 2 leaves both sizes at 0.
        if (model.getColumns() == 1) {
            newHeight = (int) ((windowWidth - context.getResources().getDimension(R.dimen.item_margin) * 3) / 2.0f);
            newWidth = (int) (newHeight / whScale);

        } else if (model.getColumns() == 2) {
            // With two columns, the card spans the screen minus two margins and the height follows
            // the ratio. For example, 1080 - 40 = 1040 wide and 1040 * 0.667 ≈ 693 high.
            newWidth = (int) (windowWidth - context.getResources().getDimension(R.dimen.item_margin) * 2);
            newHeight = (int) (newWidth * whScale);
        }

        CardView cardView = binding.cvItemTimeline;

        cardView.setCardElevation(0);
        cardView.setRadius(0);

        // Fresh params are always built here, replacing whatever layout params the recycled card
        // had.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);
        params.setMargins(margin, margin, margin, margin);
        cardView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        ColorDrawable colorDrawable = new ColorDrawable(imageView.getResources().getColor(R.color.colorLoading));
        String coverUrl = DomainHelper.parse(model.getCoverUrl());
        GlidePlus.with(context).gifPlus().glide().load(coverUrl).placeholder(colorDrawable).error(colorDrawable).override(newWidth, newHeight).into(imageView);


    }
    /**
     * Same sizing and loading as the AdvertModel overload, reading the size, column count and
     * cover URL from a CardDataBean.
     */
    public void bindTimelineAdvertDataViewHolder(CardDataBean model) {
        int oldHeight = 0;
        int oldWidth = 0;
        int newHeight = 0;
        int newWidth = 0;

        Context context = binding.ivShowAdvert.getContext();

        ImageView imageView = binding.ivShowAdvert;

        int windowWidth = DensityUtil.getMetricsWidth(context);
        int margin = (int) context.getResources().getDimension(R.dimen.item_margin_half);
        //图片长和宽的比值
        oldHeight = model.getHeight();
        oldWidth = model.getWidth();
        float whScale = oldHeight * 1.0f / oldWidth;

        if (model.getColumns() == 1) {
            newHeight = (int) ((windowWidth - context.getResources().getDimension(R.dimen.item_margin) * 3) / 2.0f);
            newWidth = (int) (newHeight / whScale);

        } else if (model.getColumns() == 2) {
            newWidth = (int) (windowWidth - context.getResources().getDimension(R.dimen.item_margin) * 2);
            newHeight = (int) (newWidth * whScale);
        }

        CardView cardView = binding.cvItemTimeline;

        cardView.setCardElevation(0);
        cardView.setRadius(0);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);
        params.setMargins(margin, margin, margin, margin);
        cardView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        ColorDrawable colorDrawable = new ColorDrawable(imageView.getResources().getColor(R.color.colorLoading));
        String coverUrl = DomainHelper.parse(model.getCoverUrl());
        GlidePlus.with(context).gifPlus().glide().load(coverUrl).placeholder(colorDrawable).error(colorDrawable).override(newWidth, newHeight).into(imageView);


    }
}
