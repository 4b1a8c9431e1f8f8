/*
 * Wraps a list of banner models. The no-argument constructor leaves the list null, so receivers
 * can get null rather than an empty list.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.BannerModel;

import java.util.List;

public class BannerUpdateMessageEvent {

    private List<BannerModel> bannerModelList;

    public BannerUpdateMessageEvent() {
    }

    public BannerUpdateMessageEvent(List<BannerModel> bannerModelList) {
        this.bannerModelList = bannerModelList;
    }

    public List<BannerModel> getBannerModelList() {
        return bannerModelList;
    }
}
