package com.welraria.g2u.model;

import com.welraria.g2u.model.enums.Gender;

/**
 * A phone contact as sent to the backend: its phone number as friend_id, name, birthday, sex and
 * the local photo.
 */
public class UploadContact {

    private String friend_id;
    private String nickname;
    private String birthdate;
    private Gender sex;
    private String avatar;

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public Gender getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
