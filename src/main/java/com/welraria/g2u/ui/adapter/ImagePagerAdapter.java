/*
 * Pages through a copy of the given colour variants, showing each cover image in a card. Each card
 * is sized to fit an on-screen area while keeping the width-to-height ratio passed to the
 * constructor. instantiateItem inflates a page, sizes its card, loads the variant's cover and adds
 * the page to the container. It returns the view itself as the page key, which isViewFromObject
 * compares by identity.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.model.CardColorBean;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.G;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<CardColorBean> images;

    private String domain;

    private int width;

    private int height;

    public ImagePagerAdapter(String domain, int width, int height, List<CardColorBean> colors) {
        // Copies the list, so later changes to the caller's list do not change getCount.
        images = new ArrayList<>(colors);
        this.domain = domain;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent so the view can be added to the container below. All pages
        // share one width and height, so every card gets the same size.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image2, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        CardView cardCase = (CardView) view.findViewById(R.id.cv_card);
        bindVideoLayoutParams(container.getContext(), width, height, cardCase);
        G.loadDear(images.get(position).getCover(), imageView);
        container.addView(view);
        return view;
    }

    /**
     * 动态计算图片大小
     */
    private void bindVideoLayoutParams(Context context, int color_width, int color_height, CardView cardView) {
        // The usable area is two thirds of the screen height less a scaled 71dp, by the screen
        // width less two scaled 16.7dp margins.
        int usableHeight = (int) (DensityUtil.getMetricsHeight(context) * 2d / 3d - DensityUtil.dip2px(71) * App.getBaseScale());
        int usableWidth = (int) (DensityUtil.getMetricsWidth(context) - DensityUtil.dip2px(16.7F) * App.getBaseScale() * 2);
        // Fits the ratio inside the usable area. A ratio no wider than the area's fills the
        // height; a wider one fills the width. E.g. a 1000x1200 area and a 3:4 image (0.75 <=
        // 0.833) give height 1200 and width 900.
        if (1f * color_width / color_height <= usableWidth * 1f / usableHeight) {
            cardView.getLayoutParams().height = usableHeight;
            cardView.getLayoutParams().width = (int) (usableHeight * (color_width * 1f / color_height));
        } else {
            cardView.getLayoutParams().width = usableWidth;
            cardView.getLayoutParams().height = (int) (usableWidth / (color_width * 1f / color_height));
        }
    }

}
