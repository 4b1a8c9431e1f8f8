/*
 * Shows a single full-width row holding one HomeBannerView, which receives both the marketing list
 * and the banner list. The setters only store the list references and do not trigger a refresh, so
 * new data reaches the view on the next bind.
 */
package com.welraria.g2u.ui.adapter.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.welraria.g2u.model.MarketingModel;
import com.welraria.g2u.model.NewBannerModel;
import com.welraria.g2u.ui.home.HomeBannerView;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderAdapter extends DelegateAdapter.Adapter {

    /**
     * Both lists start empty, so a bind that happens before either setter still passes lists and
     * not null.
     */
    private List<MarketingModel.DataBean> mMarketingData = new ArrayList<>();
    private List<NewBannerModel.DataBean> mBannerData = new ArrayList<>();

    public void setMarketingData(List<MarketingModel.DataBean> marketingData) {
        this.mMarketingData = marketingData;
    }

    public void setBannerData(List<NewBannerModel.DataBean> bannerData) {
        this.mBannerData = bannerData;
    }

    @Override public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeBannerView homeBannerView = new HomeBannerView(parent.getContext());
        // The view is built in code rather than inflated, so the layout params are set here: full
        // width, with height taken from the banner content.
        homeBannerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the view.
        return new RecyclerView.ViewHolder(homeBannerView) {
        };
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a HomeBannerView.
        HomeBannerView homeBannerView = (HomeBannerView) holder.itemView;
        homeBannerView.setAdAdapter(mMarketingData);
        homeBannerView.setPagerAdapter(mBannerData);
    }

    @Override public int getItemCount() {
        return 1;
    }
}
