package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * Welfare banners on the sign-in page; data is the list of banners.
 */
public class WelfareModel extends BaseModel<List<WelfareModel.WelfareBean>> {

    /**
     * One banner (item_welfare binds it as data): its title, image and where a tap leads.
     */
    public static class WelfareBean implements Serializable {

        private String title;
        private String cover_url;
        private Redirect redirect;

        public String getTitle() {
            return title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public Redirect getRedirect() {
            return redirect;
        }
    }
}
