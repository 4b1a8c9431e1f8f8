/*
 * Types a BaseModel response whose payload, MarketingData, holds a list of marketing entries plus
 * two single entries, mall and expire. getEntries flattens these into one ordered list. Each
 * DataBean describes an entry with a key, name, cover URLs, a priority and a Redirect. All three
 * classes fix their serialVersionUID so serialized forms stay readable across compatible class
 * changes.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商业  Bean
 */
public class MarketingModel extends BaseModel<MarketingModel.MarketingData> {

    private static final long serialVersionUID = -6659272267159677905L;

    public static class MarketingData implements Serializable{

        private static final long serialVersionUID = -6408410116084577867L;
        /**
         * Any of list, mall and expire may be null. getEntries leaves out a null single entry, and
         * a null list contributes no items.
         */
        private List<DataBean> list;
        private DataBean mall;
        private DataBean expire;

        /**
         * The row's entries in fixed order: the mall entry first, then the list, then the expire
         * entry last. Missing parts are skipped.
         */
        public List<DataBean> getEntries() {
            // A new list is built on each call, so callers can change it without touching mall,
            // list or expire. With mall set, two list items and no expire, the result is mall,
            // item one, item two.
            List<DataBean> entries = new ArrayList<>();
            if (mall != null) {
                entries.add(mall);
            }
            if (list != null) {
                entries.addAll(list);
            }
            if (expire != null) {
                entries.add(expire);
            }
            return entries;
        }

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }

        public DataBean getMall() {
            return mall;
        }

        public void setMall(DataBean mall) {
            this.mall = mall;
        }

        public DataBean getExpire() {
            return expire;
        }

        public void setExpire(DataBean expire) {
            this.expire = expire;
        }
    }

    public static final String KEY_MALL_ENTRY = "mall_entry";
    public static final String KEY_EXPIRE_ENTRY = "expire_entry";

    /**
     * 每一个实体
     */
    public static class DataBean implements Serializable{
        private static final long serialVersionUID = 5723125440284367840L;
        /**
         * created_at : 2017-11-15 14:13:06
         * updated_at : 2017-11-15 14:13:06
         * id : 1
         * domain : www.baidu.com
         * cover : 823fe7eb19dcf74ad61b9ea9c6a487b2
         * priority : 2
         * key : ad_1
         */

        private String created_at;
        private String updated_at;
        private int id;
        private String domain;
        private String cover;
        /**
         * Stored as given. Nothing in this class sorts by it, so the order from getEntries comes
         * only from mall, list and expire.
         */
        private int priority;

        private String key;
        private String name;
        private String cover_url;
        private Redirect redirect;
        private String float_cover_url;

        public void setKey(String key) {
            this.key = key;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        /**
         * getCover_url and getCoverUrl both return cover_url, so either name reads the same value.
         * cover is a separate field, set through setCover.
         */
        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setFloat_cover_url(String float_cover_url) {
            this.float_cover_url = float_cover_url;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setRedirect(Redirect redirect) {
            this.redirect = redirect;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFloat_cover_url() {
            return float_cover_url;
        }

        public String getKey() {
            return key;
        }

        public String getCoverUrl() {
            return cover_url;
        }

        public String getDomain() {
            return domain;
        }

        public int getPriority() {
            return priority;
        }

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public Redirect getRedirect() {
            return redirect;
        }

        public String getName() {
            return name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
