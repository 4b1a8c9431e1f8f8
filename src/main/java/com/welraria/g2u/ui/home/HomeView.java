/*
 * Callbacks that the home presenter uses to hand over banner, marketing, recommend, notice-key and
 * pop-up results and error-view clicks. Loading state comes from BaseLoadingView.
 */
package com.welraria.g2u.ui.home;

import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.MarketingModel;
import com.welraria.g2u.model.NewBannerModel;
import com.welraria.g2u.model.RecommendListModel;
import com.welraria.g2u.model.pop.PopNotificationDataBean;
import com.welraria.g2u.ui.base.BaseLoadingView;

import java.util.List;

@Deprecated
public interface HomeView extends BaseLoadingView<BaseModel> {

    void onShowBanner(List<NewBannerModel.DataBean> bannerList);

    void onShowMarketing(List<MarketingModel.DataBean> marketingList);

    void onShowRecommend(List<RecommendListModel.Recommend> recommendList);

    @Deprecated
    void onShowTipsAndAd(String content);

    void onShowTipsAndAd(PopNotificationDataBean data);

    void onShowNotice(List<String> messageList);

    void onClickErrorView();

}
