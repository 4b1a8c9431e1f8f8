/*
 * Builds a flat card data model from a CardDataBean. transformModel reads each value through the
 * bean's getters and passes them to a private constructor, so instances come from transformModel.
 * Color entries are the one part converted rather than passed on, with each CardColorBean becoming
 * a nested ColorBean. Tags, kwords, styles, music and product are kept as the references the
 * getters return. The class declares no accessors of its own.
 */
package com.welraria.g2u.model.db;

import com.welraria.g2u.model.CardColorBean;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.ProductInfo;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 由 CardDataBean 转换得到的卡片数据Model
 */
public class TransCardDataModel {

    private boolean isCollected;
    private int id;
    private int sale_way;
    private int push;
    private int s_num;
    private int priority;
    private int tag_id;
    private String title;
    private String subtitle;
    private String price;
    private String color_key;
    private String created_at;
    private String updated_at;
    private String createdate;
    private String cover;
    private String cover_url;
    private String file;
    private String file_url;
    private String thumbnail;
    private String thumbnail_url;
    private String domain;
    private int width;
    private int height;
    private int corner_sign;
    private int gold_sign;
    private AddMusicEntity music;
    private List<String> tags;
    private List<ColorBean> colors;
    private List<String> kwords;
    private List<String> styles;
    private int is_collected;   // 卡片是否被收藏
    private int is_purchased;   // 卡片是否已购买
    private ProductInfo product;


    /**
     * Parameter order differs from field order, with createdate coming before updated_at here.
     * Many neighbouring parameters share the String or int type, so a swapped argument still
     * compiles, and transformModel's call must follow this exact order.
     */
    private TransCardDataModel(boolean isCollected, int id, int sale_way, int push, int s_num, int priority, int tag_id, String title, String subtitle, String price, String color_key, String created_at, String createdate, String updated_at, String cover, String cover_url, String file, String file_url, String thumbnail, String thumbnail_url, String domain, int width, int height, List<String> tags, List<ColorBean> colors, List<String> kwords, List<String> styles, AddMusicEntity music, int corner_sign, int gold_sign, int is_purchased, ProductInfo product) {
        this.isCollected = isCollected;
        this.id = id;
        this.sale_way = sale_way;
        this.push = push;
        this.s_num = s_num;
        this.priority = priority;
        this.tag_id = tag_id;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.color_key = color_key;
        this.created_at = created_at;
        this.createdate = createdate;
        this.updated_at = updated_at;
        this.cover = cover;
        this.cover_url = cover_url;
        this.file = file;
        this.file_url = file_url;
        this.thumbnail = thumbnail;
        this.thumbnail_url = thumbnail_url;
        this.domain = domain;
        this.width = width;
        this.height = height;
        // Tags, kwords and styles keep the list references passed in, and nothing is copied here.
        this.tags = tags;
        this.colors = colors;
        this.kwords = kwords;
        this.styles = styles;


        this.music = music;
        this.corner_sign = corner_sign;
        this.gold_sign = gold_sign;
        this.is_purchased = is_purchased;
        this.product = product;


    }

    /**
     * Nested copy of a card color entry holding cover, file, icon, priority, is_primary and key,
     * built through its constructor or through transformColor.
     */
    public static class ColorBean {
        /**
         * cover : xxxxx
         * file : xxxxx
         * icon : xxxxx
         * priority : xxx
         * is_primary : xxxxx
         * key : xxxxx
         */
        private String cover;
        private String file;
        private String icon;
        private int priority;
        /**
         * Kept as the String that CardColorBean's getIs_primary supplies, and never converted to a
         * boolean.
         */
        private String is_primary;
        private String key;


        public ColorBean(String cover, String file, String icon, int priority, String is_primary, String key) {
            this.cover = cover;
            this.file = file;
            this.icon = icon;
            this.priority = priority;
            this.is_primary = is_primary;
            this.key = key;
        }

        /**
         * 转换旧的colorsModel
         *
         * @param olds 旧model
         */
        static public List<ColorBean> transformColor(List<CardColorBean> olds) {
            // Builds a new list in the same order as olds. An empty input gives an empty list, and
            // a null input throws NullPointerException in the for-each loop.
            List<ColorBean> news = new ArrayList<>();
            for (CardColorBean old : olds) {
                news.add(new ColorBean(old.getCover(), old.getFile(), old.getIcon(), old.getPriority(), old.getIs_primary(), old.getKey()));
            }
            return news;
        }

    }


    /**
     * 转换旧model
     *
     * @return 转换后的model
     */
    public static TransCardDataModel transformModel(CardDataBean oldModel) {

        // Colors go through ColorBean.transformColor, so getColors() must not return null, and
        // every other argument is passed exactly as returned. For example, a bean with two
        // CardColorBean entries yields a model whose colors list holds two ColorBean objects in
        // the same order.
        return new TransCardDataModel(oldModel.getIsCollected(), oldModel.getId(), oldModel.getSaleWay(), oldModel.getPush(), oldModel.getSNum(), oldModel.getPriority(), oldModel.getTagID(), oldModel.getTitle(), oldModel.getSubtitle(), oldModel.getPrice(), oldModel.getColorKey(), oldModel.getCreatedAt(), oldModel.getCreateDate(), oldModel.getUpdatedAt(), oldModel.getCover(), oldModel.getCoverUrl(), oldModel.getFile(), oldModel.getFileUrl(), oldModel.getThumbnail(), oldModel.getThumbnailUrl(), oldModel.getDomain(), oldModel.getWidth(), oldModel.getHeight(), oldModel.getTags(), ColorBean.transformColor(oldModel.getColors()), oldModel.getKWords(), oldModel.getStyles(), oldModel.getMusic(), oldModel.getCornerSign(), oldModel.getGoldSign(), oldModel.getIs_purchased(), oldModel.getProduct());
    }
}
