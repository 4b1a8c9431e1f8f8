/*
 * Declares a response type whose BaseModel payload is a list of AnniversaryData entries. Each
 * entry carries a star id, nickname, friend id, three birthdate strings, a gender, an added flag,
 * a cover url, a pinyin string, a locale flag and two local display fields. The entry is a plain
 * mutable holder: every field has a getter and a setter, and no method derives one field from
 * another or checks a value.
 */
package com.welraria.g2u.model;

import com.welraria.g2u.model.enums.Gender;

import java.util.List;

/**
 * The type argument fixes the payload as a List of the nested entry class, so code reading the
 * payload gets entries rather than a single object.
 */
public class AddAnniversaryModel extends BaseModel<List<AddAnniversaryModel.AnniversaryData>> {
    public static class AnniversaryData {
        /**
         * Primitive int, so an entry that never had it set reads as 0 rather than null.
         */
        private int star_id;
        private String nickname;
        private String friend_id;
        /**
         * Kept as a raw string; nothing here parses or validates the date format, so callers get
         * exactly what was stored.
         */
        private String birthdate;
        /**
         * Stored separately from birthdate and birthdate_add; no method copies between the three,
         * so each must be set on its own.
         */
        private String birthdate_recommend;
        /**
         * 绑定用的生日
         */
        private String birthdate_add;
        /**
         * 1已添加，0未添加
         */
        private int is_add;
        /**
         * Typed as the Gender enum rather than a string, so only its constants or null can be
         * held.
         */
        private Gender sex;

        /**
         * Primitive char, so it reads as the zero character until setLocalLetter is called.
         */
        private char localLetter;
        private String localAvatar;
        //封面url
        private String cover_url;

        private String pinyin;
        /**
         * Because the accessors are isCN and setCN, JavaBeans-style tools see this as a property
         * named CN rather than isCN.
         */
        private boolean isCN;
    
        public String getCover_url() {
            return cover_url;
        }
    
        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }
    
        public boolean isCN() {
            return isCN;
        }
    
        public void setCN(boolean CN) {
            isCN = CN;
        }
    
        public String getPinyin() {
            return pinyin;
        }
    
        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    
        public int getStar_id() {
            return star_id;
        }

        public void setStar_id(int star_id) {
            this.star_id = star_id;
        }

        public char getLocalLetter() {
            return localLetter;
        }

        public void setLocalLetter(char localLetter) {
            this.localLetter = localLetter;
        }

        public String getLocalAvatar() {
            return localAvatar;
        }

        public void setLocalAvatar(String localAvatar) {
            this.localAvatar = localAvatar;
        }

        public Gender getSex() {
            return sex;
        }

        public String getBirthdate_add() {
            return birthdate_add;
        }

        public void setBirthdate_add(String birthdate_add) {
            this.birthdate_add = birthdate_add;
        }

        public void setSex(Gender sex) {
            this.sex = sex;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public String getBirthdate_recommend() {
            return birthdate_recommend;
        }

        public void setBirthdate_recommend(String birthdate_recommend) {
            this.birthdate_recommend = birthdate_recommend;
        }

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

        /**
         * Returns the raw int flag rather than a boolean, so callers compare against 1 or 0
         * themselves.
         */
        public int getIs_add() {
            return is_add;
        }

        public void setIs_add(int is_add) {
            this.is_add = is_add;
        }

    }

}
