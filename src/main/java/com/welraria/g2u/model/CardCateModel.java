package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * Template categories; data is the list of categories.
 */
public class CardCateModel extends BaseModel<List<CardCateModel.DataBean>> {

    /**
     * One category: the tag it shows and filters by, its cover, its sub-tags (the pages of the
     * category) and a name that marks special categories ("hot", "purchased").
     */
    public static class DataBean implements Serializable {

        private String tag;
        private String name;
        private String cover;
        private List<String> sub_tags;

        public String getTag() {
            return tag;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public List<String> getSubTags() {
            return sub_tags;
        }
    }
}
