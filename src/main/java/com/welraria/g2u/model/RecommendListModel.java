/*
 * Models the recommendation feed response. The BaseModel payload is a RecommendModel holding a
 * list of Recommend items, a State with paging counters and a separate list of adverts. Each item
 * carries a _type string that isAdvertType compares against ITEM_TYPE_AD to tell callers whether
 * the item is an advert. All nested types are Serializable with fixed serialVersionUID values, and
 * Recommend offers setters for most fields so entries can be built or edited in place.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐列表 JavaBean
 */
public class RecommendListModel extends BaseModel<RecommendListModel.RecommendModel> {

    /**
     * Fixed so serialized instances stay readable; changing it, or changing this class's fields
     * incompatibly, breaks deserialization of stored copies.
     */
    private static final long serialVersionUID = -2983831815093058588L;

    /**
     * Values matched against Recommend._type. Comparisons are exact and case-sensitive, so "AD"
     * would not count as an advert.
     */
    public static final String ITEM_TYPE_UWORK_USER = "uwork_user";
    public static final String ITEM_TYPE_AD = "ad";

    /**
     * Holds items, paging state and adverts as three independent fields. Any of them may be null,
     * and nothing here relates the ads list to individual items.
     */
    public static class RecommendModel implements Serializable {

        private static final long serialVersionUID = -1343401711104475269L;

        private List<Recommend> list;
        private State stat;
        private List<AdvertModel> ads;

        public void setList(List<Recommend> list) {
            this.list = list;
        }

        public void setStat(State stat) {
            this.stat = stat;
        }

        public void setAds(List<AdvertModel> ads) {
            this.ads = ads;
        }

        /**
         * The ads list is not printed, so advert data never appears in this string.
         */
        @Override
        public String toString() {
            return "RecommendModel{" +
                    "list=" + list +
                    ", stat=" + stat +
                    '}';
        }

        public List<Recommend> getList() {
            return list;
        }

        public State getStat() {
            return stat;
        }

        public List<AdvertModel> getAds() {
            return ads;
        }
    }

    /**
     * Paging counters read only through getters; as primitives they default to 0 and false when
     * absent. toString labels the output StateBean, not State, which matters when searching logs.
     */
    public static class State implements Serializable {


        private static final long serialVersionUID = -1087597429688714095L;

        private int cur_page;
        private int pre_page;
        private int next_page;
        private int page_count;
        private int total_page;
        private int row_count;
        private boolean is_last;


        @Override
        public String toString() {
            return "StateBean{" +
                    "cur_page=" + cur_page +
                    ", pre_page=" + pre_page +
                    ", next_page=" + next_page +
                    ", page_count=" + page_count +
                    ", total_page=" + total_page +
                    ", row_count=" + row_count +
                    ", is_last=" + is_last +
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

        public int getRow_count() {
            return row_count;
        }

        public boolean isIs_last() {
            return is_last;
        }
    }

    /**
     * One feed entry, either content or an advert according to _type. It mixes content fields such
     * as file, cover and duration with author fields such as nickname, headimage and user, plus
     * view and favorite counters.
     */
    public static class Recommend implements Serializable {

        private static final long serialVersionUID = 7546241580281367204L;

        private int id;
        /**
         * Per-item advert slot, marked deprecated. It still has a getter and setter, so removing
         * it means updating every caller of setAds and getAds on Recommend.
         */
        @Deprecated
        private AdvertModel ads;
        private String file;
        private String media_type;
        private String domain;
        private int priority;
        private String source_type;
        private int source_id;
        private int share_id;
        private Redirect redirect;
        private String created_by;
        private String created_at;
        private String updated_at;
        private String cover;
        private String nickname;
        private String headimage;
        private String name;
        private String display_aspect_ratio;
        private String color_key;
        private int width;
        private int height;
        private String duration;
        private int view_num;
        private int favorite_num;
        /**
         * is_favorite is an int flag, not a boolean. Callers compare its value themselves, and it
         * defaults to 0 when never set.
         */
        private int is_favorite;
        private String cover_url;
        private UserInfoModel.UserBean user;
        private String file_url;
        private int media_id;
        /**
         * _type drives isAdvertType. pos has a getter but no setter, so only whatever fills fields
         * directly sets it.
         */
        private String _type;
        private int pos;

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public int getFavorite_num() {
            return favorite_num;
        }

        public void setFavorite_num(int favorite_num) {
            this.favorite_num = favorite_num;
        }

        public UserInfoModel.UserBean getUser() {
            return user;
        }

        /**
         * Calling equals on the constant makes this tolerate null: a null or missing _type returns
         * false rather than throwing. For example, _type "ad" gives true and "uwork_user" gives
         * false.
         */
        public boolean isAdvertType() {
            return ITEM_TYPE_AD.equals(_type);
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }


        public Redirect getRedirect() {
            return redirect;
        }

        public int getPos() {
            return pos;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDomain() {
            return domain;
        }

        public String get_type() {
            return _type;
        }

        public void setAds(AdvertModel ads) {
            this.ads = ads;
        }

        public AdvertModel getAds() {
            return ads;
        }

        public int getShareId() {
            return share_id;
        }

        /**
         * Logs only some fields: media_type, domain, user, counters, file_url, cover_url,
         * media_id, _type and pos are left out.
         */
        @Override
        public String toString() {
            return "Recommend{" +
                    "id=" + id +
                    ", file='" + file + '\'' +
                    ", priority=" + priority +
                    ", source_type='" + source_type + '\'' +
                    ", source_id=" + source_id +
                    ", share_id=" + share_id +
                    ", color_key='" + color_key + '\'' +
                    ", created_by='" + created_by + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", updated_at='" + updated_at + '\'' +
                    ", cover='" + cover + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    ", display_aspect_ratio='" + display_aspect_ratio + '\'' +
                    ", duration='" + duration + '\'' +
                    '}';
        }

        public void setId(int id) {
            this.id = id;
        }


        public void setFile(String file) {
            this.file = file;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * Accessor names mix camelCase and snake_case for the same fields, such as setSourceType
         * with getSource_type, so search both forms before renaming a field.
         */
        public void setSourceType(String source_type) {
            this.source_type = source_type;
        }

        public void setSourceId(int source_id) {
            this.source_id = source_id;
        }

        public void setShareId(int share_id) {
            this.share_id = share_id;
        }

        public void setColorKey(String color_key) {
            this.color_key = color_key;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setCreatedAt(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdatedAt(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setCover(String cover) {
            this.cover = cover;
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

        public int getPriority() {
            return priority;
        }

        public String getSource_type() {
            return source_type;
        }

        public int getSourceId() {
            return source_id;
        }

        public String getColor_key() {
            return color_key;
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

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getFile() {
            return file;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreatedAt() {
            return created_at;
        }

        public String getUpdatedAt() {
            return updated_at;
        }

        /**
         * cover_url and file_url are stored apart from cover and file; setting one never updates
         * the other.
         */
        public String getCoverUrl() {
            return cover_url;
        }

        public void setCoverUrl(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getFileUrl() {
            return file_url;
        }

        public void setFileUrl(String file_url) {
            this.file_url = file_url;
        }

        public String getMediaType() {
            return media_type;
        }

        public void setMediaType(String media_type) {
            this.media_type = media_type;
        }

        /**
         * media_id is separate from id and source_id; each has its own setter and none is derived
         * from another.
         */
        public int getMediaId() {
            return media_id;
        }

        public void setMediaId(int media_id) {
            this.media_id = media_id;
        }
    }
}
