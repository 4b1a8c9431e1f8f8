/*
 * Launch-ad response whose items combine server fields with local path fields. Only the three path
 * fields have setters, so they are the values filled in after an item has been read.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * Launch-screen ads; data is the list of ads.
 */
public class ScreenAdModel extends BaseModel<List<ScreenAdModel.DataBean>> {

    /**
     * One launch ad: its file, background and button images under domain, its time window and how
     * often it shows ("daily": show_qty times a day). The three *Path fields hold the local copies.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String domain;
        private String file;
        private String bgimg;
        private String btnimg;
        /**
         * The start and end times are kept as raw strings, so any comparison needs parsing by the
         * caller.
         */
        private String start_at;
        private String end_at;
        private String show_type;
        /**
         * show_qty is a String, so whoever uses it as a count must parse it first.
         */
        private String show_qty;
        private Redirect redirect;
        /**
         * Stays null until setFilePath is called, which lets callers tell an ad whose file has no
         * local copy yet.
         */
        private String filePath;
        private String bgimgPath;
        private String btnimgPath;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDomain() {
            return domain;
        }

        public String getFile() {
            return file;
        }

        public String getBgimg() {
            return bgimg;
        }

        public String getBtnimg() {
            return btnimg;
        }

        public String getStart_at() {
            return start_at;
        }

        public String getEnd_at() {
            return end_at;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getShow_qty() {
            return show_qty;
        }

        public Redirect getRedirect() {
            return redirect;
        }

        public String getFilePath() {
            return filePath;
        }

        /**
         * Each path setter changes only the local copy field, never the server field it mirrors.
         */
        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getBgimgPath() {
            return bgimgPath;
        }

        public void setBgimgPath(String bgimgPath) {
            this.bgimgPath = bgimgPath;
        }

        public String getBtnimgPath() {
            return btnimgPath;
        }

        public void setBtnimgPath(String btnimgPath) {
            this.btnimgPath = btnimgPath;
        }
    }
}
