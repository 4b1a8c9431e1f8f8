/*
 * Binds home-page marketing entries into image items. The key "mall_entry" switches an item to a
 * store layout with an optional floating overlay image, and every other entry shows a plain card
 * cover. notifyCollectionDataById is a separate path that updates the collected flag on the card
 * behind a matching entry, without refreshing any view.
 */
package com.welraria.g2u.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemImageBinding;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.MarketingModel;
import com.welraria.g2u.utils.G;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class HomeAdAdapter extends DataBindingRecyclerAdapter<MarketingModel.DataBean, ItemImageBinding> {

    public HomeAdAdapter(List<MarketingModel.DataBean> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_image;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemImageBinding> holder, int position, MarketingModel.DataBean bean) {
        // A null entry leaves the recycled view showing whatever it was last bound to.
        if (bean == null) {
            return;
        }
        if ("mall_entry".equals(bean.getKey())) {
            holder.binding.layoutTopicStore.getRoot().setVisibility(View.VISIBLE);
            holder.binding.cvCard.setVisibility(View.GONE);
            G.glideDear(bean.getCoverUrl(), holder.binding.layoutTopicStore.ivItemStoreImage, builder -> {
                builder.dontAnimate();
            });
            // The overlay is hidden when there is no floating cover URL; otherwise it loads with a
            // transparent placeholder and error image, so nothing covers the store image until the
            // overlay arrives.
            if (TextUtils.isEmpty(bean.getFloat_cover_url())) {
                holder.binding.layoutTopicStore.ivItemStoreLayer.setVisibility(View.GONE);
            } else {
                holder.binding.layoutTopicStore.ivItemStoreLayer.setVisibility(View.VISIBLE);
                G.glideDear(bean.getFloat_cover_url(), holder.binding.layoutTopicStore.ivItemStoreLayer, builder -> {
                    builder.placeholder(android.R.color.transparent).error(android.R.color.transparent);
                });
            }
        } else {
            holder.binding.layoutTopicStore.getRoot().setVisibility(View.GONE);
            holder.binding.cvCard.setVisibility(View.VISIBLE);
            G.loadDear(bean.getCoverUrl(), holder.binding.ivImage);
        }
    }

    /**
     * Stops at the first card whose id matches. No notify call is made, so shown items change only
     * on their next bind.
     */
    public void notifyCollectionDataById(int id, boolean isCollected) {
        List<MarketingModel.DataBean> data = getData();
        for (MarketingModel.DataBean dataBean : data) {
            CardDataBean bean = dataBean.getRedirect().getMedia();
            // Entries without a card (e.g. the store entry) are skipped
            if (bean == null) {
                continue;
            }
            if (id == bean.getId()) {
                bean.setIsCollected(isCollected);
                break;
            }
        }
    }
}
