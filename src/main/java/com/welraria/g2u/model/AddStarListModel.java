package com.welraria.g2u.model;

import com.welraria.g2u.model.enums.Gender;

import java.io.Serializable;
import java.util.List;

/**
 * Celebrities one can add as important days; data is one page of them.
 */
public class AddStarListModel extends BaseModel<List<AddStarListModel.AddStarListData>> {

    public static class AddStarListData implements Serializable {

        private int id;
        private String name;
        private String birth;
        private String cover_url;
        private Gender sex;
        /**
         * 1 when the user already added this celebrity.
         */
        private int is_favorite;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBirth() {
            return birth;
        }

        public String getCover_url() {
            return cover_url;
        }

        public Gender getSex() {
            return sex;
        }

        public int getIs_favorite() {
            return is_favorite;
        }
    }
}
