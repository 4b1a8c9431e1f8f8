/*
 * Shows a two-column recommend feed that mixes work cards with advert items. getItemViewType marks
 * advert entries as type 1, and onCreateViewHolder uses that type to inflate either an
 * AdvertHolder or a NormalViewHolder. onBindViewHolder then picks the binding path by holder
 * class. Work cards are sized from a column width computed once in the constructor. A single tap
 * goes to the stored item-click listener, and a double tap likes the work: it updates the local
 * count at once and sends the like request in the background.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemHomeRecommendBinding;
import com.welraria.g2u.databinding.ItemTimelineAdvertBinding;
import com.welraria.g2u.helper.AdvertHelper;
import com.welraria.g2u.helper.SpringAnimationHelper;
import com.welraria.g2u.helper.UserWorkHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AdvertModel;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.RecommendListModel;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.activity.HomePageActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.adapter.holder.AdvertHolder;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.RxViewUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class RecommendAdapter extends AbstractRecyclerAdapter<RecommendListModel.Recommend, DataBindingRecyclerHolder> {

    /**
     * Column width in pixels, shared by every card and advert: the screen width minus three outer
     * margins and four card margins, then halved. For example, a 1080 screen with margin 20 and
     * cardMargin 10 gives (1080 - 60 - 40) / 2 = 490.
     */
    private int mItemWidth;
    /**
     * Kept in this class because setOnItemClickListener is overridden to store it here. Both the
     * advert click and the normal single click read it at click time, and a null value makes taps
     * do nothing.
     */
    private AbstractRecyclerAdapter.OnItemClickListener mOnItemClickListener;

    public RecommendAdapter(Context context, List<RecommendListModel.Recommend> data) {
        super(data);
        int screenWidth = DensityUtil.getMetricsWidth(context);
        Resources resources = context.getResources();
        int margin = resources.getDimensionPixelSize(R.dimen.home_recommend_margin);
        int cardMargin = resources.getDimensionPixelSize(R.dimen.home_recommend_card_margin);
        mItemWidth = (screenWidth - margin * 3 - cardMargin * 4) / 2;
    }

    /**
     * Sets the card to mItemWidth wide and scales its height to the source aspect ratio with
     * integer division. For example, mItemWidth 490 and a 600x900 source give 490 * 900 / 600 =
     * 735. If either dimension is not positive, the card stays square at mItemWidth. userId is
     * accepted but not read here.
     */
    protected void bindDataViewHolder(int width, int height, String userId, final String cover, CardView cardView, ImageView imageView) {
        int calculateHeight = mItemWidth;

        if ((width > 0) && (height > 0)) {
            calculateHeight = (mItemWidth * height) / width;
        }

        ViewGroup.LayoutParams cardParams = cardView.getLayoutParams();
        cardParams.width = mItemWidth;
        cardParams.height = calculateHeight;
        // A positive height crops the image to fill the card. A zero or negative height, for
        // example when mItemWidth is not positive, falls back to stretching with adjusted view
        // bounds.
        if (calculateHeight > 0) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(false);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
        }

        // The image is requested as a square of mItemWidth on each side, whatever height the card
        // was given.
        G.loadDear(cover, imageView, mItemWidth, mItemWidth);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder holder, final int position, RecommendListModel.Recommend item) {
        // Holder classes match the view type chosen in onCreateViewHolder, so this instanceof
        // check picks the binding path.
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            bindDataViewHolder(item.getWidth(), item.getHeight(), item.getCreated_by(), item.getCover(), normalHolder.binding.cvImage, normalHolder.binding.ivImage);
            onBindNormalViewHolder(normalHolder, position, item);
        } else if (holder instanceof AdvertHolder) {
            AdvertModel advertModel = AdvertHelper.convertAdvert(item);
            // When the recommend entry cannot be converted to an advert, the method returns before
            // binding the advert or setting its click listener.
            if (advertModel == null) {
                return;
            }
            AdvertHolder advertHolder = (AdvertHolder) holder;
            advertHolder.bindAdvertDataViewHolder(advertModel, mItemWidth);
            // The lambda captures the position passed to this bind, and that is the position
            // reported to the listener.
            advertHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(RecommendAdapter.this, v, position);
                }
            });


        }
    }

    private void onBindNormalViewHolder(NormalViewHolder holder, final int position, final RecommendListModel.Recommend item) {
        // A missing user gives an empty avatar source instead of dereferencing null.
        String headImage = item.getUser() == null ? "" : item.getUser().getHeadimage();
        G.loadDear(headImage, holder.binding.ivHomeAvatar, mItemWidth, mItemWidth);
        // Negative counts are clamped to 0 before being formatted for display.
        holder.binding.tvHomeReadCount.setText(UserWorkHelper.getSupportUnitCompat(Math.max(item.getView_num(), 0)));
        holder.binding.tvHomeSupportCount.setText(UserWorkHelper.getSupportUnitCompat(Math.max(item.getFavorite_num(), 0)));
        holder.binding.tvHomeSupportCount.setChecked(item.getIs_favorite() == 1);
        // The first lambda handles a single tap and the second handles a double tap.
        RxViewUtil.setDoubleClickListener(holder.itemView, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(RecommendAdapter.this, v, position);
            }
        }, v -> {
            // On a double tap, a logged-in user who has not yet liked the work gets a request plus
            // an immediate local update. The like animation plays on every logged-in double tap,
            // even when the work is already liked. A user who is not logged in is sent to the
            // login screen.
            if (UserManager.getInstance(holder.itemView.getContext()).isLogin()) {
                if (item.getIs_favorite() == 0) {
                    requestUserWorkSupport(holder, item.getShareId(), position);
                    // The count and flag change right away, without waiting for the request's
                    // response.
                    notifyFavoriteChanged(position);
                }
                SpringAnimationHelper.loadLikeAnimation(holder.binding.cvImage);
            } else {
                LoginActivityV3.toActivity(holder.itemView.getContext());
            }
        });

        holder.binding.layoutShadowAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing user opens the home page with id 0.
                int id = item.getUser() == null ? 0 : item.getUser().getId();
                HomePageActivity.toActivity(v.getContext(), HomePageActivity.getBundle(id));
            }
        });

    }

    /**
     * Reads the entry at position from the adapter data, adds one to its favorite count and marks
     * it liked. notifyItemChanged then rebinds the row, so the count text and checked state show
     * the new values.
     */
    private void notifyFavoriteChanged(int position) {
        RecommendListModel.Recommend recommend = getData().get(position);
        recommend.setFavorite_num(recommend.getFavorite_num() + 1);
        recommend.setIs_favorite(1);
        notifyItemChanged(position);
    }

    /**
     * The local data has already been updated before this call, and a successful response is only
     * logged.
     */
    private void requestUserWorkSupport(NormalViewHolder holder, int shareId, int position) {
        UserWorkHelper.requestUserWorkLike(holder.itemView.getContext(), shareId, true, new SilentSubscriber<BaseModel>() {
            @Override
            public void onNextResponse(BaseModel data) {
                LogUtil.d("点赞成功-------->" + data);
            }
        });
    }

    /**
     * View type 1 is the advert marker that onCreateViewHolder checks; every other entry uses the
     * superclass's type.
     */
    @Override
    public int getItemViewType(int position) {
        RecommendListModel.Recommend recommend = getData().get(position);
        if (recommend.isAdvertType()) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public DataBindingRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the advert layout; any other type becomes a normal recommend card.
        if (viewType == 1) {
            final ItemTimelineAdvertBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_timeline_advert, parent, false);
            return new AdvertHolder(binding);
        }
        ItemHomeRecommendBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_recommend, parent, false);
        return new NormalViewHolder(binding);
    }

    /**
     * Only the stored field changes. The click lambdas read it when a tap happens, so a listener
     * set after binding still takes effect.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * A typed holder for the recommend card binding, which lets onBindViewHolder tell it apart
     * from AdvertHolder.
     */
    static class NormalViewHolder extends DataBindingRecyclerHolder<ItemHomeRecommendBinding> {
        public NormalViewHolder(ItemHomeRecommendBinding binding) {
            super(binding);
        }
    }
}
