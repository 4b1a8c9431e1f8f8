/*
 * Models a banner list response whose BaseModel payload is a list of DataBean entries, each
 * Serializable with a fixed serialVersionUID.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

public class NewBannerModel extends BaseModel<List<NewBannerModel.DataBean>> {

    private static final long serialVersionUID = -4462785907778270975L;


    /**
     * Read-only banner entry: only getters are defined, so values come from whatever fills the
     * fields directly. It holds both cover and cover_url. getCoverUrl is the camelCase accessor
     * for cover_url, while the timestamps keep snake_case getter names.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 7644889539833080889L;

        private String domain;
        private int priority;
        private int id;
        private String cover;
        private String cover_url;
        private Redirect redirect;
        private String name;
        private String created_at;
        private String updated_at;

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
