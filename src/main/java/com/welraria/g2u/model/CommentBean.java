package com.welraria.g2u.model;

import java.io.Serializable;

/**
 * One comment on a work. A reply has a non-zero to_comment_id and its content holds the replied
 * name and the text split by "%nick_name%".
 */
public class CommentBean implements Serializable {

    private int id;
    private int user_id;
    private int to_comment_id;
    private String nickname;
    private String content;
    private UserInfoModel.UserBean user;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getToCommentId() {
        return to_comment_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public UserInfoModel.UserBean getUser() {
        return user;
    }
}
