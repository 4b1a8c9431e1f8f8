package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a user's published works.
 */
public class UserWorkModel implements Serializable {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * A published work as shown in a grid: its image and size, and whether it is locked
     * (private), put forward for the home page (to_index) and on the home page (has_index).
     */
    public static class DataBean implements Serializable {

        private int id;
        private int share_id;
        private int width;
        private int height;
        private String cover;
        private String cover_url;
        private int is_locked;
        private int to_index;
        private int has_index;

        public int getId() {
            return id;
        }

        public int getShare_id() {
            return share_id;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getCover() {
            return cover;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getIs_locked() {
            return is_locked;
        }

        public void setIs_locked(int is_locked) {
            this.is_locked = is_locked;
        }

        public void setTo_index(int to_index) {
            this.to_index = to_index;
        }

        public int getHas_index() {
            return has_index;
        }

        public void setHas_index(int has_index) {
            this.has_index = has_index;
        }
    }
}
