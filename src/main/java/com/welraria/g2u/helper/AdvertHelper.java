package com.welraria.g2u.helper;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.welraria.g2u.model.AdvertModel;
import com.welraria.g2u.model.RecommendListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges page-level ads into a recommend list, and turns single recommend entries into ad models.
 * convertRecommend first builds a lookup keyed by each ad's pos minus one. It then walks the
 * page's items and adds a Recommend wrapping an ad wherever the item's page-wide index has an ad.
 * convertAdvert copies fields the other way, from a Recommend into a fresh AdvertModel.
 */
public class AdvertHelper {
    public static RecommendListModel.RecommendModel convertRecommend(RecommendListModel.RecommendModel recommendModel, int pager, int perPage) {
        if (recommendModel != null) {
            List<AdvertModel> adsList = recommendModel.getAds();
            if (adsList != null) {
                SparseArray<AdvertModel> adverts = convertAdvertSparseArray(adsList);
                List<RecommendListModel.Recommend> list = recommendModel.getList();
                if (list != null) {
                    List<RecommendListModel.Recommend> recommends = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Gives the page-wide index of item i, counting pages from 1. With perPage
                        // 20, item 0 of page 2 looks up key 20, which matches an ad whose pos is
                        // 21.
                        AdvertModel advert = adverts.get((pager - 1) * perPage + i);
                        RecommendListModel.Recommend recommend = list.get(i);
                        if (advert != null) {
                            recommends.add(recommend);
                            RecommendListModel.Recommend adRecommend = new RecommendListModel.Recommend();
                            adRecommend.setAds(advert);//添加一份广告
                            // The ad goes in at index i of the output list, not at its end. For
                            // items [A, B] with an ad at i=1, the output becomes [A], then [A, B],
                            // then [A, ad, B].
                            recommends.add(i, adRecommend);
                        } else {
                            recommends.add(recommend);
                        }
                    }
                    // The input model is changed in place and also returned. A null model, null
                    // ads or null list is passed through unchanged.
                    recommendModel.setList(recommends);
                }
            }
        }
        return recommendModel;
    }

    @NonNull
    private static SparseArray<AdvertModel> convertAdvertSparseArray(List<AdvertModel> adsList) {
        SparseArray<AdvertModel> map = new SparseArray<>();
        for (AdvertModel model : adsList) {
            // pos is treated as 1-based. If two ads share a pos, only the last one is kept.
            map.put(model.getPos() - 1, model);
        }
        return map;
    }

    /**
     * Copies the recommend's display, redirect and size fields into a new AdvertModel, with
     * columns always set to 1.
     */
    public static AdvertModel convertAdvert(RecommendListModel.Recommend recommend) {
        AdvertModel advert = new AdvertModel();
        advert.setRedirect(recommend.getRedirect());
        advert.setPriority(recommend.getPriority());
        advert.setCover(recommend.getCover());
        advert.setCoverUrl(recommend.getCoverUrl());
        advert.setPos(recommend.getPos());
        advert.setId(recommend.getId());
        advert.setName(recommend.getName());
        advert.setCreated_at(recommend.getCreatedAt());
        advert.setUpdated_at(recommend.getUpdatedAt());
        advert.setDomain(recommend.getDomain());
        advert.setWidth(recommend.getWidth());
        advert.setHeight(recommend.getHeight());
        advert.setColumns(1);
        return advert;
    }
}
