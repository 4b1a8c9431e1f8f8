/*
 * Wraps the answer to publishing a work; the nested bean holds the new work's id and the title,
 * message, icon and link to share.
 */
package com.welraria.g2u.model.uwork;

import com.welraria.g2u.model.BaseModel;

import java.io.Serializable;

/**
 * Answer to publishing a work; data is the new work with what to share.
 */
public class ShareUworkModel extends BaseModel<ShareUworkModel.ShareUworkBean> {

    /**
     * Serializable, so a bean can be written out and restored whole; it has getters only.
     */
    public static class ShareUworkBean implements Serializable {

        private int id;
        private String share_title;
        private String share_message;
        private String share_icon;
        private String share_url;

        public int getId() {
            return id;
        }

        public String getShareTitle() {
            return share_title;
        }

        public String getShareMessage() {
            return share_message;
        }

        public String getShareIcon() {
            return share_icon;
        }

        public String getShareUrl() {
            return share_url;
        }
    }
}
