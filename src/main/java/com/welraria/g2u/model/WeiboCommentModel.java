package com.welraria.g2u.model;

import java.util.List;

/**
 * One page of the Weibo comment timeline (Weibo's own JSON, not the app backend's envelope).
 */
public class WeiboCommentModel {

    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * A comment: its author, the post it was made on and, for a reply, the comment replied to.
     */
    public static class CommentsBean {

        private UserBean user;
        private StatusBean status;
        private CommentsBean reply_comment;

        public UserBean getUser() {
            return user;
        }

        public StatusBean getStatus() {
            return status;
        }

        public CommentsBean getReply_comment() {
            return reply_comment;
        }
    }

    public static class StatusBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }
    }

    public static class UserBean {

        private long id;
        private String screen_name;
        /**
         * "m", "f" or "n".
         */
        private String gender;
        private String avatar_hd;

        public long getId() {
            return id;
        }

        public String getScreen_name() {
            return screen_name;
        }

        public String getGender() {
            return gender;
        }

        public String getAvatar_hd() {
            return avatar_hd;
        }
    }
}
