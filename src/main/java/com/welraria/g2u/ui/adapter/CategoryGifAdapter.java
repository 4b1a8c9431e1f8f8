/*
 * Feeds a RecyclerView grid of category tiles, optionally headed by a banner row. The constructor
 * derives the tile width and the image width once from the screen width, the category type's
 * column count and fixed density-scaled paddings. Each tile holder applies these sizes when it is
 * created and pads itself by its column when bound. When the banner is shown, position 0 maps to a
 * holder that wraps the pager given through setBannerViewPager. Every other position maps to a
 * tile that loads the entry's cover through Glide into a GIF-capable view and forwards clicks to
 * the adapter's item listener.
 */
package com.welraria.g2u.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.model.CategoryEntry;
import com.welraria.g2u.support.glide.CacheKeyGlideUrl;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseEntity;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.ui.base.CategoryType;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.widgets.CircleCoverView;
import com.welraria.g2u.widgets.RoundRectCoverView;
import com.welraria.g2u.widgets.banner.BannerViewPager;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CategoryGifAdapter extends BaseRecyclerAdapter<BaseEntity> {

    /**
     * Decides whether position 0 is the banner, and also shifts the column computed in each tile's
     * bind, so it should change together with the data, as setEntries does.
     */
    private boolean isShowBanner = true;

    private BannerViewPager bannerViewPager;

    private CategoryType type;

    private int itemViewWidth;

    private int imageViewWidth;

    public CategoryGifAdapter(Activity act, List<BaseEntity> entries, CategoryType type, boolean isShowBanner) {
        super(act, entries);
        this.type = type;
        this.isShowBanner = isShowBanner;
        int screenWidth = DensityUtil.getMetricsWidth(getActivity());
        // Worked example: a 1080-pixel screen with a three-column type gives tiles 360 pixels
        // wide. The column count must be nonzero here.
        itemViewWidth = screenWidth / type.col;
        // Image width is the screen minus the outer padding on both sides and two inner gaps,
        // split across the columns; for any type other than Gif or Video it stays 0, giving the
        // image zero width.
        if (type.equals(CategoryType.Gif)) {
            float padding = DensityUtil.dip2px(23) * App.getBaseScale();
            imageViewWidth = (int) (screenWidth - padding * 2 - DensityUtil.dip2px(29) * 2 * App.getBaseScale()) / type.col;
        } else if (type.equals(CategoryType.Video)) {
            float padding = DensityUtil.dip2px(16) * App.getBaseScale();
            imageViewWidth = (int) (screenWidth - padding * 2 - DensityUtil.dip2px(10) * 2 * App.getBaseScale()) / type.col;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returns only the banner or the GIF type; no position maps to VIDEO_TYPE here.
        return isShowBanner && position == 0 ? IViewType.BANNER_TYPE : CategoryGifAdapter.IViewType.GIF_TYPE;
    }

    @Override
    public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any type other than GIF or VIDEO becomes the banner holder, which wraps whatever pager
        // the field holds at that moment, so setBannerViewPager has to be called before the banner
        // row is first created.
        if (viewType == CategoryGifAdapter.IViewType.GIF_TYPE || viewType == CategoryGifAdapter.IViewType.VIDEO_TYPE) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_old_category, parent, false);
            return new CategoryViewHolder(view);
        } else
            return new TimelineHeaderViewHolder(bannerViewPager);
    }

    public void setBannerViewPager(BannerViewPager viewPager) {
        bannerViewPager = viewPager;
    }

    public void setEntries(List<BaseEntity> entries, boolean isShowBanner) {
        // Set before the cards are swapped in so that any rebind computes columns with the new
        // banner state.
        this.isShowBanner = isShowBanner;
        super.setCards(entries);
    }

    public class CategoryViewHolder extends RecyclerViewHolder {

        @BindView(R.id.category_icon_iv)
        GifImageView category_icon_iv;

        @BindView(R.id.category_title_tv)
        TextView category_title_tv;

        @BindView(R.id.category_circle_cover_view)
        CircleCoverView category_cover_view;

        @BindView(R.id.category_cover_view)
        RoundRectCoverView category_card_cover_view;

        CategoryEntry mCategoryEntry;

        /**
         * Sizing happens once per holder because the widths are fixed for the adapter's lifetime;
         * rebinding changes only padding and content.
         */
        CategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.getLayoutParams().width = itemViewWidth;
            category_icon_iv.getLayoutParams().width = imageViewWidth;
            // Gif images are square; other types use a 214:292 aspect, so a 214-pixel width gives
            // a 292-pixel height. Multiplying before dividing keeps integer precision.
            category_icon_iv.getLayoutParams().height = type.equals(CategoryType.Gif) ? imageViewWidth : (imageViewWidth * 292 / 214);
            setCoverView(type.equals(CategoryType.Gif));
        }

        /**
         * Gives both cover overlays the image's size and shows only one: the circular one for Gif,
         * the rounded-rectangle one otherwise.
         */
        private void setCoverView(boolean isGif) {
            category_cover_view.getLayoutParams().width = imageViewWidth;
            category_cover_view.getLayoutParams().height = isGif ? imageViewWidth : (imageViewWidth * 292 / 214);
            category_cover_view.setVisibility(isGif ? View.VISIBLE : View.GONE);
            category_card_cover_view.getLayoutParams().width = imageViewWidth;
            category_card_cover_view.getLayoutParams().height = isGif ? imageViewWidth : (imageViewWidth * 292 / 214);
            category_card_cover_view.setVisibility(isGif ? View.GONE : View.VISIBLE);
        }


        @Override
        public void onResume() {
            super.onResume();
            // Resumes the GIF animation; when the view holds a placeholder or any other non-GIF
            // drawable, the check skips it.
            Drawable drawable = category_icon_iv.getDrawable();
            if (drawable != null && drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).start();
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            // Pauses the animation while the holder is stopped, again only for a GIF drawable.
            Drawable drawable = category_icon_iv.getDrawable();
            if (drawable != null && drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).stop();
            }
        }

        @Override
        public void recycle() {
            super.recycle();
            Drawable drawable = category_icon_iv.getDrawable();
            // Frees the GIF drawable's resources when the holder is recycled.
            if (drawable != null && drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).recycle();
            }
        }

        @Override
        public void onBindViewHolder(int position) {
            // column index within the row of three, shifted when there is no banner at the top
            int column = (isShowBanner ? position : position + 1) % 3;
            // Items run column 1, 2, 0 within each row. Column 1 (left) pads by the outer edge
            // padding, column 2 (middle) centres the image in its tile, and column 0 (right) pads
            // so the image ends the outer padding short of the tile's right edge. With 360-pixel
            // tiles and a 300-pixel image, the middle tile gets 30 pixels of left padding.
            switch (column) {
                case 0:
                    itemView.setPadding((int) (itemViewWidth - imageViewWidth - DensityUtil.dip2px(type.equals(CategoryType.Gif) ? 23f : 16f) * App.getBaseScale()), (int) (DensityUtil.dip2px(type.equals(CategoryType.Gif) ? 24f : 15f) * App.getBaseScale()), 0, 0);
                    break;
                case 1:
                    itemView.setPadding((int) (DensityUtil.dip2px(type.equals(CategoryType.Gif) ? 23f : 16f) * App.getBaseScale()), (int) (DensityUtil.dip2px(type.equals(CategoryType.Gif) ? 24f : 15f) * App.getBaseScale()), 0, 0);
                    break;
                case 2:
                    itemView.setPadding((itemViewWidth - imageViewWidth) / 2, (int) (DensityUtil.dip2px(type.equals(CategoryType.Gif) ? 24f : 15f) * App.getBaseScale()), 0, 0);
                    break;
            }

            // The cast assumes every non-banner card is a CategoryEntry.
            mCategoryEntry = (CategoryEntry) getCards().get(position);
            String imgPath = mCategoryEntry.getCover();
            category_title_tv.setText(mCategoryEntry.getTag());
            CacheKeyGlideUrl cacheKeyGlideUrl = new CacheKeyGlideUrl(imgPath);
            // Covers skip Glide's memory cache but are kept on disk, and the banner colour shows
            // both while loading and on failure.
            Glide.with(getActivity())
                    .load(cacheKeyGlideUrl)
                    .skipMemoryCache(true)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.colorBanner)
                    .error(R.color.colorBanner)
                    .into(category_icon_iv);
            // A new listener is set on each bind; it reads mCategoryEntry at click time and
            // position as captured at bind time, both from this holder's latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(v, mCategoryEntry, position);
                    }
                }
            });
        }

    }

    @OnClick(R.id.category_icon_iv)
    public void onClick() {
    }

    public class TimelineHeaderViewHolder extends RecyclerViewHolder {
        TimelineHeaderViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Binding the banner restarts its auto scroll; nothing happens until a pager has been
            // set.
            if (bannerViewPager != null) {
                bannerViewPager.startAutoScroll();
            }
        }

        @Override
        public void recycle() {
            super.recycle();
            // Recycling the header calls onDestroyAll on the shared banner pager.
            if (bannerViewPager != null) {
                bannerViewPager.onDestroyAll();
            }
        }
    }

    /**
     * Row type codes returned by getItemViewType and checked in onCreateHolder.
     */
    public interface IViewType {
        int BANNER_TYPE = 0;
        int GIF_TYPE = 2;
        int VIDEO_TYPE = 3;
    }
}
