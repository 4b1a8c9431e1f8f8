/*
 * Models a paged list of media entries: the BaseModel payload is a MemoryEntryList, which pairs a
 * list of MemoryEntry items with an EntryState of paging counters. All three nested types are
 * Serializable with fixed serialVersionUID values, so instances can be written with Java
 * serialization and read back while those IDs and the field layout stay compatible. EntryState and
 * MemoryEntryList expose only getters. MemoryEntry also has setters for most fields, so callers
 * can build or patch entries locally.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的记忆
 */

public class MyMemoryModel extends BaseModel<MyMemoryModel.MemoryEntryList> {
    /**
     * Fixed version ID for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1636223238366092183L;

    /**
     * Payload type of this model. list and stat are only read through getters, so they stay null
     * unless something outside this class fills the fields.
     */
    public static class MemoryEntryList implements Serializable {
        private static final long serialVersionUID = 8369325044270983367L;
        private List<MemoryEntry> list;
        private EntryState stat;

        public List<MemoryEntry> getList() {
            return list;
        }

        public EntryState getStat() {
            return stat;
        }

        /**
         * list is printed through each MemoryEntry's own toString, so log output includes the
         * selected fields of every entry.
         */
        @Override
        public String toString() {
            return "MemoryEntryList{" +
                    "list=" + list +
                    ", stat=" + stat +
                    '}';
        }
    }

    /**
     * Paging counters for the list. All fields are primitives, so any counter missing from the
     * source stays 0 and is_last stays false.
     */
    public static class EntryState implements Serializable {
        private static final long serialVersionUID = -213807068365174724L;

        private int cur_page;
        private int pre_page;
        private int next_page;
        private int page_count;
        private int total_page;
        private boolean is_last;
        private int row_count;

        @Override
        public String toString() {
            return "EntryState{" +
                    "cur_page=" + cur_page +
                    ", pre_page=" + pre_page +
                    ", next_page=" + next_page +
                    ", page_count=" + page_count +
                    ", total_page=" + total_page +
                    ", is_last=" + is_last +
                    ", row_count=" + row_count +
                    '}';
        }

        public int getCur_page() {
            return cur_page;
        }

        public int getPre_page() {
            return pre_page;
        }

        public int getNext_page() {
            return next_page;
        }

        public int getPage_count() {
            return page_count;
        }

        public int getTotal_page() {
            return total_page;
        }

        /**
         * Returns false when the flag was never set, since the field is a primitive boolean.
         */
        public boolean getIs_last() {
            return is_last;
        }

        public int getRow_count() {
            return row_count;
        }
    }

    /**
     * One stored media item with its counters, author fields, dimensions and timestamps. Numeric
     * fields are int primitives, so missing values read as 0 rather than null, while string fields
     * stay null. Unlike the other nested types it has setters for most fields, so callers can
     * construct or update an entry in place.
     */
    public static class MemoryEntry implements Serializable {
        private static final long serialVersionUID = -2113333993206331042L;

        private int id;
        private String file;
        private String source_type;
        private int account_id;
        private int share_id;
        private int favorite_num;
        private int comment_num;
        private int view_num;
        private String nickname;
        private String headimage;

        /**
         * to_index and has_index are unchecked ints that default to 0 when never set.
         */
        private int to_index;
        private int has_index;
        private int media_id;
        private String media_type;
        private String name;
        private String file_url;
        private int width;
        private int height;
        /**
         * Aspect ratio and duration are kept as strings, not numbers, so callers that need
         * arithmetic must parse them and handle null themselves.
         */
        private String display_aspect_ratio;
        private String duration;
        private String color_key;
        private String updated_at;
        private String created_at;
        private String cover;
        private String cover_url;
        private String created_by;

        /**
         * file and file_url are separate fields with separate accessors; setting one does not
         * change the other.
         */
        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getName() {
            return name;
        }

        public String getMedia_type() {
            return media_type;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setColor_key(String color_key) {
            this.color_key = color_key;
        }

        public String getColor_key() {
            return color_key;
        }


        public int getHas_index() {
            return has_index;
        }

        public void setHas_index(int has_index) {
            this.has_index = has_index;
        }

        /**
         * id, account_id and media_id are distinct ints; setting media_id does not touch id.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }


        public void setMedia_id(int media_id) {
            this.media_id = media_id;
        }


        /**
         * cover and cover_url are stored independently; no setter derives one from the other.
         */
        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getTo_index() {
            return to_index;
        }

        public void setTo_index(int to_index) {
            this.to_index = to_index;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setDisplay_aspect_ratio(String display_aspect_ratio) {
            this.display_aspect_ratio = display_aspect_ratio;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getMedia_id() {
            return media_id;
        }

        public String getCover_url() {
            return cover_url;
        }


        /**
         * Prints only some fields for logging. file, source_type, share_id, the counters,
         * nickname, headimage and created_by are left out, so a new field must be added here
         * explicitly to show up in logs.
         */
        @Override
        public String toString() {
            return "MemoryEntry{" +
                    "id=" + id +
                    ", account_id=" + account_id +
                    ", media_id=" + media_id +
                    ", name='" + name + '\'' +
                    ", media_type='" + media_type + '\'' +
                    ", file_url='" + file_url + '\'' +
                    ", cover='" + cover + '\'' +
                    ", cover_url='" + cover_url + '\'' +
                    ", updated_at='" + updated_at + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", color_key='" + color_key + '\'' +
                    ", to_index=" + to_index +
                    ", has_index=" + has_index +
                    ", width=" + width +
                    ", height=" + height +
                    ", display_aspect_ratio='" + display_aspect_ratio + '\'' +
                    ", duration='" + duration + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public int getAccount_id() {
            return account_id;
        }

        public String getCover() {
            return cover;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getDisplay_aspect_ratio() {
            return display_aspect_ratio;
        }

        public String getDuration() {
            return duration;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        /**
         * view_num, favorite_num and comment_num accept any int, including negatives; nothing here
         * bounds or increments them.
         */
        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public int getFavorite_num() {
            return favorite_num;
        }

        public void setFavorite_num(int favorite_num) {
            this.favorite_num = favorite_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getShare_id() {
            return share_id;
        }

        public void setShare_id(int share_id) {
            this.share_id = share_id;
        }

        public String getSource_type() {
            return source_type;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

    }
}
