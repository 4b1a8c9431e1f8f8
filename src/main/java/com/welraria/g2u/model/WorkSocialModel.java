/*
 * Types a published work together with its social state as BaseModel data. It holds media and
 * size, author fields, counters, int flags for the viewer's favourite and collect state, the
 * template card, share data, comments and the users who favourited it. Setters cover only the
 * values that change locally (counts, flags, card, comments and likers), so a screen can update
 * the one loaded copy instead of fetching it again.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * A published work with its social state; data is the work.
 */
public class WorkSocialModel extends BaseModel<WorkSocialModel.SocialData> {

    /**
     * Serializable, so serializing it also needs CardDataBean, ShareBean and CommentBean to be
     * Serializable, since none of these fields is transient.
     */
    public static class SocialData implements Serializable {

        private int share_id;
        private int media_id;
        private String name;
        private String nickname;
        private String created_by;
        private long created_time;
        private String file_url;
        private String cover_url;
        private int width;
        private int height;
        private String color_key;
        private int view_num;
        private int comment_num;
        private int favorite_num;
        private int is_favorite;
        private int is_collected;
        private int is_locked;
        private int to_index;
        /**
         * The author as a UserInfoModel.UserBean; its getUserId returns user_id when that is
         * positive, else id.
         */
        private UserInfoModel.UserBean user;
        private CardDataBean card;
        private ShareBean share;
        private List<CommentBean> comments;
        /**
         * Users who favourited the work; these are the liker rows on which user_id is set, so
         * getUserId gives the liker's id.
         */
        private List<UserInfoModel.UserBean> favorite_user;

        public int getShare_id() {
            return share_id;
        }

        public int getMedia_id() {
            return media_id;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreated_by() {
            return created_by;
        }

        public long getCreated_time() {
            return created_time;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getColor_key() {
            return color_key;
        }

        public int getView_num() {
            return view_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        /**
         * Nothing ties this counter to the comments list, or favorite_num to favorite_user. Code
         * that changes a list must also set the matching count, or the two drift apart.
         */
        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getFavorite_num() {
            return favorite_num;
        }

        public void setFavorite_num(int favorite_num) {
            this.favorite_num = favorite_num;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        /**
         * Reads the same is_favorite field as getIs_favorite, so either name gives the same value
         * and setIs_favorite changes both.
         */
        public int getIsFavorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public int getIsCollected() {
            return is_collected;
        }

        public void setIs_collected(int is_collected) {
            this.is_collected = is_collected;
        }

        public int getIs_locked() {
            return is_locked;
        }

        public void setIs_locked(int is_locked) {
            this.is_locked = is_locked;
        }

        public int getTo_index() {
            return to_index;
        }

        public void setTo_index(int to_index) {
            this.to_index = to_index;
        }

        public UserInfoModel.UserBean getUser() {
            return user;
        }

        public CardDataBean getCard() {
            return card;
        }

        public void setCard(CardDataBean card) {
            this.card = card;
        }

        public ShareBean getShare() {
            return share;
        }

        public List<CommentBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentBean> comments) {
            this.comments = comments;
        }

        public List<UserInfoModel.UserBean> getFavorite_user() {
            return favorite_user;
        }

        public void setFavorite_user(List<UserInfoModel.UserBean> favorite_user) {
            this.favorite_user = favorite_user;
        }
    }
}
