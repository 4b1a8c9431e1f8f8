/*
 * Binds ExpireActivityBean items into item_ad_history rows, loading each cover image and showing
 * the counter text as a label only when it is non-empty. The topic flag passed to the constructor
 * is fixed for the adapter's life. It picks one of two dimension resources as the cover height
 * when each holder is created, so every row in one adapter shares the same cover height.
 */
package com.welraria.g2u.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemAdHistoryBinding;
import com.welraria.g2u.model.ExpireActivityBean;
import com.welraria.g2u.utils.G;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class AdHistoryAdapter extends DataBindingRecyclerAdapter<ExpireActivityBean, ItemAdHistoryBinding> {

    /**
     * Read only in onCreateViewHolder: true selects the topic cover height, false the activity
     * cover height.
     */
    private boolean topic;

    public AdHistoryAdapter(List<ExpireActivityBean> dataList,boolean topic) {
        super(dataList);
        this.topic = topic;
    }

    @Override
    public DataBindingRecyclerHolder<ItemAdHistoryBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        DataBindingRecyclerHolder<ItemAdHistoryBinding> holder = super.onCreateViewHolder(parent, viewType);
        int topicImageHeight = parent.getResources().getDimensionPixelSize(R.dimen.height_expire_topic_cover);
        int activityImageHeight = parent.getResources().getDimensionPixelSize(R.dimen.height_expire_activity_cover);
        ViewGroup.LayoutParams lp = holder.binding.ivHistoryCover.getLayoutParams();
        // The params object is changed in place before the new row is laid out, so the height
        // takes effect on its first layout without a setLayoutParams call.
        lp.height = topic ? topicImageHeight : activityImageHeight;
        return holder;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ad_history;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemAdHistoryBinding> holder, int position, ExpireActivityBean data) {
        G.loadDear(data.getCover(),holder.binding.ivHistoryCover);
        // Null or empty counters hide the label. The visible branch also sets visibility, because
        // a recycled holder may arrive with the label hidden.
        if (TextUtils.isEmpty(data.getCounter())){
            holder.binding.tvHistoryLabel.setVisibility(View.GONE);
        }else{
            holder.binding.tvHistoryLabel.setVisibility(View.VISIBLE);
            holder.binding.tvHistoryLabel.setText(data.getCounter());
        }
    }
}
