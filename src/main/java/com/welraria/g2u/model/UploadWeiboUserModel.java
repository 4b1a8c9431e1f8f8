/*
 * Holds one Weibo friend for upload to the backend as a plain set of fields with no logic of its
 * own. Values go in through setters, and only some fields have a getter.
 */
package com.welraria.g2u.model;

/**
 * A Weibo friend sent to the backend to become an important day.
 */
public class UploadWeiboUserModel {

    private long id;
    private String nickname;
    /**
     * A long, like the id of WeiboCommentModel.UserBean, so such an id can be copied in unchanged.
     */
    private long friend_id;
    private String birthdate;
    /**
     * A plain String here, not the Gender enum that UploadContact uses for its sex.
     */
    private String sex;
    private String cover;

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(long friend_id) {
        this.friend_id = friend_id;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
