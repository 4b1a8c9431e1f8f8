package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * Celebrity tags, one page per tag; data is the list of tags.
 */
public class AnniversaryTagModel extends BaseModel<List<AnniversaryTagModel.DataBean>> {

    public static class DataBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }
}
