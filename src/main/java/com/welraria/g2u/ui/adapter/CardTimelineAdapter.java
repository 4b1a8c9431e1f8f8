/*
 * Shows cards as tiles sized two per row, mixing normal tiles with advert rows for items whose
 * type is "ad". Normal tiles load their thumbnail with Glide and show tags, a price and a star,
 * each visible or hidden according to the product, the purchase state and the screen mode aType.
 * Tapping the star sends a collect or uncollect request when the user is logged in and opens login
 * otherwise. On success it updates the listener and, outside collection mode, the star, a shared
 * CollectionView popup, the model and an EventBus event. A grid span lookup lets advert rows span
 * their own column count.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemTimelineAdvertBinding;
import com.welraria.g2u.databinding.ItemTimelineBinding;
import com.welraria.g2u.enums.CornerType;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.ProductInfo;
import com.welraria.g2u.support.event.CollectionMessageEvent;
import com.welraria.g2u.support.okgo.AbstractLoadingCallback;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.adapter.holder.AdvertHolder;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.widgets.addword.CollectionView;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.alnorio.support.glide.GlidePlus;
import com.lzy.okgo.OkGo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CardTimelineAdapter extends AbstractRecyclerAdapter<CardDataBean, DataBindingRecyclerHolder> {
    /**
     * The TYPE_ constants serve as the screen mode passed to the constructor, and TYPE_COLLECTION
     * (1) is also reused as the view type of advert rows.
     */
    public static final int TYPE_COLLECTION = 1;
    public static final int TYPE_PURCHASED = 2;
    public static final int TYPE_OTHER = -1;
    @Retention(RetentionPolicy.SOURCE)
    @interface AType {}

    /**
     * Tile width in pixels, computed on the first bind and reused for every later tile.
     */
    private int itemWidth;
    /**
     * Screen mode, which stays -1 (TYPE_OTHER) when the one-argument constructor is used.
     */
    @AType
    private int aType = -1;
    /**
     * One popup for the whole adapter, built from the first bound tile's context and shown next to
     * whichever star was tapped.
     */
    private CollectionView mCollectionView;

    public CardTimelineAdapter(@AType int type, List<CardDataBean> data) {
        super(data);
        aType = type;
    }

    public CardTimelineAdapter(List<CardDataBean> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder holder, int position, CardDataBean item) {
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            normalHolder.binding.setDataBean(item);
            final Context context = normalHolder.itemView.getContext();
            ImageView imageView = normalHolder.binding.ivCover;
            // Creating it here means the popup exists before any star can be tapped, because star
            // listeners are only set on bound tiles.
            if (mCollectionView == null) {
                mCollectionView = new CollectionView(context);
            }
            if (itemWidth == 0) {
                // Three margins (left, middle and right) are removed and the rest is split in two.
                // For example, a 1080px screen with a 30px item_margin gives (1080 − 90) / 2 =
                // 495px.
                itemWidth = (int) ((DensityUtil.getMetricsWidth(context) - context.getResources().getDimension(R.dimen.item_margin) * 3 )/ 2.0f);
            }
            CardView cardView = normalHolder.binding.cvItemTimeline;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemWidth);
            int margin = (int) context.getResources().getDimension(R.dimen.item_margin_half);
            // The card gets a half margin on every side. New FrameLayout params are set on each
            // bind, keeping the card square at itemWidth.
            params.setMargins(margin, margin, margin, margin);
            cardView.setLayoutParams(params);
            GlidePlus.with(context).gifPlus().glide()
                    .load(item.getThumbnailUrl())
                    .override(itemWidth, itemWidth)
                    .placeholder(R.drawable.icon_greeting_cards_bg_img)
                    .into(imageView);
            // The star is hidden for items that have a product and are either limit-free or not
            // purchased. Items without a product always show it.
            normalHolder.binding.cbStar.setVisibility(item.getProduct() != null && (item.isLimitFree() || !item.isPurchased()) ? View.GONE : View.VISIBLE);

            normalHolder.binding.cbStar.setOnClickListener(v -> {
                UserManager userManager = UserManager.getInstance(context);
                // The request asks for the opposite of the star's current checked state. The star
                // itself changes only after a successful reply.
                boolean isCollected = !normalHolder.binding.cbStar.isChecked();
                if (userManager.isLogin()) {
                    // position is the value captured when this tile was bound, and it is passed to
                    // the listener unchanged.
                    collectRequest(normalHolder.binding.cbStar, item, isCollected, position, userManager);
                } else {
                    LoginActivity.toActivity(normalHolder.itemView.getContext());
                }
            });
            bindCoverTag(normalHolder, position, item);
        } else if (holder instanceof AdvertHolder) {
            ((AdvertHolder) holder).bindTimelineAdvertDataViewHolder(item);
        }
    }

    /**
     * Items without a product show the corner tag, chosen from the corner sign. The price box
     * appears only for a product whose status is not 1, and only in TYPE_OTHER mode (-1). The
     * limit-free tag is hidden in collection mode.
     */
    private void bindCoverTag(NormalHolder holder, int position, CardDataBean model) {
        ProductInfo info = model.getProduct();
        ImageView ivTag = holder.binding.ivCoverTag;
        ivTag.setVisibility(info == null ? View.VISIBLE : View.GONE);
        // Clears any drawable left from a previous bind before bindCornerTagView applies the new
        // corner type.
        ivTag.setImageDrawable(null);
        ImageHelper.bindCornerTagView(ivTag, CornerType.from(model.getCornerSign()));
        holder.binding.ivLimitTag.setVisibility(aType != TYPE_COLLECTION && model.isLimitFree() ? View.VISIBLE : View.GONE);
        holder.binding.flPriceLayout.setVisibility(info == null || info.getStatus() == 1 || aType != -1
                ? View.GONE : View.VISIBLE);
        if (info != null) {
            holder.binding.tvPriceTag.setText(String.valueOf(info.getPrice()));
        }
        holder.binding.ivInner.setVisibility(View.GONE);
    }

    private ICardTimelineListener listener;

    public void setCardTimelineListener(ICardTimelineListener listener) {
        this.listener = listener;
    }

    public interface ICardTimelineListener {
        void onCollection(boolean isCollected, int position);
    }

    private interface ICardCornerType {
        int BOUGHT_TYPE = 0;
        int LIMITED_TYPE = 1;
        int HOT_TYPE = 3;
        int NEW_TYPE = 5;
        int COMMEND_TYPE = 7;
    }

    @Override
    public DataBindingRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The "ad" view type from getItemViewType gets an AdvertHolder, and every other type gets
        // a NormalHolder.
        if (viewType == TYPE_COLLECTION) {
            ItemTimelineAdvertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_timeline_advert, parent, false);
            return new AdvertHolder(binding);
        }
        ItemTimelineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_timeline, parent, false);
        return new NormalHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Only a non-null item whose type equals "ad" maps to view type 1. Everything else falls
        // back to the base class type.
        if (getData() != null && getData().size() > 0 && getData().get(position) != null && "ad".equals(getData().get(position).getType())) {
            return TYPE_COLLECTION;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only for a GridLayoutManager, and other managers keep their own
        // layout.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getData() == null) {
                        return 1;
                    }
                    // A position equal to the data size, one past the last item, is given 2 spans.
                    if (getData().size() == position) {
                        return 2;
                    }
                    if (position < getData().size()) {
                        // Advert rows span the column count stored on the item, while normal tiles
                        // take one span.
                        if (1 == getItemViewType(position)) {
                            return getData().get(position).getColumns();
                        }
                    }
                    return 1;
                }
            });
        }
    }

    static class NormalHolder extends DataBindingRecyclerHolder<ItemTimelineBinding> {
        public NormalHolder(ItemTimelineBinding binding) {
            super(binding);
        }
    }

    /**
     * op is 1 to collect and 0 to cancel, and the token and uid come from the logged-in user.
     */
    private void collectRequest(CheckedTextView cbTextView, CardDataBean model, boolean isCollected, int position, UserManager userManager) {
        final String uid = userManager.getUid();
        OkGo.post(UrlHelper.getCollectUrl())
                .params("token", userManager.getToken())
                .params("uid", uid)
                .params("media_id", model.getId())
                .params("op", isCollected ? 1 : 0)
                .execute(new AbstractLoadingCallback<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel baseModel, Call call, Response response) {
                        // A reply that is not a success changes nothing, so the star keeps its old
                        // state.
                        if(baseModel.isSucceed()){
                            if (listener != null) {
                                listener.onCollection(isCollected, position);
                            }
                            // In collection mode only the listener is told. In other modes the
                            // star, the popup text, the model flag and a CollectionMessageEvent
                            // are all updated.
                            if (aType != TYPE_COLLECTION) {
                                cbTextView.setChecked(isCollected);
                                mCollectionView.setText(ResourcesHelper.getString(isCollected ? R.string.message_success_collection : R.string.message_success_cancel));
                                mCollectionView.show(cbTextView);
                                model.setIsCollected(isCollected);
                                EventBus.getDefault().post(new CollectionMessageEvent(isCollected, model.getId()));
                            }
                        }
                    }

                    @Override
                    protected LoadingDelegate createDelegate() {
                        return null;
                    }
                });
    }

    /**
     * Updates only the model of the first item with this id and makes no notify call, so the
     * change shows the next time the item is bound. The loop returns at the first null entry, so
     * items after a null are never checked.
     */
    public void notifyCollectionDataById(int id, boolean isCollected) {
        for (CardDataBean model : getData()) {
            if (model == null) {
                return;
            }
            if (id == model.getId()) {
                model.setIsCollected(isCollected);
                break;
            }
        }
    }
}
